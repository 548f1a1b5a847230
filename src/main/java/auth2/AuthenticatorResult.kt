package auth2

import app.user3.Session2

/**
 * 认证结果
 */
data class AuthenticatorResult(
    val session: Session2,
    val additionalStep: AdditionalStep,
    // 用户的登录方式
    val loginMethod: String,
    val userType: AccountType,
)
