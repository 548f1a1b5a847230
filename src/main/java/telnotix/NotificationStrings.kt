package telnotix

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The texts of the in-app voice call notifications, under the names of their use.
 */
object NotificationStrings {
    @StringRes val audioServiceChannelName: Int = R.string.inapp_voice_audio_service_channel_name
}
