/*
 * Pairs a user with the whisper type built for that user.
 */
package app.whisper

import com.cydaza.rider.domain.user.DomainUser

data class AccountWhisper(
    val user: DomainUser,
    val whisperType: WhisperType,
)
