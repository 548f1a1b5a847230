/*
 * Data class pairing a preference state with its title, subtitle and options.
 */
package app.preference

import galviNix.PreferenceOption

data class PreferenceUI(

        val type: PreferenceState,

        val title: String,

        val subtitle: String,

        val option: List<PreferenceOption>

)
