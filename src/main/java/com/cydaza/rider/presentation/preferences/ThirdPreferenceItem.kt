/*
 * Renders DoorsItem rows in the preferences list with the default section config, passing each row
 * tap to onClick.
 */
package com.cydaza.rider.presentation.preferences

import com.cydaza.rider.presentation.preferences.PreferenceItem.DoorsItem
import app.section.SectionItemConfig.DefaultSectionItemConfig
import app.section.SectionViewHolder

class ThirdPreferenceItem(onClick: (DoorsItem) -> Unit) : SectionViewHolder<DoorsItem>(
    sectionItemConfig = DefaultSectionItemConfig(),
    onClick = onClick,
)
