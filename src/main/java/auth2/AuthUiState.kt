/*
 * Defines each screen state of the authentication flow as a sealed hierarchy, so a when over it
 * can be exhaustive. Data classes carry what their screen needs, such as the Flow2 value, account
 * type and code provider. The data objects take no input.
 */
package auth2

sealed class AuthUiState {
  data class PhoneNumberUI(val phoneCodeProvider: CodeProvider) : AuthUiState()
  data class EmailUI(val flow: Flow2, val whisper: String?, val maskedEmails: List<String>?) : AuthUiState()
  data class EmailCodeUI(val flow: Flow2, val userType: AccountType) : AuthUiState()
  data class PasswordUI(val withEmail: String?, val flow: Flow2, val userType: AccountType) : AuthUiState()
  data class NameUI(val flow: Flow2) : AuthUiState()
  data class VerificationCodeUI(
      val flow: Flow2,
      val phoneNumber: String,
      val countryPrefix: String,
      val resendCodeCountdown: Long,
      val userType: AccountType,
      val codeProvider: CodeProvider
  ) : AuthUiState()
  data object GoogleUi : AuthUiState()
  data object ForgottenPasswordEmailUI : AuthUiState()
  data object ForgottenPasswordCodeUI : AuthUiState()
  data object ForgottenResetPasswordUI : AuthUiState()
  /**
   * Every property here is nullable, unlike in the other code provider states, so consumers must
   * handle a missing URL, id or provider.
   */
  data class PhoneNumberVerificationUI(
      val authUrl: String?,
      val phoneNumberVerificationId: String?,
      val codeProvider: CodeProvider?
  ) : AuthUiState()
}
