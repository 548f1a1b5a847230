/*
 * Defines four preference entries, AC, Door, Call and Music, as subclasses of one sealed type that
 * fills the SectionItem contract over PreferenceOptionUI options. Each subclass only forwards its
 * constructor values to the parent, and each of the four item renderers in this package is typed
 * on exactly one subclass.
 */
package com.cydaza.rider.presentation.preferences

import app.preferences.picker.PreferenceOptionUI
import unnamed.SectionItem

sealed class PreferenceSectionItemUI(
    override val typeId: Int,
    override val titleRes: Int,
    override val title: String,
    override val subtitle: String,
    override val selected: Boolean,
    override val options: List<PreferenceOptionUI>,
    val icon: String? = null,
    val hint: String? = null
) : SectionItem<PreferenceOptionUI> {

    /**
     * The first parameter is named id in each subclass but becomes typeId in the parent.
     */
    class AC(
        id: Int,
        titleRes: Int,
        title: String,
        subtitle: String,
        selected: Boolean,
        options: List<PreferenceOptionUI>
    ) : PreferenceSectionItemUI(id, titleRes, title, subtitle, selected, options)

    class Door(
        id: Int,
        titleRes: Int,
        title: String,
        subtitle: String,
        selected: Boolean,
        options: List<PreferenceOptionUI>
    ) : PreferenceSectionItemUI(id, titleRes, title, subtitle, selected, options)

    class Call(
        id: Int,
        titleRes: Int,
        title: String,
        subtitle: String,
        selected: Boolean,
        options: List<PreferenceOptionUI>
    ) : PreferenceSectionItemUI(id, titleRes, title, subtitle, selected, options)

    /**
     * Music is the only subclass that passes icon and hint; the other three leave both at their
     * null defaults.
     */
    class Music(
        id: Int,
        titleRes: Int,
        title: String,
        subtitle: String,
        selected: Boolean,
        options: List<PreferenceOptionUI>,
        icon: String?,
        hint: String?,
    ) : PreferenceSectionItemUI(id, titleRes, title, subtitle, selected, options, icon, hint)
}
