/*
 * Drives DocumentOverlay.scheduleUserHelpDialog on a plain themed activity. The host reports the
 * obverse search state, and its capture listener ignores the no-photo callback. The helper's help
 * handler posts to the main looper, so once that looper is idled a dialog must be showing. The
 * overlay's help fields are filled by hand, as the capture screen would load them.
 */
package app.capture

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle3.DialogManager
import app.sydevio.SydeVioState
import app.sydevio.ui.TimeWithoutPhotoListener
import com.cydaza.rider.R
import com.talbetro.vddocumentcapture.other.VDEnums
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 51 (driving-licence capture): when no photo is taken in time, the capture offers the rider its help dialog. */
@RunWith(RobolectricTestRunner::class)
class DocumentOverlayTest {

    @Test
    fun helpDialogIsShownWhenNoPhotoIsTakenInTime() {
        // The app theme is set on the created activity before setup() runs, so it is in place
        // before the activity's views and any dialog are built.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.CydazaTheme) }.setup().get()
        val host = object : DocumentOverlay.OverlayHost {
            override fun getState() = SydeVioState.SEARCHING_OBVERSE_WITHOUT_FLASH
            override fun getCaptureController() = object : TimeWithoutPhotoListener {
                override fun VDTimeWithoutPhotoTaken(timeInSeconds: Int, captureTypeExpectedByCaptureMechanism: VDEnums.VDCaptureType) {}
            }
            override fun getSupportedDocuments() = emptyList<String>()
        }
        // The overlay as the capture screen builds it, with its dialog registry, and the help settings loaded.
        val overlay = DocumentOverlay(host, DialogManager()).apply {
            showUserHelp = true
            alertStyle = "default"
            userHelpDialogTitle = "Can't find the document?"
            userHelpDialogMessage = "Place it inside the frame."
            userHelpDialogPositiveButton = "Try again"
            userHelpDialogNegativeButton = "Help"
        }
        // Pointing helpHandler at the main looper puts the scheduled help on the thread that the
        // test drives, so idle() below can run it.
        val threads = HandlerThreadHelper().apply { helpHandler = Handler(Looper.getMainLooper()) }

        overlay.scheduleUserHelpDialog(screen, null, threads)
        // idle() runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle()

        // The safe call turns a missing dialog into a failed assertion instead of an exception.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
