package app.bugreport2

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import bugbrother.R
import com.cydaza.bugbrother.addcoment.presentation.AddCommentActivity
import com.cydaza.bugbrother.reportbug.presentation.ReportBugActivity
import device.info.AndroidDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp
import java.io.File

/**
 * Job 59 (report a bug): in the started app, the report screen takes a comment and, on send and retry, uploads the
 * screenshot; the upload fails (the storage stand-in has no backend and keeps nothing), so the retry dialog comes
 * back and the screen doesn't close as sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, ReportBugTest.DeviceVersionCodes::class],
    instrumentedPackages = ["com.cydaza.powlib", "device.info"])
class ReportBugTest {

    /**
     * The host here is the JVM: Robolectric adds a non-int field (__robo_data__) to Build.VERSION_CODES, which holds
     * only int constants on a device, so the device's reading of every field as an int fails here. Read as on a device.
     */
    @Implements(AndroidDeviceInfo::class)
    class DeviceVersionCodes {
        @Implementation
        fun getVersionCodeName(): String = Build.VERSION_CODES::class.java.fields
            .firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: ""
    }

    @Test
    fun failedUploadOffersRetryInsteadOfClosingAsSent() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val screenshot = File.createTempFile("screenshot", ".png").apply { deleteOnExit(); writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        val screen = Robolectric.buildActivity(ReportBugActivity::class.java,
            Intent(startedApp, ReportBugActivity::class.java).putExtra("extra_path", screenshot.path)).setup().get()

        // The comment is written on its own screen and handed back.
        screen.findViewById<View>(R.id.headerLayout)!!.performClick()
        val comment = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddCommentActivity::class.java.name, comment.intent.component!!.className)
        shadowOf(screen).receiveResult(comment.intent, Activity.RESULT_OK, Intent().putExtra("result_text", "The map froze"))
        val send = screen.findViewById<View>(R.id.actionButton)!!
        send.performClick()
        AuthStack.awaitMain("the send dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<TextView>(R.id.retry_button)!!.performClick()

        AuthStack.awaitMain("the upload's outcome") { ShadowDialog.getLatestDialog() !== dialog }
        val retry = ShadowDialog.getLatestDialog()
        assertTrue(retry.isShowing)
        assertFalse(dialog.isShowing)
        assertFalse(send.isEnabled) // left disabled by the upload in progress
        assertFalse(screen.isFinishing)
        retry.findViewById<TextView>(R.id.cancel_button)!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
