/*
 * Binds new_hire_v2_android to NewHireVariant, names DEFAULT as its default variant and exposes
 * the enum class through getEnumClass.
 */
package experiments2

import experiments.Experiment

object NewHireV2Experiment : Experiment<NewHireVariant>() {
    private val experimentKey = "new_hire_v2_android"
    override val key: String
        get() = experimentKey

    private val defaultVariant = NewHireVariant.DEFAULT
    override fun getDefaultVariant() = defaultVariant

    val variantClass = NewHireVariant::class
    override fun getEnumClass() = variantClass
}
