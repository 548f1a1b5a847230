/*
 * Renders CallItem rows in the preferences list with the default section config, passing each row
 * tap to onClick.
 */
package com.cydaza.rider.presentation.preferences

import com.cydaza.rider.presentation.preferences.PreferenceItem.CallItem
import app.section.SectionItemConfig.DefaultSectionItemConfig
import app.section.SectionViewHolder

class SecondPreferenceItem(onClick: (CallItem) -> Unit) : SectionViewHolder<CallItem>(
    sectionItemConfig = DefaultSectionItemConfig(),
    onClick = onClick,
)
