/*
 * Implements OtpDataSource with WhatsApp intents, using the regular app and the Business app.
 * requestCode broadcasts an OTP request carrying a PendingIntent to both packages.
 * requestVoiceCode reads a contact number from remote settings and opens a chat with it, or just
 * launches WhatsApp when the number is blank. observeOtpEnabled reports whether either package has
 * a receiver for the OTP action. Each public operation is a lazy Single or Completable that runs
 * only on subscription, and chained onErrorResumeNext calls move failures to the next fallback.
 */
package whatsapp

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import whatsapp.otp.OtpDataSource
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class WhatsAppLauncher(
    private val context: Activity,
    private val getRemoteSettings: RemoteSettingsReader,
) : OtpDataSource {
    /**
     * WhatsApp is tried first, then WhatsApp Business.
     */

    private fun getLaunchIntent(): a0_2<Intent> =
        a0_2
            .fromCallable {
                // The !! turns a missing package into a NullPointerException, which triggers the
                // Business fallback. If neither package is present, the Single errors.
                context.packageManager.getLaunchIntentForPackage(PACKAGE_WHATSAPP)!!
            }
            .onErrorResumeNext {
                a0_2.fromCallable {
                    context.packageManager.getLaunchIntentForPackage(PACKAGE_BUSINESS)!!
                }
            }

    private fun createOtpIntent(packageName: String): Intent =
        Intent()
            .setPackage(packageName)
            .setAction(WHATSAPP_OTP_ACTION)

    private fun createOtpBroadcastIntent(packageName: String): Intent {
        // A PendingIntent for an empty Intent with request code 0 is handed to the receiver.
        // Android 12 (S) and later reject PendingIntents without a mutability flag, hence
        // FLAG_IMMUTABLE there.
        val otpTargetPendingIntent = PendingIntent.getActivity(
            /* context = */ context.applicationContext,
            /* requestCode = */ 0,
            /* intent = */ Intent(),
            /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            },
        )
        return createOtpIntent(packageName).putExtra(WHATSAPP_INTENT_EXTRA, otpTargetPendingIntent)
    }

    private fun isPackageInstalled(packageName: String): Boolean =
        createOtpIntent(packageName)
            .let {
                // A package counts as installed only if it has at least one broadcast receiver for
                // the OTP action.
                context.packageManager.queryBroadcastReceivers(
                    /* intent = */ it,
                    /* flags = */ 0
                )
            }
            .isNotEmpty()

    private fun createWebLinkIntent(contactNumber: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$contactNumber"))

    private fun createChatIntent(
        packageName: String,
        contactNumber: String,
    ): Intent =
        Intent(Intent.ACTION_MAIN)
            .setType("text/plain")
            .setComponent(
                ComponentName(
                    /* package = */ packageName,
                    /* class = */ "com.whatsapp.Conversation"
                )
            )
            .putExtra("jid", "$contactNumber@s.whatsapp.net")

    /**
     * startActivity throws when the target component is missing, which moves the chain from the
     * WhatsApp chat to the Business chat and then to the wa.me link.
     */
    private fun openChatWithFallbacks(phoneNumber: String) =
        b_2
            .fromCallable {
                context.startActivity(
                    createChatIntent(
                        packageName = PACKAGE_WHATSAPP,
                        contactNumber = phoneNumber,
                    )
                )
            }
            .onErrorResumeNext {
                b_2.fromCallable {
                    context.startActivity(
                        createChatIntent(
                            packageName = PACKAGE_BUSINESS,
                            contactNumber = phoneNumber,
                        )
                    )
                }
            }
            .onErrorResumeNext {
                b_2.fromCallable {
                    context.startActivity(createWebLinkIntent(contactNumber = phoneNumber))
                }
            }

    /**
     * This only opens the app's main screen; if neither launch intent exists, the error from
     * getLaunchIntent reaches the subscriber.
     */
    private fun openWhatsAppChat(): b_2 =
        getLaunchIntent()
            .flatMapCompletable {
                b_2
                    .fromCallable {
                        context.startActivity(it)
                    }
            }

    override fun requestCode() =
        b_2
            .fromCallable {
                // Both broadcasts are sent without checking installation; a broadcast to an absent
                // package simply finds no receiver.
                val applicationContext = context.applicationContext

                val otpIntent = createOtpBroadcastIntent(packageName = PACKAGE_WHATSAPP)
                applicationContext.sendBroadcast(otpIntent)

                val otpIntentBusiness = createOtpBroadcastIntent(packageName = PACKAGE_BUSINESS)
                applicationContext.sendBroadcast(otpIntentBusiness)
            }

    override fun requestVoiceCode() =
        a0_2
            .fromCallable {
                getRemoteSettings.getStringSetting(RemoteSettingKey.WHATSAPP_OTP_NUMBER)
            }
            .map {
                it.trim()
            }
            // fallback in case reading the remote setting fails
            .onErrorReturn { "" }
            .flatMapCompletable {
                // A missing or whitespace-only setting and a failed read all end here, since the
                // error becomes an empty string. onErrorReturn sits before this step, so failures
                // while opening a chat are not caught by it.
                if (it.isBlank()) {
                    openWhatsAppChat()
                } else {
                    openChatWithFallbacks(phoneNumber = it)
                }
            }

    override fun observeOtpEnabled(): a0_2<Boolean> =
        a0_2
            .fromCallable {
                // The check short-circuits: the Business package is queried only when the regular
                // app has no OTP receiver.
                isPackageInstalled(PACKAGE_WHATSAPP)
                    || isPackageInstalled(PACKAGE_BUSINESS)
            }

    private companion object {
        const val WHATSAPP_OTP_ACTION = "com.whatsapp.otp.OTP_REQUESTED"

        const val WHATSAPP_INTENT_EXTRA = "_ci_"

        const val PACKAGE_WHATSAPP = "com.whatsapp"
        const val PACKAGE_BUSINESS = "com.whatsapp.w4b"
    }
}
