/*
 * Builds the privacy policy and terms of use URLs for the current environment, lazily on
 * subscription, so a failed lookup arrives as onError.
 */
package app.authenticator2

import auth2.TermsOfContract
import config.legal.EnvironmentDependantPath
import config.legal.LegalPath
import io.reactivex.Observable

class DeviceInfoLoader(
    private val environment: EnvironmentDependantPath,
) : UserStateProvider {

    override fun execute(): Observable<TermsOfContract> = Observable.fromCallable { buildDeviceInfo() }

    private fun buildDeviceInfo(): TermsOfContract {
        val privacyPolicyUrl = LegalPath.PrivacyPolicyPath(environment).getPrivacyPolicyUrl()
        val termsOfUseUrl = LegalPath.TermsOfUsePath(environment).getTermsOfUseUrl()
        return TermsOfContract(privacyPolicyUrl, termsOfUseUrl)
    }

}
