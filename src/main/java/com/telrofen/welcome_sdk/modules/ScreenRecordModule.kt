package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.File
import java.util.Locale

/**
 * The captures whose screen is recorded; each one keeps its recording in its own file and
 * uploads it as its own type.
 */
@Keep
enum class ScreenRecordModule {
    ID_FRONT,
    ID_BACK;

    /** The type the recording is uploaded as. */
    val uploadType: String
        get() = name.lowercase(Locale.US)

    fun fileName(): String = "screen_recording_" + name.lowercase(Locale.US)

    fun getRecording(repository: IncodeWelcomeRepository): File =
        File(repository.getScreenRecordingsDirectory(), fileName() + ".mp4")

    /** The recording to upload. */
    fun applyRepository(repository: IncodeWelcomeRepository): File = getRecording(repository)

    fun deleteRecordingFiles(repository: IncodeWelcomeRepository) {
        repository.getScreenRecordingsDirectory().listFiles { file -> file.name.startsWith(fileName()) }
            ?.forEach { it.delete() }
    }

    fun cleanUp(repository: IncodeWelcomeRepository) {
        deleteRecordingFiles(repository)
    }

    companion object {
        /** The folder the recordings are written to. */
        @JvmStatic
        fun outputPath(repository: IncodeWelcomeRepository): String =
            repository.getScreenRecordingsDirectory().absolutePath

        @JvmStatic
        fun startEvent(module: ScreenRecordModule): Event = Event.SCREEN_RECORD_STARTED

        @JvmStatic
        fun uploadUrlGeneratedEvent(module: ScreenRecordModule): Event = Event.SCREEN_RECORD_VIDEO_UPLOAD_URL_GENERATED

        @JvmStatic
        fun uploadedEvent(module: ScreenRecordModule): Event = Event.SCREEN_RECORD_VIDEO_UPLOADED

        @JvmStatic
        fun cleanUpAll(repository: IncodeWelcomeRepository) {
            values().forEach { it.cleanUp(repository) }
        }
    }
}
