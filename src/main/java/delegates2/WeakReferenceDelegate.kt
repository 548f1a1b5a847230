/*
 * Property delegate that keeps its value only weakly, so reads return null when no value was given
 * or the value has been collected.
 */
package delegates2

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<Type> {
    private var ref: WeakReference<Type>? = null

    constructor()

    constructor(value: Type) {
        this.ref = WeakReference(value)
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): Type? {
        return ref?.get()
    }
}
