/*
 * Declares a placeholder experiment under fake_experiment, with FakeVariant as its variants and
 * DEFAULT as its default, in the same shape as the real experiment objects.
 */
package experiments2

import experiments.Experiment

// This object is not a real experiment.
object FakeExperiment : Experiment<FakeVariant>() {
    private val experimentKey = "fake_experiment"
    override val key: String
        get() = experimentKey

    private val defaultVariant = FakeVariant.DEFAULT
    override fun getDefaultVariant() = defaultVariant

    val variantClass = FakeVariant::class
    override fun getEnumClass() = variantClass
}
