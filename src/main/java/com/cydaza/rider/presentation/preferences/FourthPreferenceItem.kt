/*
 * Renders MusicItem rows in the preferences list with the default section config, passing each row
 * tap to onClick.
 */
package com.cydaza.rider.presentation.preferences

import com.cydaza.rider.presentation.preferences.PreferenceItem.MusicItem
import app.section.SectionItemConfig.DefaultSectionItemConfig
import app.section.SectionViewHolder

class FourthPreferenceItem(onClick: (MusicItem) -> Unit) : SectionViewHolder<MusicItem>(
    sectionItemConfig = DefaultSectionItemConfig(),
    onClick = onClick,
)
