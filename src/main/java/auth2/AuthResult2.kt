package auth2

/**
 * 表示登录尝试的结果。
 */
sealed class AuthResult2 {
    /**
     * 指示成功登录
     */
    data class Success(
        val account: SocialAccount,
    ) : AuthResult2()

    /**
     * 指示用户取消了登录
     */
    data object Cancel : AuthResult2()

    /**
     * 在错误时指示
     */
    data object Error : AuthResult2()
}
