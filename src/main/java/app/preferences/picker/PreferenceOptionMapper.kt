/*
 * Builds a PreferenceOptionUI, marking it selected when its name equals currentItemName.
 */
package app.preferences.picker

import galviNix.PreferenceOption

fun PreferenceOption.toPreferenceOptionUI(currentItemName: String): PreferenceOptionUI {
    return PreferenceOptionUI(
        key = identifier,
        name = name,
        isOptionSelected = currentItemName == name,
    )
}
