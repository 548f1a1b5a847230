/*
 * Lists the two channels a verification code can be sent through.
 */
package auth2

/**
 * 验证码的发送渠道：短信或WhatsApp
 */
enum class CodeProvider {
    SMS,
    WHATSAPP,
}
