/*
 * Runs a document capture screen that passes results between a capture fragment, a check fragment
 * and the calling side through intents. launch picks the portrait or landscape activity from
 * configuration and passes the document list as an extra. A lifecycle listener builds the receiver
 * when the activity is created, registers it on resume and unregisters it on pause. Incoming
 * actions go to storeCapturedImage and onValidationResult. These record image paths in the view
 * model for each face, flash and cut variant, then show the check fragment or send the stored
 * images and move to the reverse face or finish. The view model's currentAction decides which
 * fragment comes back on resume.
 */
package app.sydevio.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.config2.BaseConfiguration
import app.display.ScreenOrientation
import app.sydevio.LayoutIds
import app.sydevio.Layouts
import app.zallelix.CheckDocumentFragment
import app.zallelix.SydeVioFragment
import app.lifecycle2.BaseActivity2
import app.lifecycle2.LifecycleAdapter
import app.logging.Logger2
import app.logging4.Logger2.LogTag
import app.logging4.Loggers
import app.mvp.ConfigurableViewModel
import com.talbetro.vddocumentcapture.activities.LandscapeDocumentClassificationActivity
import com.talbetro.vddocumentcapture.activities.PortraitDocumentClassificationActivity
import com.talbetro.vddocumentcapture.document.DocumentFace
import com.talbetro.vddocumentcapture.other.VDEnums.VDCaptureType
import com.zenratro.config.InvalidDisplayOrientationException
import com.zenratro.config.PropertyNameNotFoundException
import document.resources.Document as Document2

abstract class SydeVioActivity : DocumentClassificationBaseActivity() {

    companion object {
        private val TAG = SydeVioActivity::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * Starts the portrait activity only when the configured "screenorientation" equals
         * PORTRAIT, and the landscape one in every other case. If the property is missing or the
         * orientation is invalid, the error is logged and nothing is started.
         */
        @JvmStatic
        fun launch(context: Context, config: BaseConfiguration, documents: List<String>) {
            try {
                val orientation = config.getDisplayOrientation("screenorientation") == ScreenOrientation.PORTRAIT
                val sydeVioActivity = if (orientation) {
                    PortraitDocumentClassificationActivity::class.java
                } else {
                    LandscapeDocumentClassificationActivity::class.java
                }

                val intent = Intent(context, sydeVioActivity)
                // putStringArrayListExtra takes an ArrayList, so the list is wrapped. The key is
                // the same one that showCaptureFragment later reads back from the launch intent.
                intent.putStringArrayListExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.documents", ArrayList(documents))
                BaseActivity2.startWithConfig(context, intent, config)
            } catch (ex: InvalidDisplayOrientationException) {
                Logger2.e(TAG, ex)
            } catch (ex: PropertyNameNotFoundException) {
                Logger2.e(TAG, ex)
            }
        }
    }

    /**
     * The configured default that is reported when a timeWithoutCapture intent has no seconds
     * extra. It is set in initCapture.
     */
    private var secondsWithoutPicture: Int = 0
    /**
     * Created in initCapture and then registered and unregistered on every resume and pause.
     * onCreated must run before the first onResumed, or reading this throws.
     */
    private lateinit var receiver: BroadcastReceiver

    init {
        // Capture setup is tied to the lifecycle. The layout and receiver are built once, the
        // receiver is listened to only while resumed, and keep-screen-on is cleared when paused.
        addListener(object : LifecycleAdapter() {
            override fun onCreated(activity: BaseActivity2<*, *>, savedInstanceState: Bundle?) {
                initCapture()
            }

            override fun onResumed(activity: BaseActivity2<*, *>) {
                resumeCapture()
            }

            override fun onPaused(activity: BaseActivity2<*, *>) {
                pauseCapture()
                clearKeepScreenOn()
                Loggers.logTag(LogTag.ON_PAUSE, "capture onPause")
            }
        })
    }

    private fun initCapture() {
        viewModel.screenOrientation = requestedOrientation

        // getInteger reads a configured property. That value becomes the fallback seconds for
        // time-without-capture reports.
        secondsWithoutPicture = configuration.getInteger("secondsWithoutPicture")
        setContentView(Layouts.DOCUMENT_CAPTURE)

        // Only builds the receiver object. Registration waits until resumeCapture, so no action is
        // handled before the activity is in the foreground.
        receiver = createCaptureReceiver()
    }

