/*
 * Ties the Music preference entry to the shared section renderer, passing context through and
 * handing clicks to onClick.
 */
package com.cydaza.rider.presentation.preferences

import com.cydaza.rider.presentation.customviews.section_list.SectionPreferencesItemRenderer
import unnamed.SectionPreferencesContext

class MusicPreferenceItemRenderer(
    context: SectionPreferencesContext,
    onClick: (PreferenceSectionItemUI.Music) -> Unit
) : SectionPreferencesItemRenderer<PreferenceSectionItemUI.Music>(context, onClick)
