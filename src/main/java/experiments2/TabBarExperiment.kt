/*
 * Binds cydaza_club_tab_bar to TabBarVariant, and getDefaultVariant returns its DEFAULT entry,
 * whose value is -1.
 */
package experiments2

import experiments.Experiment

object TabBarExperiment : Experiment<TabBarVariant>() {

    private val experimentKey = "cydaza_club_tab_bar"
    override val key: String
        get() = experimentKey

    private val defaultVariant = TabBarVariant.DEFAULT
    override fun getDefaultVariant() = defaultVariant

    private val variantClass = TabBarVariant::class
    override fun getEnumClass() = variantClass
}
