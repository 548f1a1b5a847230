/*
 * Maps each login method to an account type; Mobile and Social share "private".
 */
package auth2

/**
 * 确定登录方法
 * 手机号、电子邮件或社交
 */
enum class AccountKind(
    val accountType: String, // 对应的帐户类型值
) {
    Mobile("private"),
    Email("corporate"),
    Social("private"),
}
