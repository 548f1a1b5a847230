/*
 * Pairs the cydaza_club_rider_cancel key with ClubGoldAlertVariant, so its variant type is
 * ClubGoldAlertVariant and its default is DEFAULT, whose value is -1.
 */
package experiments2

import experiments.Experiment

object ClubRiderCancelExperiment : Experiment<ClubGoldAlertVariant>() {

    private val experimentKey = "cydaza_club_rider_cancel"
    override val key: String
        get() = experimentKey

    private val defaultVariant = ClubGoldAlertVariant.DEFAULT
    override fun getDefaultVariant(): ClubGoldAlertVariant = defaultVariant

    private val variantClass = ClubGoldAlertVariant::class
    override fun getEnumClass() = variantClass
}
