/*
 * Serves three recovery calls through the BannerDataSource interface: checking a code, resetting
 * the password and requesting recovery. Each call converts its request into a Gson body and sends
 * it through PasswordRecoveryApiDefinition. A success is mapped into the network response type.
 * Any error goes through toErrorResponse, with the original throwable kept when no field errors
 * parse.
 */
package auth.passwordrecovery

import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse
import app.banner.network.MoreInfoDto
import app.banner.network.PasswordRecoveryRequest
import app.banner.network.PasswordRecoveryResponse
import app.banner.source.BannerDataSource
import com.cydaza.rider.data.authenticator.passwordrecovery.PasswordRecoveryApiDefinition
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class PasswordRecoveryDataSource(private val apiDefinition: PasswordRecoveryApiDefinition) :
    BannerDataSource {
    override fun fetchBanner(data: CheckRecoveryCodeRequest): Single<CheckRecoveryCodeResponse> {
        return apiDefinition.checkRecoveryCode(data.toCheckRecoveryCodeApiModel())
            .map(::mapCheckRecoveryResponse)
            .onErrorResumeNext(::mapCheckRecoveryError)
    }

    override fun trackMoreInfo(data: MoreInfoDto): Completable {
        return apiDefinition.resetPassword(data.toResetPasswordApiModel())
            .onErrorResumeNext(::mapResetPasswordError)
    }

    /**
     * The recover endpoint only completes without a body, so a success becomes a response whose
     * message is null.
     */
    override fun fetchBannerList(data: PasswordRecoveryRequest): Single<PasswordRecoveryResponse> {
        return buildRecoverPasswordRequest(data)
            .toSingleDefault(PasswordRecoveryResponseApiModel(null))
            .map(::mapRecoverPasswordResponse)
            .onErrorResumeNext(::mapRecoverPasswordError)
    }

    private fun mapCheckRecoveryResponse(it: CheckRecoveryCodeResponseValidApiModel): CheckRecoveryCodeResponse {
        return it.toCheckRecoveryCodeResponse()
    }

    /**
     * An error whose body parses into field errors is replaced by the PasswordRecoveryException;
     * any other error passes through unchanged.
     */
    private fun mapCheckRecoveryError(it: Throwable): SingleSource<CheckRecoveryCodeResponse> {
        val errorResponse = it.toErrorResponse()
        return Single.error(errorResponse ?: it)
    }

    /**
     * The email-only route is taken unless both the country code and the phone number are set; for
     * example, code "44" with a null number still goes by email. In the else branch both values
     * are smart-cast to non-null.
     */
    private fun buildRecoverPasswordRequest(data: PasswordRecoveryRequest): Completable = with(data) {
        if (countryCode == null || phoneNumber == null) {
            apiDefinition.recoverPasswordWithEmail(
                PasswordRecoveryWithEmailApiModel(email)
            )
        } else {
            apiDefinition.recoverPasswordWithPhoneNumber(
                PasswordRecoveryWithMobileApiModel(
                    email,
                    PasswordRecoveryMobileApiModel(countryCode, phoneNumber)
                )
            )
        }
    }

    private fun mapRecoverPasswordResponse(it: PasswordRecoveryResponseApiModel): PasswordRecoveryResponse {
        return it.toPasswordRecoveryResponse()
    }

    private fun mapRecoverPasswordError(it: Throwable): SingleSource<PasswordRecoveryResponse> {
        return Single.error(it.toErrorResponse() ?: it)
    }

    private fun mapResetPasswordError(it: Throwable): Completable {
        return Completable.error(it.toErrorResponse() ?: it)
    }
}
