package kotlin.reflect.jvm.internal

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KParameter
import kotlin.reflect.KType

/**
 * This class represents the default setter parameter of a 'Kotlin property' when no explicit setter declaration is
 * available. This becomes the value being set to that property.
 */
internal class DefaultSetterValueParameter(@JvmField val b: ReflectKProperty) : ReflectKParameter() {
    override val annotations: List<Annotation>
        get() = throw NullPointerException()

    /**
     * A default setter has exactly one value parameter, so it takes index 0 and has no name.
     */
    override val index: Int = 0

    override val name: String? = null

    override val kind: KParameter.Kind
        get() = KParameter.Kind.VALUE

    /**
     * The value set has the property's own type.
     */
    override val type: KType
        get() = b.returnType

    override fun a(): Boolean = false

    override fun o(): Boolean = false

    override fun f(): Boolean = false

    /**
     * Throws ClassCastException when the property is not mutable.
     */
    override fun b(): ReflectKCallable = (b as KMutableProperty<*>).setter as ReflectKCallable
}
