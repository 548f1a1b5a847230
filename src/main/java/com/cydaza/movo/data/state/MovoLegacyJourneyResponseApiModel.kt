package com.cydaza.movo.data.state

import app.journey.api.MovoJourneyApiModel
import http.response.RiderResponse

/**
 * The legacy journey endpoints wrap the journey under "response", as every RiderResponse does.
 */
typealias MovoLegacyJourneyResponseApiModel = RiderResponse<MovoJourneyApiModel>
