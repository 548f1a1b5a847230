/*
 * Drives the video-selfie upload as a chain of three steps: it joins the recorded clips into one
 * file, asks the repository for an upload URL, then uploads the file to that URL. Each step runs
 * on the io scheduler and reports back on the main thread. The step field records how far the
 * chain has got, so calling uploadVideo again resumes there instead of starting over. Failures are
 * logged, sent as error events and reported to the view, while no-connectivity errors only show a
 * network message. Every subscription is held in one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView


import com.telrofen.welcome_sdk.DecodeCounter
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadStep

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject


import io.reactivex.android.schedulers.AndroidSchedulers as a_2

import io.reactivex.disposables.CompositeDisposable as b_2

class VideoUploadPresenterB @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: VideoUploadContractB.View,
) : VideoUploadContractB.Presenter {

    /**
     * Only failures of URL generation count toward this limit, and retryCounter is never reset, so
     * the count lasts for the life of the presenter.
     */
    private val RETRY_COUNT = 3
    private var retryCounter = 0

    /**
     * Set by concatVideos and read by the later steps, so those steps rely on concatenation having
     * succeeded earlier in this presenter.
     */
    private var videoFile: File? = null

    private var generatedVideoUrl: String? = null

    /**
     * Read when the metadata events are sent, where its negation is passed on.
     */
    var isAudioDisabled: Boolean = false

    private val disposables = b_2()

    /**
     * Starts at CONCAT_VIDEOS and only moves forward, because each later step sets it before
     * making its request.
     */
    private var step: VideoUploadStep = VideoUploadStep.CONCAT_VIDEOS

    private fun concatVideos() {
        // Does not assign step, so a failed concatenation leaves step at CONCAT_VIDEOS and the
        // next uploadVideo call concatenates again.
        val d = AudioVideoUtils.concatVideos(repository)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(a_2.mainThread())
            .subscribe({
                videoFile = it
                generateVideoSelfieUrl()
            }, {
                // A concatenation failure offers no retry: the view is told to move on
                // unsuccessfully and to show a non-retryable error.
                sendVideoUploadErrorEvent(it)
                view.startNextStep(false)
                view.showError(false)
            })
        disposables.add(d)
    }

    private fun generateVideoSelfieUrl() {
        step = VideoUploadStep.GENERATE_VIDEO_URL
        val d = repository.generateVideoSelfieUrl()
            .doOnNext {
                EventUtils.sendVideoUploadMetadataEvents(
                    repository,
                    Pair(videoFile, it),
                    !isAudioDisabled,
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(a_2.mainThread())
            .subscribe({
                generatedVideoUrl = it.videoSelfieUrl
                uploadVideoToUrl()
            }, {
                // No-connectivity errors do not count toward retryCounter.
                if (it is NoConnectivityException) {
                    showNoNetworkMessage()
                } else {
                    sendVideoUploadErrorEvent(it)
                    // Example: the first and second failures give counters 1 and 2 and call
                    // showError(true). The third gives 3, calls startNextStep(false) and then
                    // showError(false).
                    retryCounter++
                    if (retryCounter == RETRY_COUNT) {
                        view.startNextStep(false)
                    }
                    view.showError(retryCounter < RETRY_COUNT)
                }
            })
        disposables.add(d)
    }

    private fun uploadVideoToUrl() {
        step = VideoUploadStep.UPLOAD_VIDEO
        val d = repository.uploadVideo(generatedVideoUrl, videoFile)
            .toObservable()
            .doOnNext {
                EventUtils.sendEvent(
                    repository,
                    Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                    Modules.VIDEO_ONBOARDING,
                    repository.getCurrentScreenName()
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(a_2.mainThread())
            .subscribe({
                view.startNextStep(true)
            }, {
                // Upload failures other than no connectivity never increment retryCounter, so they
                // do not lead to startNextStep(false) here.
                if (it is NoConnectivityException) {
                    showNoNetworkMessage()
                } else {
                    sendVideoUploadErrorEvent(it)
                    view.showError()
                }
            })
        disposables.add(d)
    }

    private fun showNoNetworkMessage() {
        view.showNetworkError()
    }

    private fun sendVideoUploadErrorEvent(it: Throwable) {
        // The full stack trace goes into the event map under the error-message key, next to the
        // current screen name.
        timber.log.Timber.e(it)
        EventUtils.sendEvent(
            repository,
            Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
            Modules.VIDEO_ONBOARDING,
            mapOf(
                EventValues.SCREEN_NAME.value to repository.getCurrentScreenName().name,
                EventValues.ERROR_MESSAGE.value to it.stackTraceToString()
            )
        )
    }

    override fun onDestroy() {
        // After dispose, any later step's subscription that is added to the composite is disposed
        // straight away.
        disposables.dispose()
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        // The screen-closed event is sent before the result is pushed to the shared video-selfie
        // bus.
        EventUtils.sendScreenClosed(
            repository,
            ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD,
            Modules.VIDEO_ONBOARDING
        )
        IncodeWelcome.getInstance().getVideoSelfieBus().onNext(videoSelfieResult)
    }

    override fun uploadVideo() {
        // The step name is read before dispatch, so the debug log shows the step being started.
        val stepName = step.name
        val threadTime = SystemClock.currentThreadTimeMillis()
        val prefix = decodeString(
            View.MeasureSpec.getMode(0).toChar(),
            34 - threadTime.compareTo(-1L),
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
        )
        timber.log.Timber.d(StringBuilder(49).append(prefix.intern()).append(stepName).toString())
        // Any other VideoUploadStep value does nothing.
        when (step) {
            VideoUploadStep.CONCAT_VIDEOS -> concatVideos()
            VideoUploadStep.GENERATE_VIDEO_URL -> generateVideoSelfieUrl()
            VideoUploadStep.UPLOAD_VIDEO -> uploadVideoToUrl()
            else -> Unit
        }
    }

    companion object {
        /**
         * Passed unchanged to the combining method for every character.
         */
        private const val DECODE_KEY = -1738435806992598042L

        private val encodedChars = charArrayOf()

        private val methodNameTable: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string from the encoded character table via reflective helpers.
        private fun decodeString(salt: Char, length: Int, offset: Int): String {
            // Reflective calls wrap failures, so the cause, when present, is rethrown in place of
            // the wrapper.
            try {
                // Both loops are driven by counter.position, which the reflectively invoked
                // advance method moves forward, with the counter passed as both arguments.
                val counter = DecodeCounter()
                val values = LongArray(length)
                counter.position = 0
                while (counter.position < length) {
                    val index = counter.position
                    val encoded = encodedChars[offset + index]
                    // Cached under a fixed key, so loading the class and looking up the method
                    // happen only when the shared cache has no entry for that key.
                    val mapChar = cachedMethod(1653686683) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionHelper.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1652,
                            TextUtils.indexOf("", '0', 0) + 20,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                        ) as Class<*>
                        owner.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                    }
                    val mapped = mapChar.invoke(null, encoded.code) as Long
                    val combine = cachedMethod(1765306391) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionHelper.loadClass(
                            2466 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            45 - KeyEvent.keyCodeFromString(""),
                            (packedPosition.compareTo(0L) + 35594).toChar(),
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    }
                    // Each value combines the mapped character, its index, DECODE_KEY and the salt
                    // code.
                    values[index] = combine.invoke(null, mapped, index.toLong(), DECODE_KEY, salt.code) as Long
                    advanceMethod {
                        ReflectionHelper.loadClass(
                            AndroidCharacter.getMirror('0').code + 1604,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19,
                            View.resolveSize(0, 0).toChar(),
                        )
                    }.invoke(null, counter, counter)
                }
                // The second pass narrows each Long to Int and then to Char.
                val chars = CharArray(length)
                counter.position = 0
                while (counter.position < length) {
                    val index = counter.position
                    chars[index] = values[index].toInt().toChar()
                    advanceMethod {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        ReflectionHelper.loadClass(
                            1652 - TextUtils.indexOf("", "", 0, 0),
                            18 - TextUtils.lastIndexOf("", '0'),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        )
                    }.invoke(null, counter, counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Looks up the method that moves the decode counter forward.
        private fun advanceMethod(loadOwner: () -> Any): Method = cachedMethod(-788874457) {
            (loadOwner() as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
        }

        /**
         * Entries are keyed only by the int, so callers sharing a key get whichever method was
         * stored first. advanceMethod uses one key for both call sites, so only the first
         * loadOwner lambda that runs is used.
         */
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            val cache = ReflectionHelper.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        // Builds a reflective method name from the name table.
        private fun methodName(first: Int, second: Int, third: Byte): String {
            // The result has third*4+1 bytes. The first byte is second*3+98, and each later byte
            // is the previous one minus the next table entry.
            var position = 4 - first * 3
            val last = third * 4
            var current = second * 3 + 98
            val table = methodNameTable
            val bytes = ByteArray(last + 1)
            var index = -1
            // A null table changes the first byte and the starting position.
            if (table == null) {
                current = position - last
                position++
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                // With third equal to 0, this returns after the first byte and never reads the
                // table.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current -= table!![position]
                position++
            }
        }
    }
}
