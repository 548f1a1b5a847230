/*
 * Renders ClimaItem rows in the preferences list with the default section config, passing each row
 * tap to onClick.
 */
package com.cydaza.rider.presentation.preferences

import com.cydaza.rider.presentation.preferences.PreferenceItem.ClimaItem
import app.section.SectionItemConfig.DefaultSectionItemConfig
import app.section.SectionViewHolder

class FirstPreferenceItem(onClick: (ClimaItem) -> Unit) : SectionViewHolder<ClimaItem>(
    sectionItemConfig = DefaultSectionItemConfig(),
    onClick = onClick,
)
