/*
 * Turns a CodeProvider into its display label through the string provider; the when has no else,
 * so each new provider value needs its own branch.
 */
package authenticator.verificationcode

import app.strings.StringProvider
import auth2.CodeProvider
import com.cydaza.rider.R

fun getCodeProviderText(
    codeProvider: CodeProvider,
    resourcesProvider: StringProvider,
): String = when (codeProvider) {
    CodeProvider.SMS -> resourcesProvider.getString(R.string.code_provider_sms)
    CodeProvider.WHATSAPP -> resourcesProvider.getString(R.string.code_provider_whatsapp)
}
