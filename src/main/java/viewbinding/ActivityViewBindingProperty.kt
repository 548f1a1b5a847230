/*
 * Delegated property that builds an activity's view binding from its layout inflater on first read
 * and returns that same cached instance on every later read.
 */
package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingProperty<T: ViewBinding>(
        private val viewBinding: (LayoutInflater) -> T
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {

        return this.binding ?: viewBinding(thisRef.layoutInflater).also {
            this.binding = it
        }
    }

}
