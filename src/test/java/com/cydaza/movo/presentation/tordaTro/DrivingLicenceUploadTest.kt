package com.cydaza.movo.presentation.tordaTro

import androidx.recyclerview.widget.RecyclerView
import app.documents.DocumentItem
import app.documents.DocumentStateFragment
import app.documents.DocumentsAdapter
import app.documents.verification.Document2.DocumentStatus
import app.documents.verification.VerificationProfile
import com.cydaza.movo.presentation.tordaTro.injector.DaggerTordaTroActivityComponent
import com.cydaza.rider.R
import document.Document
import document.DocumentFile
import document.DocumentType2
import document.DocumentVariant
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import identity.documents.DocumentVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import java.io.File

/**
 * Job 51 (vehicle sharing document validation): in the started app, the moped's documents screen lists the
 * documents to send, and a captured driving licence, once uploaded, is listed as under validation.
 * The capture step can't start here (its SDK's encrypted resource archive stays hidden, README "Hidden strings"),
 * so the capture's result is uploaded through the submitter that the opened screen's component built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class DrivingLicenceUploadTest {

    @Test
    fun uploadedLicenceIsBeingValidated() {
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        val screen = openMopedDocuments(graph)
        assertEquals(mapOf(DocumentType2.ID to DocumentStatus.PENDING, DocumentType2.DRIVER_LICENCE to DocumentStatus.PENDING,
            DocumentType2.SELFIE to DocumentStatus.PENDING), shownDocuments(screen))

        val licence = Document(DocumentType2.DRIVER_LICENCE, DocumentVerifier.ZENRATRO,
            listOf(DocumentFile(photo("front"), DocumentVariant.FRONT_SIDE), DocumentFile(photo("back"), DocumentVariant.BACK_SIDE)))
        val component = screen.getComponent() as DaggerTordaTroActivityComponent.TordaTroActivityComponentImpl
        var sent = false // the submitter answers on the main thread, as it does the screens
        component.submitterProvider.get().submitDocument("movo_moped", licence, "ES", null).subscribe { sent = true }
        AuthStack.awaitMain("the upload") { sent }

        // Back on the documents screen, as the program opens it again.
        assertEquals(mapOf(DocumentType2.ID to DocumentStatus.PENDING, DocumentType2.DRIVER_LICENCE to DocumentStatus.VALIDATING,
            DocumentType2.SELFIE to DocumentStatus.PENDING), shownDocuments(openMopedDocuments(graph)))
    }

    /** The screen as the moped's checkout opens it for its profile (ActivityAssetNavigator.openProfile). */
    private fun openMopedDocuments(graph: app.injector2.UserComponent): TordaTroActivity {
        graph.viewStateSink.saveViewState(TordaTroView::class,
            DocumentValidationViewState(VerificationProfile.DriveMovoMoped.rawValue, fenrevik.DocumentSource.BANNER))
        return Robolectric.buildActivity(TordaTroActivity::class.java).setup().get()
    }

    private fun shownDocuments(screen: TordaTroActivity): Map<DocumentType2?, DocumentStatus> {
        AuthStack.awaitMain("the documents screen") { screen.supportFragmentManager.findFragmentById(R.id.container) is DocumentStateFragment }
        val list = screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
            .requireViewById<RecyclerView>(R.id.documentStateList).adapter as DocumentsAdapter
        AuthStack.awaitMain("the documents") { list.copyItems().let { it.isNotEmpty() && it.all { item -> item is DocumentItem.DocumentContent } } }
        return list.copyItems().filterIsInstance<DocumentItem.DocumentContent>().associate { it.document.type to it.document.state }
    }

    private fun photo(side: String) = File.createTempFile("licence-$side", ".jpg").apply {
        writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) + side.toByteArray())
        deleteOnExit()
    }
}
