package experiments

import kotlin.reflect.KClass

abstract class Experiment<T : ExperimentVariant> {
    abstract fun getEnumClass(): KClass<T>
    abstract val key: String
    abstract fun getDefaultVariant(): T
    var isEnabled: Boolean = false

    // Falls back to the default variant when no variant matches the given value.
    fun variantFor(value: String): T {
        return variants.firstOrNull { it.value == value } ?: getDefaultVariant()
    }

    /**
     * getEnumClass must give an enum class; for other classes enumConstants is null and toList throws.
     */
    val variants: List<T>
        get() {
            return this.getEnumClass().java.enumConstants.toList()
        }
}
