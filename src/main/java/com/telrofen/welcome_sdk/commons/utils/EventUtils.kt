package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import io.reactivex.schedulers.Schedulers
import java.io.File
import timber.log.Timber

/**
 * Builds the analytics events of the flow and reports them: to the onboarding listener through
 * the repository's event buses, and to the server through the repository.
 */
object EventUtils {

    private const val SCREEN_OPENED = "screenOpened"
    private const val SCREEN_CLOSED = "screenClosed"
    private const val CONTINUE = "continue"
    private const val TUTORIAL_SHOWN = "tutorialShown"
    private const val EXIT_PROMPT = "exitPrompt"
    private const val EXIT_CONFIRMED = "exitConfirmed"
    private const val CAMERA_OPENED = "cameraOpened"
    private const val ID_DETECTED = "idDetected"
    private const val FRAME_LOGS = "frameLogs"
    private const val VIDEO_UPLOAD_METADATA = "videoUploadMetadata"

    private const val KEY_ID_CATEGORY = "idCategory"
    private const val KEY_REASON = "reason"
    private const val KEY_CAMERA_FACING = "cameraFacing"
    private const val KEY_DETECTION = "detection"
    private const val KEY_FILE_SIZE = "fileSize"
    private const val KEY_AUDIO_ENABLED = "audioEnabled"

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?) {
        sendEvent(repository, event, module, repository.getCurrentScreenName())
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, screenName: ScreenName?) {
        val values = HashMap<String, Any>()
        if (screenName != null) {
            values[EventValues.SCREEN_NAME.value] = screenName.name
        }
        sendEvent(repository, event, module, values)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, values: Map<String, Any>?) {
        val eventData = HashMap<String, Any>(values ?: emptyMap())
        repository.onEvent(event, eventData)
        supportSendEvent(repository, event.value, module, eventData)
    }

    /** Reports an event by its name, with the given values as its payload. */
    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, module: Modules?, values: Map<String, Any>) {
        val event = InterviewEvent(eventName, module?.name, screenNameOf(repository, values), values)
        repository.onInterviewEvent(event)
        repository.sendEvent(event)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it, "Sending event %s failed", eventName) })
    }

    /** Reports an event through the given interview token instead of the session's one. */
    @JvmStatic
    fun sendEventUsingCustomToken(
        token: String,
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        values: Map<String, Any>?
    ) {
        val payload = values ?: emptyMap()
        val interviewEvent = InterviewEvent(event.value, module?.name, screenNameOf(repository, payload), payload)
        val onSuccess = SendEventUsingCustomToken1(event)
        val onError = SendEventUsingCustomToken2(event)
        repository.sendEvents(token, listOf(interviewEvent))
            .subscribeOn(Schedulers.io())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    @JvmStatic
    fun sendScreenOpened(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        sendScreenEvent(repository, screenName, module, false)
    }

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        sendScreenEvent(repository, screenName, module, true)
    }

    @JvmStatic
    fun sendScreenEvent(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?, closed: Boolean) {
        supportSendEvent(
            repository,
            if (closed) SCREEN_CLOSED else SCREEN_OPENED,
            module,
            hashMapOf(EventValues.SCREEN_NAME.value to screenName.name)
        )
    }

    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, activity: BaseActivity) {
        supportSendEvent(
            repository,
            CONTINUE,
            activity.getModule(),
            hashMapOf(EventValues.SCREEN_NAME.value to activity.getScreenName().name)
        )
    }

    @JvmStatic
    @JvmOverloads
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: BaseActivity, idCategory: IdCategory? = null) {
        val values = hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to activity.getScreenName().name)
        if (idCategory != null) {
            values[KEY_ID_CATEGORY] = idCategory.name
        }
        supportSendEvent(repository, TUTORIAL_SHOWN, activity.getModule(), values)
    }

    @JvmStatic
    fun sendExitPromptEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?) {
        supportSendEvent(repository, EXIT_PROMPT, module, hashMapOf(EventValues.SCREEN_NAME.value to screenName))
    }

    @JvmStatic
    fun sendExitConfirmedEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?, reason: String) {
        supportSendEvent(
            repository,
            EXIT_CONFIRMED,
            module,
            hashMapOf(EventValues.SCREEN_NAME.value to screenName, KEY_REASON to reason)
        )
    }

    @JvmStatic
    fun sendCameraOpenedEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        screenName: ScreenName,
        cameraFacing: Int
    ) {
        sendEvent(
            repository,
            event,
            module,
            hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenName.name, KEY_CAMERA_FACING to cameraFacing)
        )
        supportSendEvent(
            repository,
            CAMERA_OPENED,
            module,
            hashMapOf(EventValues.SCREEN_NAME.value to screenName.name, KEY_CAMERA_FACING to cameraFacing)
        )
    }

    @JvmStatic
    fun sendIdDetectedEvent(repository: IncodeWelcomeRepository, screenName: ScreenName, detection: String) {
        supportSendEvent(
            repository,
            ID_DETECTED,
            Modules.ID,
            hashMapOf(EventValues.SCREEN_NAME.value to screenName.name, KEY_DETECTION to detection)
        )
    }

    @JvmStatic
    fun sendFrameLogsEvent(repository: IncodeWelcomeRepository, module: Modules?, logs: String) {
        supportSendEvent(repository, FRAME_LOGS, module, hashMapOf(EventValues.LOGS.value to logs))
    }

    @JvmStatic
    fun sendVideoSelfieProcessingEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        processingStates: List<String>
    ) {
        sendEvent(repository, event, module, hashMapOf<String, Any>(EventValues.ERROR_STATES.value to ArrayList(processingStates)))
    }

    @JvmStatic
    @JvmOverloads
    fun sendVideoUploadMetadataEvents(
        repository: IncodeWelcomeRepository,
        upload: Pair<File?, Any?>,
        audioEnabled: Boolean,
        module: Modules? = Modules.VIDEO_ONBOARDING
    ) {
        supportSendEvent(
            repository,
            VIDEO_UPLOAD_METADATA,
            module,
            hashMapOf(KEY_FILE_SIZE to (upload.first?.length() ?: 0L), KEY_AUDIO_ENABLED to audioEnabled)
        )
    }

    /** The name under which a validation state is logged, or null for states that are not logged. */
    @JvmStatic
    fun validationStateToEvent(state: ValidationState?): String? = when (state) {
        null,
        ValidationState.NOT_READY,
        ValidationState.PREVIOUS,
        ValidationState.SCAN_ID_FRONT,
        ValidationState.SCAN_ID_BACK,
        ValidationState.SCAN_PASSPORT,
        ValidationState.SCAN_DOCUMENT -> null
        else -> state.name
    }

    /** The name under which a selfie processing state is logged, or null when nothing went wrong. */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingUtils.FaceProcessingState?): String? = when (state) {
        null,
        FaceProcessingUtils.FaceProcessingState.NOT_READY,
        FaceProcessingUtils.FaceProcessingState.FACE_DETECTED -> null
        else -> state.name
    }

    private fun screenNameOf(repository: IncodeWelcomeRepository, values: Map<String, Any>): String? =
        values[EventValues.SCREEN_NAME.value] as? String ?: repository.getCurrentScreenName()?.name
}
