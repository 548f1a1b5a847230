/*
 * Holds a free-text journey field whose value reads back defaultValue until the user enters text.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class JourneyTextLabel(
    override val id: String,
    override val name: GarneViaTextWrapper,
    override val description: GarneViaTextWrapper?,
    override val mandatory: Boolean,
    val placeholder: GarneViaTextWrapper?,
    val defaultValue: String?
) : GarneVia {
    override val type: GarneViaType = GarneViaType.Text
    override val hasDefaultValue = defaultValue != null

    private var _value: String? = null
    /**
     * Setting null clears the entered text, so the getter returns defaultValue again.
     * hasDefaultValue depends only on defaultValue.
     */
    var value: String?
        get() = _value ?: defaultValue
        set(value) {
            _value = value
        }

    override val isLegacy get() = id == "LegacyJourneyReason"
}
