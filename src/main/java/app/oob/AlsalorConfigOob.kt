package app.oob

import app.util.DateFormatter
import com.google.gson.annotations.SerializedName
import zalvalor.Alsalor

data class AlsalorConfigOob(
        @SerializedName("alsalor_dialog") var alsalorDialog: ActionRequestedOob,
        @SerializedName("expiration_time") var expiredAt: String
) {
    /**
     * If parsing expiration_time or converting the dialog throws, runCatching catches the error
     * and the caller gets null instead of a partly built state.
     */
    fun toDialogState(receivedAt: Long, receivedAtLocalTime: Long): Alsalor? = runCatching {
        Alsalor(
                expiredAt = DateFormatter.parse(expiredAt).time,
                receivedAt = receivedAt,
                receivedAtLocalTime = receivedAtLocalTime,
                dialog = alsalorDialog.toDomain()
        )
    }.getOrNull()
}
