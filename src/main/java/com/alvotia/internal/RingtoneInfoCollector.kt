/*
 * Reads the titles of the ringtone, alarm and notification sounds and the audio manager's ringer
 * mode. It passes them to the callback as one DeviceProfile under a lazily read key. Each value is
 * read in its own try block, so a failure leaves just that value null while the others are still
 * collected. runCatching turns any other failure into a failed Result.
 */
package com.alvotia.internal

import android.media.RingtoneManager

/**
 * Collect information from [AudioInfo]
 * into a generic [DeviceProfile].
 */
class RingtoneInfoCollector(
   private val context: AudioInfo,
   private val ringtoneManager: ContextHolder2,
) : Callbacks<DeviceProfile> {

   private val key = lazy { LazyStringCatalog.ringtoneKey.value }
   override val name: String get() {
       return key.value
   }

   override fun dispatch(
       checkContext: GuardedCheckRunner,
       callback: RetryCallback,
   ) {
       callback.invoke(
       @Suppress("TooGenericExceptionCaught")
           runCatching {

               val ringtoneTone = run {
                   try {
                       // When no actual default is set for the type, the system default URI for
                       // that type is used instead; getRingtone may still return null, which
                       // leaves the title null.
                       val uri = RingtoneManager.getActualDefaultRingtoneUri(ringtoneManager.context, RingtoneManager.TYPE_RINGTONE) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                       RingtoneManager.getRingtone(ringtoneManager.context, uri)?.getTitle(ringtoneManager.context)
                   } catch (cause: Throwable) {
                       null
                   }
               }

               val alarmTone = run {
                   try {
                       val uri = RingtoneManager.getActualDefaultRingtoneUri(ringtoneManager.context, RingtoneManager.TYPE_ALARM) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                       RingtoneManager.getRingtone(ringtoneManager.context, uri)?.getTitle(ringtoneManager.context)
                   } catch (cause: Throwable) {
                       null
                   }
               }

               val notificationTone = run {
                   try {
                       val uri = RingtoneManager.getActualDefaultRingtoneUri(ringtoneManager.context, RingtoneManager.TYPE_NOTIFICATION) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                       RingtoneManager.getRingtone(ringtoneManager.context, uri)?.getTitle(ringtoneManager.context)
                   } catch (cause: Throwable) {
                       null
                   }
               }

               // The ringer mode is the int from AudioManager, or null if reading it throws.
               val ringerMode = try { context.audioManager.ringerMode } catch (cause: Throwable) { null }

               // The entry is named by the same key that name returns.
               TypedValueEntry(
                   key.value,
                   DeviceProfile(
                       ringerMode,
                       ringtoneTone,
                       alarmTone,
                       notificationTone,
                   ),
               )
           }
       )
   }
}
