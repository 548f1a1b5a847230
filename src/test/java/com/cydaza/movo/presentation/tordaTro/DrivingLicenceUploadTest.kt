package com.cydaza.movo.presentation.tordaTro

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.documents.DocumentStateFragment
import app.documents.verification.VerificationProfile
import app.documentvalidation.DocumentValidationFragment
import app.documentvalidation2.SelectCountryFragment
import com.cydaza.rider.R
import com.talbetro.vddocumentcapture.VDSydeVio
import com.talbetro.vddocumentcapture.other.VDDocument
import com.talbetro.vddocumentcapture.other.VDGroup
import com.talbetro.vddocumentcapture.other.VDEnums.VDCaptureType
import document.capture.SydeVioCallback
import document.capture.SydeVioFragment
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.tapOnScreen
import java.io.File
import java.nio.file.Files

/**
 * Job 51 (vehicle sharing document validation): in the started app, the moped's documents screen lists the
 * documents to send; the rider adds the driving licence (its country, its onboarding), the capture SDK hands its
 * sides to the app's callback, the validation step uploads them and shows the licence as being verified, and its
 * status list is the documents screen, listing the licence as under validation. A capture that the SDK reports
 * failed leaves the step on its error, whose retry opens the capture again.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen (360 x 640 dp), where the documents screen shows its three rows.
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, CaptureSdkStart::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.talbetro.vddocumentcapture"], qualifiers = "w360dp-h640dp")
class DrivingLicenceUploadTest {

    @Test
    fun uploadedLicenceIsBeingValidated() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        shadowOf(startedApp).grantPermissions(Manifest.permission.CAMERA)
        // The screen as the moped's checkout opens it for its profile (ActivityAssetNavigator.openProfile).
        graph.viewStateSink.saveViewState(TordaTroView::class,
            DocumentValidationViewState(VerificationProfile.DriveMovoMoped.rawValue, fenrevik.DocumentSource.BANNER))
        val screen = Robolectric.buildActivity(TordaTroActivity::class.java).setup().get()
        val add = screen.getString(R.string.labels_add)
        assertEquals(listOf(Triple("Identity card", "0 of 2 sides uploaded", add), Triple("Driving licence", "0 of 2 sides uploaded", add),
            Triple("Selfie", "0 of 1 sides uploaded", add)), shownDocuments(screen))

        documentRow(screen, "Driving licence").requireViewById<View>(R.id.addDocumentButton).tapOnScreen()
        val countries = screen.shown<SelectCountryFragment>()
        AuthStack.awaitMain("the countries") { screen.shownTexts().contains("Spain") }
        assertTrue(screen.shownTexts().containsAll(listOf("France", "Italy", "Portugal", "Spain", screen.getString(R.string.generic_continue))))
        countries.requireView().requireViewById<View>(R.id.continueButton).tapOnScreen() // Spain, the rider's country, is chosen

        val onboardingButton = screen.getString(R.string.document_validation_onboarding_document_button)
        AuthStack.awaitMain("the onboarding") { screen.shownTexts().contains(onboardingButton) }
        assertEquals(listOf(screen.getString(R.string.document_validation_onboarding_drive_license_title)) +
            listOf(R.string.document_validation_onboarding_document_instruction_01, R.string.document_validation_onboarding_document_instruction_02,
                R.string.document_validation_onboarding_document_instruction_03, R.string.document_validation_onboarding_document_instruction_04)
                .map { screen.getString(it) } +
            listOf(screen.getString(R.string.document_validation_onboarding_document_disclaimer), onboardingButton), screen.shownTexts())
        screen.clickText(onboardingButton)

        // The step opens the capture for the licence of Spain, whose SDK reports a side without its image.
        val capture = capture(screen)
        assertEquals(listOf("es_driving_license"), CaptureSdkStart.documents)
        capture.VDDocumentCaptured(null, VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, licence())
        val retry = screen.getString(R.string.general_retry)
        AuthStack.awaitMain("the capture's error") { screen.shownTexts().contains(retry) }
        assertEquals(listOf(screen.getString(R.string.document_validation_uploading_error_title, screen.getString(R.string.generic_document)),
            screen.getString(R.string.document_validation_uploading_error_subtitle), retry,
            screen.getString(R.string.document_validation_uploading_error_contact_button)), screen.shownTexts())
        screen.shown<DocumentValidationFragment>().button(R.id.mainButton).tapOnScreen()

        // Retried: the capture takes both sides of the licence, as image files.
        val retried = capture(screen)
        val images = Files.createTempDirectory("licence").toFile()
        retried.VDDocumentCaptured(photo(images, "front"), VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, licence())
        retried.VDDocumentCaptured(photo(images, "back"), VDCaptureType.VD_REVERSE_WITHOUT_FLASH, licence())
        val statusList = screen.getString(R.string.document_validation_verifying_status_list_button)
        AuthStack.awaitMain("the upload") { screen.shownTexts().contains(statusList) }
        assertEquals(listOf(screen.getString(R.string.document_validation_verifying_document_title, screen.getString(R.string.generic_document)),
            screen.getString(R.string.document_validation_verifying_subtitle),
            screen.getString(R.string.document_validation_verifying_add_drive_document_button), statusList), screen.shownTexts())
        screen.shown<DocumentValidationFragment>().button(R.id.secondaryButton).tapOnScreen()

        // Back on the documents screen, which reads the documents again.
        AuthStack.awaitMain("the licence under validation") { shownDocuments(screen)[1].third == null }
        assertEquals(listOf(Triple("Identity card", "0 of 2 sides uploaded", add), Triple("Driving licence", "We are checking it", null),
            Triple("Selfie", "0 of 1 sides uploaded", add)), shownDocuments(screen))
        images.deleteRecursively()
    }

    /** The app's callback that the capture screen, opened by the validation step, handed to the SDK's start. */
    private fun capture(screen: TordaTroActivity): VDSydeVio.IVDSydeVio {
        AuthStack.awaitMain("the capture") { CaptureSdkStart.delegate != null }
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is SydeVioFragment)
        return (CaptureSdkStart.delegate as SydeVioCallback).also { CaptureSdkStart.delegate = null }
    }

    /** The document that the SDK reports captured: the one it was asked for, a licence with a reverse side. */
    private fun licence() = listOf(VDDocument().apply { id = CaptureSdkStart.documents.single(); group = VDGroup.VDGroupFromIsoCode("ES"); setReverse(true) })

    private fun photo(dir: File, side: String): ByteArray =
        File(dir, "$side.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte()) + side.toByteArray()) }.readBytes()

    private inline fun <reified F : Fragment> TordaTroActivity.shown(): F {
        AuthStack.awaitMain("the ${F::class.simpleName}") { (supportFragmentManager.findFragmentById(R.id.container) as? F)?.isResumed == true }
        return supportFragmentManager.findFragmentById(R.id.container) as F
    }

    private fun Fragment.button(id: Int): View = requireView().requireViewById(id)

    private fun documentRows(screen: TordaTroActivity): List<View> {
        val list = screen.shown<DocumentStateFragment>().requireView().requireViewById<RecyclerView>(R.id.documentStateList)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.documentName) != null }
    }

    private fun documentRow(screen: TordaTroActivity, name: String) =
        documentRows(screen).first { it.requireViewById<TextView>(R.id.documentName).text == name }

    /** The documents that the screen lists: name, state, and the word of the add button where it shows one. */
    private fun shownDocuments(screen: TordaTroActivity): List<Triple<String, String, String?>> {
        AuthStack.awaitMain("the documents") { documentRows(screen).size == 3 }
        return documentRows(screen).map { row ->
            Triple(row.requireViewById<TextView>(R.id.documentName).text.toString(), row.requireViewById<TextView>(R.id.documentState).text.toString(),
                row.requireViewById<TextView>(R.id.addDocumentButton).takeIf { it.isShown }?.text?.toString())
        }
    }
}

/**
 * The document-capture SDK's start, which can't run here (its resource archive is hidden, README "Hidden strings"): it
 * keeps the app's callback and the documents asked for, and shows no capture screen; the test hands the capture to
 * that callback, as the SDK does.
 */
@Implements(VDSydeVio::class)
class CaptureSdkStart {
    companion object {
        var delegate: VDSydeVio.IVDSydeVio? = null
        var documents: List<String> = emptyList()

        @JvmStatic
        @Implementation
        fun startWithDocumentIDs(delegate: VDSydeVio.IVDSydeVio, context: Context, documentList: List<String>, developerSettings: Map<String, String>?) {
            this.delegate = delegate
            documents = documentList
        }
    }
}
