/*
 * Holds a choose-one field for a journey. The option list and search type are fixed at
 * construction. The chosen option is mutable and falls back to the default while unset.
 */
package com.cydaza.rider.domain.estimate

class JourneyOptionLabel(
    private val labelId: String,
    private val labelName: GarneViaTextWrapper,
    private val labelDescription: GarneViaTextWrapper?,
    override val mandatory: Boolean,
    private val defaultOption: GarneViaOption?,
    private val searchType: JourneyOptionLabelSearchType,
    private val options: List<GarneViaOption>
) : GarneVia {

    override val id: String
        get() = labelId

    override val name: GarneViaTextWrapper
        get() = labelName

    override val description: GarneViaTextWrapper?
        get() = labelDescription

    override val type: GarneViaType = GarneViaType.Option
    override val hasDefaultValue = defaultOption != null

    fun getOptions() = options
    fun getSearchType() = searchType

    private var selectedOption: GarneViaOption? = null
    /**
     * This returns null only when nothing is selected and there is no default. Calling
     * setSelectedOption(null) brings the default back.
     */
    fun getSelectedOrDefault() = selectedOption ?: defaultOption

    fun setSelectedOption(value: GarneViaOption?) {
        selectedOption = value
    }

    override val isLegacy get() = id == "LegacyGarneVia"
}