    private fun resumeCapture() {
        Loggers.logTag(LogTag.ON_RESUME, "capture onResume")
        keepScreenOn()
        enableNfcReaderMode()
        // Registration is paired with unregisterTrackedReceiver in pauseCapture. A resume without
        // a matching pause would register the same receiver again.
        registerReceiverForActions(receiver, ReceiverActions.actions)

        // Puts back whichever fragment the view model last recorded. A resume after the check
        // fragment was shown returns to it rather than to capture.
        showCurrentFragment()
    }

    private fun pauseCapture() {
        unregisterTrackedReceiver(receiver)
    }

    /**
     * Reports whether capture ended correctly. finish() runs only when startWithCallback invokes
     * its callback, so the activity does not close before that.
     */
    fun sendFinishSdk(correctFinish: Boolean) {
        val intent = Intent("com.zenratro.sydeVio.documentClassificationActivity.finishSdk")
        intent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.finishSdk", correctFinish)

        startWithCallback(intent) { finish() }
    }

    /**
     * Packs one image path with its capture type, its document list and whether it is the cut
     * variant. The send helpers call this once for each stored path that is not empty.
     */
    fun sendImageCapture(path: String, captureType: VDCaptureType, documents: List<String>, cut: Boolean) {
        val intent = Intent("com.zenratro.sydeVio.documentClassificationActivity.imageCapture")
        intent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture", path)
        intent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.type", captureType)
        intent.putStringArrayListExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.documents", ArrayList(documents))
        intent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.cut", cut)

        startWithoutCallback(intent)
    }

    /**
     * Sends the amount of time waited without a picture being taken as well as the type
     * of picture being expected
     *
     * @param secondsWithoutPicture     Seconds that the user has been without taking a picture.
     * @param captureType               The VDCaptureType being expected by the capture mechanism.
     */
    fun sendTimeWithoutCapture(secondsWithoutPicture: Int, captureType: VDCaptureType?) {
        val timeWithoutPhotoIntent = Intent("com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture")
        timeWithoutPhotoIntent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture.seconds", secondsWithoutPicture)
        timeWithoutPhotoIntent.putExtra("com.zenratro.sydeVio.documentClassificationActivity.timeWithoutCapture.type", captureType)

        startWithoutCallback(timeWithoutPhotoIntent)
    }

