/*
 * Errors that tie a failure code to the asset it concerns; DebtNeeded takes its code directly,
 * while ActionRequested reuses the errorCode of the wrapped ActionRequiredException.
 */
package app.asset2

import app.error.model.ActionRequiredException

sealed class AssetError(val errorCode: String, open val assetReference: AssetReference) :
    Throwable() {

    data class DebtNeeded(
        val errorCodeDebt: String,
        override val assetReference: AssetReference
    ) : AssetError(errorCodeDebt, assetReference)

    data class ActionRequested(
        val error: ActionRequiredException,
        override val assetReference: AssetReference
    ) : AssetError(error.errorCode, assetReference)
}
