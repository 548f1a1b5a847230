/*
 * Declares the contract for each logger. A logger is initialized with an Android Context, receives
 * messages under a free string tag or a fixed LogTag, and is finished with a success flag.
 */
package app.logging4

import android.content.Context

interface Logger2 {
    fun initialize(context: Context)

    /**
     * args fill the format placeholders in message.
     */
    fun logFormatted(tag: String, message: String, vararg args: Any)

    /**
     * Loggers.finish calls this on each registered logger before clearing the set.
     */
    fun finish(isSuccessful: Boolean)

    fun logTagged(tag: LogTag, message: String, vararg args: Any)

    fun logTag(tag: LogTag, message: String)

    /**
     * The single string-based entry point that AbstractLogger's other calls reduce to.
     */
    fun log(tag: String, message: String)

    /**
     * Fixed tags. AbstractLogger passes the constant's name as the string tag, so renaming a
     * constant changes the logged text.
     */
    enum class LogTag {
        APP_VERSION,
        CAMERA_ERROR,
        CAMERA_FATAL_ERROR,
        CAMERA_PERMISSION,
        CAMERA_TAKE_PICTURE,
        CAMERA_AUTOFOCUS,
        CAPTURE_AVAILABLE_SIZES,
        CAPTURE_RESIZED,
        CLOSE,
        CONFIGURATION,
        CONTINUE,
        DEVICE,
        DOC_RECT,
        DOCUMENT_CAPTURED,
        DOCUMENT_CAPTURED_WITH_BUTTON,
        DOCUMENT_DETECTED,
        DOCUMENT_SMART_DETECTION,
        ERROR,
        ERROR_DOC,
        ERROR_FACE,
        ERROR_TIMEOUT,
        FACE_CAPTURED,
        FACE_DETECTED,
        FACE_RECT,
        FRAME_WITH_FLASH_SAVED,
        FINISH_SDK,
        FOCUS_ATTEMPT,
        FPS,
        ON_PAUSE,
        ON_PREVIEW_FRAME,
        ON_RESUME,
        ORIENTATION,
        OPEN_CAMERA,
        PACKAGE_NAME,
        PERMISSION,
        PICTURE_BLURRINESS,
        PICTURE_EXPOSURE,
        PICTURE_HAS_FLASH,
        PICTURE_HAS_CENTERED_FLASH,
        PICTURE_WITH_FLASH_IS_A_FRAME,
        PREVIEW_AVAILABLE_SIZES,
        REPEAT,
        RESTART_PROCESS_NOT_CORRECT_FLASH,
        SDK_VERSION,
        SMART_VIDEO,
        SMILE,
        START_SDK,
        STOP_SDK,
        TEMPLATE_DISTANCE,
        TIME_WITHOUT_PHOTO_TAKEN,
        USER_ID,
        VERIFICATION_ID
    }
}
