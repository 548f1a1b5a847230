/*
 * Actions the email code screen sends on clicks, code input and back.
 */
package signin

interface AuthenticatorEmailCodePresenter {
    fun cancelAuthentication()
    fun onPermissionGranted()
    fun submitCode(code: String)
    fun onContinueClicked()
    fun resendCodeRequest()
    fun onCodeIncomplete()
}
