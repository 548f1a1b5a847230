package com.cydaza.rider.data.state.smartbox

/**
 * A smart-box module of a journey's state, of the kind that JourneySmartBoxModuleApiModelDeserializer
 * picks by its "type". No code reads their contents yet, so they carry no fields.
 */
sealed class JourneySmartBoxModuleApiModel {
    class Text : JourneySmartBoxModuleApiModel()

    class SingleAction : JourneySmartBoxModuleApiModel()
}
