/*
 * Turns any Throwable raised during ID capture into a presentable error that carries string
 * resource ids for a title and a subtitle, plus the bottom-button variant to show. The companion's
 * from() is the entry point: it checks whether the throwable is an IdCaptureUploadError, then
 * whether it is a no-connectivity exception, and otherwise falls back to the unknown-server-error
 * text. Upload errors get their subtitle from errorMessageRes, one subtype at a time. The original
 * throwable is kept as wrappedCause and exposed through the overridden cause property, so callers
 * can still inspect the underlying failure.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

/**
 * from() never passes titleRes, so every instance it builds uses the default generic title and
 * only the subtitle and button differ; buttonAction stays Default unless the connectivity branch
 * sets it.
 */
class IdCapturePresentableError(
    private val wrappedCause: Throwable?,
    @StringRes private val titleRes: Int = R.string.onboard_sdk_id_capture_error_title,
    @StringRes private val subtitleRes: Int,
    private val buttonAction: CaptureUiState.BottomButton =
        CaptureUiState.BottomButton.Default
) : Throwable() {

    /**
     * Overrides Throwable.cause so the wrapped failure (upload error, connectivity exception or
     * any other throwable) is what callers see as the cause.
     */
    override val cause: Throwable?
        get() {
            val i = spoofCounter + 53
            maskCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return wrappedCause
        }

    /**
     * Returns a resource id, not text; the caller resolves it against its own resources.
     */
    @StringRes
    fun getTitle(): Int {
        maskCounter = (spoofCounter + 47) % 128
        val i = maskCounter + 107
        spoofCounter = i % 128
        if (i % 2 == 0) {
            val i2 = 18 / 0
        }
        return titleRes
    }

    @StringRes
    fun getSubtitle(): Int {
        spoofCounter = (maskCounter + 105) % 128
        return subtitleRes
    }

    fun getActionButton(): CaptureUiState.BottomButton {
        val i = spoofCounter + 35
        maskCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return buttonAction
    }

    companion object {
        // Call counters; the parity of their sums guards several branches
        private var spoofCounter = 1
        private var maskCounter = (spoofCounter + 57) % 128
        private var buildCounter = 1
        private var cameraCounter = 0

        /**
         * An exhaustive when over the sealed IdCaptureUploadError subtypes, so adding a subtype
         * forces a new branch here. Each subtype gets its own subtitle except RetryCountLimit,
         * which shares the unknown-server-error text used by the fallback in from().
         */
        @StringRes
        private fun errorMessageRes(e: IdCaptureUploadError): Int = when (e) {
            is IdCaptureUploadError.Glare -> R.string.onboard_sdk_id_capture_error_glare
            is IdCaptureUploadError.Blur -> {
                val i = cameraCounter + 93
                buildCounter = i % 128
                if (i % 2 == 0) {
                    val onboard_sdk_id_capture_error_blur = R.string.onboard_sdk_id_capture_error_blur
                    val i1 = 41 / 0
                    onboard_sdk_id_capture_error_blur
                } else R.string.onboard_sdk_id_capture_error_blur
            }
            is IdCaptureUploadError.NoDocumentDetected -> R.string.onboard_sdk_id_capture_error_missing_document
            is IdCaptureUploadError.WrongSide -> {
                cameraCounter = (buildCounter + 125) % 128
                val wrongEnvironmentSide = R.string.onboard_sdk_id_capture_error_side
                wrongEnvironmentSide
            }
            is IdCaptureUploadError.UnacceptableId -> {
                val i = buildCounter + 35
                cameraCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                R.string.onboard_sdk_id_capture_error_unacceptable
            }
            is IdCaptureUploadError.Shadow -> R.string.onboard_sdk_id_capture_error_shadow
            is IdCaptureUploadError.Readability -> {
                val i = buildCounter + 1
                cameraCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                R.string.onboard_sdk_id_capture_error_readability
            }
            is IdCaptureUploadError.RetryCountLimit -> {
                buildCounter = (cameraCounter + 5) % 128
                R.string.onboard_sdk_unknown_server_error
            }
        }

        /**
         * Branches are tried in order and the first match wins, so an IdCaptureUploadError always
         * takes the upload-error path, even if it would also pass the connectivity check.
         */
        fun from(
            throwable: Throwable
        ): IdCapturePresentableError =
            when {
                throwable is IdCaptureUploadError -> {
                    IdCapturePresentableError(
                        wrappedCause = throwable,
                        subtitleRes = errorMessageRes(throwable)
                    ).also { cameraCounter = (buildCounter + 1) % 128 }
                }
                // The only branch that switches the bottom button to NoConnection; the other two
                // keep Default.
                throwable.isNoConnectivityException() -> IdCapturePresentableError(
                    wrappedCause = throwable,
                    subtitleRes = R.string.onboard_sdk_no_internet_connection,
                    buttonAction = CaptureUiState.BottomButton.NoConnection
                ).also {
                    val i = cameraCounter + 11
                    buildCounter = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                }
                else -> {
                    // Any other failure ends up here with the generic unknown-server-error
                    // subtitle.
                    IdCapturePresentableError(
                        wrappedCause = throwable,
                        subtitleRes = R.string.onboard_sdk_unknown_server_error
                    )
                }
            }
    }
}
