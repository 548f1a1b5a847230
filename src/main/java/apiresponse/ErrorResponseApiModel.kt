package apiresponse

import app.error2.ErrorApiModel
import http.response.RiderResponse

/** An error body of the rider API: the error model under "response", as the other API clients read it. */
typealias ErrorResponseApiModel = RiderResponse<ErrorApiModel>
