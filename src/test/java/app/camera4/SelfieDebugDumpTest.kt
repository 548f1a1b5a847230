/*
 * Checks that SelfieDebugDump.dumpDebugFiles writes one dump folder under the app's files
 * directory when saving is on, given a capture view model holding a token and an image path. The
 * folder must hold the token and a copy of the image, and nothing may appear under the public
 * Downloads folder.
 */
package app.camera4

import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration
import com.talbetro.vdphotoselfiecapture.model.VDPhotoSelfieViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Job 51 (selfie capture): with saving to local on, a finished capture's debug dump (challenge token, selfie, video)
 * goes to the app's own files, where no other app reads it.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieDebugDumpTest {

    @Test
    fun aFinishedCaptureIsDumpedIntoTheAppsPrivateFiles() {
        val app = RuntimeEnvironment.getApplication()
        // Three known bytes let the copied image be compared byte for byte at the end.
        val selfie = File(app.cacheDir, "selfie.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val result = VDPhotoSelfieViewModel(SavedStateHandle(), VDPhotoSelfieConfiguration(app.resources)).apply {
            challengeJWSToken = "header.payload.signature"
            fullImagePath = selfie.path
        }

        SelfieDebugDump.dumpDebugFiles(app, result, true)

        // listFiles() returns null if the debug directory was never made, which !! turns into a
        // failure, and single() fails on no folder or on more than one.
        val dump = File(app.filesDir, "zenratro_debug").listFiles()!!.single()
        assertEquals("header.payload.signature", File(dump, "challenge_token.txt").readText())
        assertEquals(listOf<Byte>(1, 2, 3), File(dump, "image.jpg").readBytes().toList())
        // The same folder name is looked up under public Downloads, so a dump written there as
        // well would fail the test.
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "zenratro_debug").exists())
    }
}
