package com.cydaza.rider.data.state.contentmodule

/**
 * A content module of a journey's state, of the kind that JourneyContentModuleDeserializer picks
 * by its "type". No code reads their contents yet, so they carry no fields.
 */
sealed class JourneyContentModule {
    class RoundTripDiscount : JourneyContentModule()
}
