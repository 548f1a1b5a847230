/*
 * Models why a login attempt failed as a sealed set of four cases, so a when over AuthError can be
 * exhaustive. It extends Throwable, so a case can be thrown and caught, but its message is null
 * because no text is passed to the base. The first three cases override preAuthorization with
 * their own constructor value, while UnknownError keeps the base default of null. As data classes,
 * the cases compare by field values.
 */
package auth2

/**
 * 表示失败登录尝试的原因。
 */
sealed class AuthError(open val preAuthorization: PreAuthorization? = null) : Throwable() {
    /**
     * 表示提交的凭据有误
     */
    data class WrongCredentialError(
        val field: FormField,                   // 与错误相关的表单字段
        val fieldName: String,                  // 错误的字段名
        val errorMessage: String,               // 表述错误
        val errorType: String?,                  // 有关错误的其他信息
        override val preAuthorization: PreAuthorization?,
    ) : AuthError()

    /**
     * 表示后端要求提供更多凭据
     */
    data class MissingCredentialsError(
        val credential: Credential2,                   // 所需的凭据
        val flow: Flow2,                         // 当时所处的流程
        val resendCodeCountDown: Long?,          // 验证码重新发送倒计时
        val userType: AccountType,
        val codeProvider: CodeProvider?,         // 验证码发送渠道
        val errorType: String?,                  // 有关错误的其他信息
        override val preAuthorization: PreAuthorization?,
        val flowId: String?,                     // 与错误相关的 Flow ID
        val authUrl: String?,                    // 进一步授权的网址
        val phoneNumberVerificationId: String?,  // 手机号验证ID
        val whisper: String?,
        val maskedEmails: List<String>?          // 掩码后的电子邮件
    ) : AuthError()

    /**
     * 表示所用登录方法无效，并给出该帐户的有效登录方法
     */
    data class MethodInvalidError(
        val validLoginMethod: SignInMethod,   // 该帐户的有效登录方法
        val errorMessage: String,             // 错误描述
        val errorType: String?,                // 有关错误的其他信息
        override val preAuthorization: PreAuthorization?,
    ) : AuthError()

    /**
     * 表示其他所有错误
     */
    data class UnknownError(
        val errorType: String? = null,           // 有关错误的其他信息
    ) : AuthError()
}

/**
 * Second name for the same type, so a catch clause or when branch matches either name.
 */
typealias AuthenticatorError = AuthError
