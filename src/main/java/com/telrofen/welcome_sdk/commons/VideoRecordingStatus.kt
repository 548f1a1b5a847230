package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

/**
 * The modules whose screen recording is still being made: a recording counts from its start until
 * its upload starts. Screens that send what was recorded wait here for those recordings first.
 */
object VideoRecordingStatus {
    private val recording = BehaviorSubject.createDefault(emptySet<ScreenRecordModule>())

    @JvmStatic
    @Synchronized
    fun publish(event: VideoRecordingEvent) {
        val current = recording.value ?: emptySet()
        recording.onNext(
            when (event) {
                is VideoRecordingEvent.VideoRecordingStarted -> current + event.module
                is VideoRecordingEvent.VideoRecordingUploadStarted -> current - event.module
            }
        )
    }

    /**
     * Completes once none of the given modules is still being recorded.
     */
    @JvmStatic
    fun waitForRecordings(modules: Collection<ScreenRecordModule>): Completable =
        recording.filter { active -> active.none { it in modules } }.firstOrError().ignoreElement()

    @JvmStatic
    @Synchronized
    fun reset() {
        recording.onNext(emptySet())
    }
}