    fun hasObverseFlash(): Boolean {
        // True only when the config flag is on and the device reports a camera flash. For example,
        // obverseflash set to true on a device without a flash gives false, so the non-flash
        // obverse capture is treated as final.
        return configuration.getBoolean("obverseflash") && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun hasReverseFlash(): Boolean {
        // Mirrors hasObverseFlash for the reverse face, using the "reverseflash" property and the
        // same device check.
        return configuration.getBoolean("reverseflash") && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Converts fragment and check-screen actions into calls on this activity. Each action string
     * here matches an entry in ReceiverActions.actions.
     */
    private fun createCaptureReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.zenratro.sydeVio.stopSdk" -> finish()
                    "com.zenratro.sydeVio.documentFragment.finishFragment" -> {
                        // A missing extra counts as an unsuccessful finish.
                        val correctFinish = intent.getBooleanExtra("com.zenratro.sydeVio.documentFragment.finishFragment", false)
                        sendFinishSdk(correctFinish)
                    }

                    "com.zenratro.sydeVio.documentFragment.timeWithoutCapture" -> {
                        // If the extra is absent, the configured secondsWithoutPicture value is
                        // reported instead.
                        val seconds = intent.getIntExtra("com.zenratro.sydeVio.documentFragment.timeWithoutCapture.seconds", secondsWithoutPicture)
                        var expectedCaptureType: VDCaptureType? = null
                        val captureTypeTmp = intent.getSerializableExtra("com.zenratro.sydeVio.documentFragment.timeWithoutCapture.type")
                        // The is-check leaves the expected type null when the extra is missing or
                        // not a VDCaptureType, instead of throwing.
                        if (captureTypeTmp is VDCaptureType) {
                            expectedCaptureType = captureTypeTmp
                        }

                        // A passport obverse is reported as a regular obverse without flash
                        if (expectedCaptureType === VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH) {
                            expectedCaptureType = VDCaptureType.VD_OBVERSE_WITHOUT_FLASH
                        }

                        sendTimeWithoutCapture(seconds, expectedCaptureType)
                    }

                    "com.zenratro.sydeVio.documentFragment.imageCaptured" -> {
                        // A missing path becomes an empty string. The send helpers skip empty
                        // paths, and an empty non-flash path also stops navigation to the check
                        // fragment.
                        val path = intent.getStringExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.path") ?: ""
                        // Unlike the timeWithoutCapture branch, this cast is direct, so this
                        // branch requires the type extra to be a VDCaptureType.
                        val captureType = intent.getSerializableExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.type") as VDCaptureType
                        val documents = intent.getStringArrayListExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.documents") ?: ArrayList()
                        val isBlurry = intent.getBooleanExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.blurry", false)
                        val hasBrightSpots = intent.getBooleanExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.hasBrights", false)
                        val cut = intent.getBooleanExtra("com.zenratro.sydeVio.documentFragment.imageCaptured.cut", false)
                        storeCapturedImage(path, captureType, documents, isBlurry, hasBrightSpots, cut)
                    }

                    "com.zenratro.sydeVio.documentFragment.cameraFailure" -> sendFinishSdk(false)

                    "com.zenratro.sydeVio.checkDocument.documentValidated" -> {
                        // A missing extra is read as validated, so the accepted path runs.
                        val documentValidated = intent.getBooleanExtra("com.zenratro.sydeVio.checkDocument.documentValidated", true)
                        onValidationResult(documentValidated)
                    }
                }
            }
        }
    }

    /**
     * Any currentAction other than CheckDocumentFragment, including an unset one, leads to the
     * capture fragment.
     */
    fun showCurrentFragment() {
        if (viewModel.currentAction == CheckDocumentFragment::class.java) {
            showCheckFragment()
        } else {
            showCaptureFragment()
        }
    }

    /**
     * Records the capture in the view model, then navigates. When "showdocument" is on, it may
     * open the check fragment. When it is off, it sends the stored images right away and moves to
     * the next face.
     */
    fun storeCapturedImage(path: String, captureType: VDCaptureType, documents: List<String>, pictureIsBlurry: Boolean,
                           hasBrightSpots: Boolean, cut: Boolean) {
        viewModel.isBlurry = pictureIsBlurry
        viewModel.hasBrights = hasBrightSpots
        viewModel.documents = documents
        viewModel.captureType = captureType

        // Store captured image regarding current capture type
        if (captureType.isObverse) {
            if (captureType.withoutFlash) {
                // Every non-flash obverse type is stored as VD_OBVERSE_WITHOUT_FLASH. A passport
                // obverse without flash therefore reaches the VD_OBVERSE_WITHOUT_FLASH branch of
                // onValidationResult.
                viewModel.captureType = VDCaptureType.VD_OBVERSE_WITHOUT_FLASH
                if (cut) {
                    viewModel.cutObversePath = path
                } else {
                    viewModel.obversePath = path
                    // Only uncut non-flash captures set checkImagePath, which decides below
                    // whether the check fragment can open.
                    viewModel.checkImagePath = path
                }
            } else {
                if (cut) {
                    viewModel.cutObverseFlashPath = path
                } else {
                    viewModel.obverseFlashPath = path
                }
            }
        } else if (captureType.isReverse) {
            if (captureType.withoutFlash) {
                if (cut) {
                    viewModel.cutReversePath = path
                } else {
                    viewModel.reversePath = path
                    viewModel.checkImagePath = path
                }
            } else {
                if (cut) {
                    viewModel.cutReverseFlashPath = path
                } else {
                    viewModel.reverseFlashPath = path
                }
            }
        }

        // Navigate regarding the captured image
        val showDocument = configuration.getBoolean("showdocument")
        if (showDocument) {
            // Navigation waits until an uncut non-flash image exists. For example, if only a cut
            // obverse has arrived, this returns.
            if (viewModel.checkImagePath.isNullOrEmpty()) {
                return
            }

            val obverseFlashNeeded = captureType.withoutFlash && captureType.isObverse && hasObverseFlash()
            val reverseFlashNeeded = captureType.withoutFlash && captureType.isReverse && hasReverseFlash()
            // For a document that is not a passport, a non-flash capture on a face with flash
            // enabled waits for the flash capture. For example, an obverse without flash with
            // hasObverseFlash() true returns here.
            if (!captureType.isPassport && (obverseFlashNeeded || reverseFlashNeeded)) {
                return
            }

            showCheckFragment()
        } else {
            if (viewModel.documents.isNullOrEmpty()) {
                throw IllegalArgumentException("Documents should not be null or empty")
            }
            val documents = viewModel.documents!!

            if (captureType.isObverse) {
                if (captureType.isPassport || captureType.withoutFlash) {
                    // A non-passport obverse without flash, with flash enabled, sends nothing yet
                    // and only sets the face to REVERSE. Its images go out later with the flash
                    // capture in the else branch below.
                    if (!captureType.isPassport && hasObverseFlash()) {
                        viewModel.documentFace = DocumentFace.REVERSE
                    } else {
                        sendObverseImages(documents)
                    }
                } else {
                    // A flash obverse sends both the earlier non-flash paths and the flash paths,
                    // then moves to the reverse face.
                    sendObverseImages(documents)
                    sendObverseFlashImages(documents)

                    viewModel.documentFace = DocumentFace.REVERSE
                }
            } else if (captureType.isReverse) {
                if (captureType.withoutFlash) {
                    // A reverse capture without flash is sent now only when reverse flash is off.
                    // Otherwise the flash capture later sends both sets.
                    if (!hasReverseFlash()) {
                        sendReverseImages(documents)
                    }
                } else {
                    sendReverseImages(documents)
                    sendReverseFlashImages(documents)
                }
            }
        }
    }

    fun showCheckFragment() {
        // When "showdocument" is off, this does nothing, and currentAction is left as it was.
        if (configuration.getBoolean("showdocument")) {
            viewModel.currentAction = CheckDocumentFragment::class.java

            val currentFragment = supportFragmentManager.findFragmentById(LayoutIds.fragment_container)
            // The check fragment is added only if the container does not already hold one, so
            // repeated calls do not stack fragments.
            if (currentFragment !is CheckDocumentFragment) {
                showFragment(LayoutIds.fragment_container, CheckDocumentFragment())
            }
        }
    }

    fun showCaptureFragment() {
        // currentAction is updated even when the fragment is already shown, so a later resume
        // restores capture.
        viewModel.currentAction = SydeVioFragment::class.java

        val currentFragment = supportFragmentManager.findFragmentById(LayoutIds.fragment_container)
        if (currentFragment is SydeVioFragment) {
            return
        }

        // The documents are reloaded from the launch intent each time a new capture fragment is
        // shown, replacing the list stored by storeCapturedImage.
        val documents = intent.getStringArrayListExtra("com.zenratro.sydeVio.documentClassificationActivity.imageCapture.documents")
        viewModel.documents = documents

        showFragment(LayoutIds.fragment_container, SydeVioFragment())
    }

    fun sendObverseImages(documents: List<String>) {
        // The cut variant is sent before the uncut one, and each only if its path is not empty.
        // Both are labelled VD_OBVERSE_WITHOUT_FLASH whatever type was first captured.
        val cutObversePath = viewModel.cutObversePath
        if (!cutObversePath.isNullOrEmpty()) {
            sendImageCapture(cutObversePath, VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, documents, true)
        }

        val obversePath = viewModel.obversePath
        if (!obversePath.isNullOrEmpty()) {
            sendImageCapture(obversePath, VDCaptureType.VD_OBVERSE_WITHOUT_FLASH, documents, false)
        }
    }

    fun sendObverseFlashImages(documents: List<String>) {
        // Same order and skipping as sendObverseImages, but for the obverse flash paths, labelled
        // VD_OBVERSE_WITH_FLASH.
        val cutObverseFlashPath = viewModel.cutObverseFlashPath
        if (!cutObverseFlashPath.isNullOrEmpty()) {
            sendImageCapture(cutObverseFlashPath, VDCaptureType.VD_OBVERSE_WITH_FLASH, documents, true)
        }

        val obverseFlashPath = viewModel.obverseFlashPath
        if (!obverseFlashPath.isNullOrEmpty()) {
            sendImageCapture(obverseFlashPath, VDCaptureType.VD_OBVERSE_WITH_FLASH, documents, false)
        }
    }

    fun sendReverseImages(documents: List<String>) {
        // Same order and skipping, for the reverse non-flash paths, labelled
        // VD_REVERSE_WITHOUT_FLASH.
        val cutReversePath = viewModel.cutReversePath
        if (!cutReversePath.isNullOrEmpty()) {
            sendImageCapture(cutReversePath, VDCaptureType.VD_REVERSE_WITHOUT_FLASH, documents, true)
        }

        val reversePath = viewModel.reversePath
        if (!reversePath.isNullOrEmpty()) {
            sendImageCapture(reversePath, VDCaptureType.VD_REVERSE_WITHOUT_FLASH, documents, false)
        }
    }

    fun sendReverseFlashImages(documents: List<String>) {
        // Same order and skipping, for the reverse flash paths, labelled VD_REVERSE_WITH_FLASH.
        val cutReverseFlashPath = viewModel.cutReverseFlashPath;
        if (!cutReverseFlashPath.isNullOrEmpty()) {
            sendImageCapture(cutReverseFlashPath, VDCaptureType.VD_REVERSE_WITH_FLASH, documents, true)
        }

        val reverseFlashPath = viewModel.reverseFlashPath
        if (!reverseFlashPath.isNullOrEmpty()) {
            sendImageCapture(reverseFlashPath, VDCaptureType.VD_REVERSE_WITH_FLASH, documents, false)
        }
    }

    fun resetCaptureFragment() {
        if (viewModel.currentAction == SydeVioFragment::class.java) {
            // as? gives null when the container holds another fragment, and then stopCapturing is
            // not called.
            val sydeVioFragment = supportFragmentManager.findFragmentById(LayoutIds.fragment_container) as? SydeVioFragment
            sydeVioFragment?.stopCapturing()
        }
    }

    fun shouldCaptureReverse(): Boolean {
        return viewModel.shouldCaptureReverse
    }

    /**
     * A rejection sends the user back to capture the same face. An acceptance sends the stored
     * images for the face just checked and then either finishes successfully or moves to the
     * reverse face.
     */
    fun onValidationResult(isDocumentSelected: Boolean) {
        val type = viewModel.captureType

        if (!isDocumentSelected) {
            Loggers.logTag(LogTag.REPEAT, "repeat")
            // The face to retake comes from the stored capture type. Any type that is not an
            // obverse retakes the reverse.
            viewModel.documentFace = if (type.isObverse) DocumentFace.OBVERSE else DocumentFace.REVERSE
            viewModel.currentAction = SydeVioFragment::class.java
            showCurrentFragment()
        } else {
            Loggers.logTag(LogTag.CONTINUE, "continue with type: $type")

            if (viewModel.documents.isNullOrEmpty()) {
                throw IllegalArgumentException("Documents should not be null or empty")
            }
            val documents = viewModel.documents!!

            // Only the first document in the list decides whether the reverse is skipped.
            val idMustBePassedAlone = Document2.isIdMustBePassedAlone(documents[0])

            // Send captured image regarding current capture type
            when (type) {
                VDCaptureType.VD_OBVERSE_WITHOUT_FLASH -> {
                    sendObverseImages(documents)

                    // For example, if idMustBePassedAlone is false, shouldCaptureReverse() is true
                    // and obverse flash is off, the else branch switches to capturing the reverse
                    // face.
                    if (idMustBePassedAlone || !shouldCaptureReverse()) {
                        sendFinishSdk(true)
                    } else {
                        if (hasObverseFlash()) {
                            // Nothing to do here
                        } else {
                            viewModel.documentFace = DocumentFace.REVERSE
                            viewModel.currentAction = SydeVioFragment::class.java
                            showCurrentFragment()
                        }
                    }
                }

                VDCaptureType.VD_OBVERSE_WITH_FLASH -> {
                    sendObverseImages(documents)
                    sendObverseFlashImages(documents)

                    if (idMustBePassedAlone || !shouldCaptureReverse()) {
                        sendFinishSdk(true)
                    } else {
                        viewModel.documentFace = DocumentFace.REVERSE
                        viewModel.currentAction = SydeVioFragment::class.java
                        showCurrentFragment()
                    }
                }

                VDCaptureType.VD_REVERSE_WITHOUT_FLASH -> {
                    // With reverse flash on, this branch sends nothing and does not finish, and
                    // the later flash capture completes the reverse.
                    if (!hasReverseFlash()) {
                        sendReverseImages(documents)
                        sendFinishSdk(true)
                    }
                }

                VDCaptureType.VD_REVERSE_WITH_FLASH -> {
                    // Sends both the non-flash and the flash reverse paths before finishing, since
                    // the reverse is the last face.
                    sendReverseImages(documents)
                    sendReverseFlashImages(documents)

                    sendFinishSdk(true)
                }

                else -> {

                }
            }
        }
    }

    override fun onBackPressed() {
        // Stops an active capture before reporting an unsuccessful finish, which closes the
        // activity through the sendFinishSdk callback.
        resetCaptureFragment()
        Loggers.logTag(LogTag.CLOSE, "ON_BACK_PRESSED")
        sendFinishSdk(false)
    }
}
