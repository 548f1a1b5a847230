/*
 * Converts a check-code request into its Gson body, and converts the parsed validity reply back
 * into the network response type.
 */
package auth.passwordrecovery

import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse

fun CheckRecoveryCodeRequest.toCheckRecoveryCodeApiModel() =
    CheckRecoveryCodeApiModel(email, code)

fun CheckRecoveryCodeResponseValidApiModel.toCheckRecoveryCodeResponse() =
    CheckRecoveryCodeResponse(valid)
