/*
 * Runs the video selfie upload in three stages: joining the recorded clips into one file,
 * requesting an upload URL, then uploading the file to that URL. Each stage writes `step` before
 * it starts, so when the view calls `uploadVideo` again after an error, work resumes at the stage
 * that failed. Work runs on the io scheduler and results arrive on the main thread. Every
 * subscription is held in `disposables`, which `onDestroy` clears.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils as VideoUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import javax.inject.Inject

class VideoUploadPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

    /**
     * Only URL generation failures count toward this limit; upload failures and connectivity
     * errors do not.
     */
    private val RETRY_COUNT = 3

    private val disposables = b_2()
    /**
     * Written at the start of each stage so `uploadVideo` can resume from the last stage
     * attempted.
     */
    private var step = VideoUploadStep.CONCAT_VIDEOS
    private var retryCounter = 0

    /**
     * Set from the URL response and read by `uploadVideoToUrl`; it stays null until URL generation
     * succeeds.
     */
    private var generatedVideoUrl: String? = null
    private var audioDisabled = false
    private var videoFile: File? = null

    private fun generateVideoSelfieUrl() {
        step = VideoUploadStep.GENERATE_VIDEO_URL
        disposables.add(incodeWelcomeRepository.generateVideoSelfieUrl()
            .doOnNext {
                // Runs on the io thread before the result is delivered, pairing the joined file
                // with the URL response and whether audio is enabled.
                EventUtils.sendVideoUploadMetadataEvents(
                    incodeWelcomeRepository, Pair(videoFile, it), !isAudioDisabled()
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                generatedVideoUrl = it.getVideoSelfieUrl()
                uploadVideoToUrl()
            }) {
                // Returning early leaves `retryCounter` untouched, so attempts made while offline
                // never use up retries.
                if (it is NoConnectivityException) {
                    showNoNetworkMessage()
                    return@subscribe
                }
                sendVideoUploadErrorEvent(it)
                // After RETRY_COUNT failed attempts the flow moves on without a video
                if (++retryCounter == RETRY_COUNT) {
                    view.startNextStep(false)
                }
                // With `RETRY_COUNT` at 3, the first two failures call `showError(true)`; the
                // third makes `retryCounter` 3, so `startNextStep(false)` runs and
                // `showError(false)` follows.
                view.showError(retryCounter < RETRY_COUNT)
            })
    }

    private fun uploadVideoToUrl() {
        step = VideoUploadStep.UPLOAD_VIDEO
        disposables.add(incodeWelcomeRepository.uploadVideo(generatedVideoUrl, videoFile)
            .toObservable()
            .doOnNext {
                EventUtils.sendEvent(
                    incodeWelcomeRepository,
                    Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                    Modules.VIDEO_ONBOARDING,
                    incodeWelcomeRepository.getCurrentScreenName()
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // True reports that a video was uploaded; the failure paths pass false.
                view.startNextStep(true)
            }, {
                if (it is NoConnectivityException) {
                    showNoNetworkMessage()
                    return@subscribe
                }
                sendVideoUploadErrorEvent(it)
                // Upload failures have no retry limit, and `step` stays `UPLOAD_VIDEO`, so the
                // next `uploadVideo` call uploads again to the same URL.
                view.showError()
            }))
    }

    override fun uploadVideo() {
        timber.log.Timber.d("" + step.name)
        when (step) {
            VideoUploadStep.CONCAT_VIDEOS -> concatVideos()
            VideoUploadStep.GENERATE_VIDEO_URL -> generateVideoSelfieUrl()
            VideoUploadStep.UPLOAD_VIDEO -> uploadVideoToUrl()
            else -> {}
        }
    }

    /**
     * A concatenation failure ends the flow: the next step starts without a video and the error
     * offers no retry.
     */
    private fun concatVideos() {
        disposables.add(VideoUtils.concatVideos(incodeWelcomeRepository)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoFile = it
                generateVideoSelfieUrl()
            }, {
                sendVideoUploadErrorEvent(it)
                view.startNextStep(false)
                view.showError(false)
            })
        )
    }

    private fun showNoNetworkMessage() {
        view.showNetworkError()
    }

    private fun sendVideoUploadErrorEvent(e: Throwable) {
        timber.log.Timber.e(e)
        // The error event carries the current screen name and the full stack trace as text.
        EventUtils.sendEvent(
            incodeWelcomeRepository,
            Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
            Modules.VIDEO_ONBOARDING,
            mapOf(
                EventValues.SCREEN_NAME.value to incodeWelcomeRepository.getCurrentScreenName().name,
                EventValues.ERROR_MESSAGE.value to e.stackTraceToString()
            )
        )
    }

    override fun onDestroy() {
        // Disposing pending subscriptions keeps callbacks from reaching the view after it is
        // destroyed.
        disposables.clear()
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        EventUtils.sendScreenClosed(incodeWelcomeRepository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
    }

    fun isAudioDisabled() = audioDisabled

    /**
     * Only changes the audio flag sent with the metadata event during URL generation.
     */
    fun setAudioDisabled(disabled: Boolean) {
        audioDisabled = disabled
    }
}
