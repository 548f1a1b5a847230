package auth.passwordrecovery

import app.banner.network.CheckRecoveryCodeRequest

/**
 * Arguments are positional and must follow the constructor order: email, then code.
 */
fun CheckRecoveryCodeRequest.toCheckRecoveryCodeApiModel() =
    CheckRecoveryCodeApiModel(email, code)
