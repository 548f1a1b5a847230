/*
 * Groups the voice call display strings and the phone account name with the Activity class used
 * for the audio service notification.
 */
package app.voice

import android.app.Activity

data class EvdaVelConfiguration(
    val callNotificationTitle: String,
    val callNotificationSubtitle: String,
    val callScreenInterlocutorTitle: String,
    val phoneAccountName: String,
    val audioServiceNotificationIntentClass: Class<out Activity>,
)
