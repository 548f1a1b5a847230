/*
 * Lists the follow-up actions after login: sign-up, phone update, or none.
 */
package auth2

/**
 * 登录完成后的额外步骤
 */
enum class AdditionalStep {
    SIGN_UP,
    UPDATE_PHONE,
    NONE,
}
