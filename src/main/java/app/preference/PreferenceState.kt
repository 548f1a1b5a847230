/*
 * Closed set of four display states for a preference. Hidden and Disabled are classes, not
 * objects, so each instance equals only itself; match states with is rather than ==.
 */
package app.preference

sealed class PreferenceState {

    class Hidden: PreferenceState()

    class Disabled: PreferenceState()

    class Toggle(val isActivated: Boolean): PreferenceState()

    class RegionSelection(
        val isActivated: Boolean,
        val hasRadioSelected: Boolean,
        val regionId: String
    ): PreferenceState() {

        // regionId has no default and must always be given
        fun copy(
            isActivated: Boolean = this.isActivated,
            hasRadioSelected: Boolean = this.hasRadioSelected,
            regionId: String
        ): RegionSelection = RegionSelection(isActivated, hasRadioSelected, regionId)

    }

}
