package experiments

import kotlin.reflect.KClass

abstract class Experiment<T : ExperimentVariant> {
    abstract val enumClass: KClass<T>
    abstract val key: String
    abstract val defaultVariant: T
    var isEnabled: Boolean = false

    // Falls back to the default variant when no variant matches the given value.
    fun variantFor(value: String): T {
        return variants.firstOrNull { it.value == value } ?: defaultVariant
    }

    /**
     * enumClass must be an enum class; for other classes enumConstants is null and toList throws.
     */
    val variants: List<T>
        get() {
            return this.enumClass.java.enumConstants.toList()
        }
}
