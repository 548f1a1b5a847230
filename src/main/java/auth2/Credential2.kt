package auth2

/**
 * Names the credential that a MissingCredentialsError asks for.
 */
enum class Credential2 {
    MOBILE, // 手机号
    VERIFICATION_CODE, // 验证码
    EMAIL, // 邮箱
    EMAIL_CODE, // 邮箱验证码
    PASSWORD, // 密码
    NAME, // 名
    PHONE_NUMBER_VERIFICATION, // 手机号验证
    UNKNOWN, // 未知
}

typealias Credential = Credential2
