/*
 * Authenticates by issuing a GET through VGCellularRequestClient and turning the JSON reply into
 * an Either of AuthError or AuthenticatorSuccess. The work sits in Single.fromCallable, so nothing
 * runs until subscription, and a null URL or a caught exception ends as a Left with UnknownError
 * instead of an error signal.
 */
package cellular

import android.content.Context
import auth.AuthDataSource
import auth2.AuthError
import auth2.AuthenticatorSuccess
import com.cydaza.rider.data.authenticator.AuthenticatorErrorMapper
import com.cydaza.rider.data.authenticator.AuthorizationResponseApiModel
import com.solvidor.clientlibrary.VGCellularRequestClient
import com.solvidor.clientlibrary.VGCellularRequestParameters
import either.Either
import http.response.HttpStatus
import io.reactivex.Single as a0_2

class CellularAuthorizationDataSource(
    private val context: Context
) : AuthDataSource {

    override fun fetch(url: String?): a0_2<Either<AuthError, AuthenticatorSuccess>> {
        return a0_2.fromCallable {
            try {
                url?.let { nonNullUrl ->
                    val authRequestClient = VGCellularRequestClient.initializeSdk(context)
                    val params =
                        VGCellularRequestParameters(
                            nonNullUrl,
                            emptyMap(),
                            emptyMap(),
                            10
                        )

                    val jsonResponse = authRequestClient.startCellularGetRequest(params, false)
                    // getJSONObject throws when response_body is absent, and the catch turns that
                    // into UnknownError; because it is read before the status check, this holds
                    // for both branches.
                    val responseBody = jsonResponse.getJSONObject("response_body")
                    // optInt yields 0 when http_status is missing, so only an explicit status
                    // equal to HttpStatus.OK reaches the success branch.
                    if (jsonResponse.optInt("http_status") == HttpStatus.OK) {
                        Either.right(
                            AuthorizationResponseApiModel
                                .getSuccessApiModelFromJson(responseBody.toString())
                                .toDomain()
                        )
                    } else {
                        Either.left(
                            with(AuthenticatorErrorMapper) {
                                getErrorApiModelFromJson(responseBody.toString())
                                    .toError()
                            }
                        )
                    }
                } ?: Either.left(AuthError.UnknownError())
            } catch (throwable: Exception) {
                Either.left(AuthError.UnknownError())
            }
        }
    }
}
