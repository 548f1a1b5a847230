/*
 * Holds the ID capture screen's state as one immutable value, and builds each next state with pure
 * functions that copy the previous state and set or clear a few fields. A capture starts with
 * PreInit, which clears the transient fields, then Init, which adds the fill-the-frame hint.
 * During scanning the state moves through the suggestion errors, ErrorFillTheFrame, the
 * TakingPhoto countdown, the flash, AnalyzingDocument and one of the processed messages. The
 * manual-capture, problem and help functions can step in along the way. generateInfoModel supplies
 * the hint for Init, ErrorFillTheFrame and ChangeDocumentType, so all three show the same text for
 * a given document type.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

// Hint shown while the given side of the document is being captured
private fun generateInfoModel(documentType: DocumentType): InfoModel {
    // Picks the hint title by document side. PASSPORT, and any type other than FRONT_ID or
    // BACK_ID, gets the passport text. For example, BACK_ID gets the back-of-ID text.
    val fillTheFrame = when (documentType) {
        DocumentType.FRONT_ID -> R.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> R.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> R.string.onboard_sdk_id_capture_fill_the_frame_passport
    }
    // The title varies with the document type, while the subtitle is the same "photo will be
    // taken" text for every type.
    val infoModel = InfoModel(
        InfoModel.InfoModelType.FILL_THE_FRAME,
        fillTheFrame,
        R.string.onboard_sdk_id_capture_hint_photo_will_be_taken)
    return infoModel
}

/**
 * What the ID capture screen shows: the frame the document must fill, the hint above it, the
 * suggestion box (what is wrong with the frame), the bottom button, the help screen, the photo
 * countdown and flash, the analysis progress and the error. Each screen step is built by one of
 * the companion's functions from the state before it.
 */
data class CaptureUiState(
    val captureFrameSpec: CaptureFrameSpec = CaptureFrameSpec(),
    val infoModel: InfoModel? = null,
    val suggestionBoxModel: SuggestionBoxModel? = null,
    val bottomButton: BottomButton? = null,
    val isHelpVisible: Boolean = false,
    val autoCaptureCountdown: Int? = null,
    val showFlash: Boolean = false,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val analyzedImage: ImageBitmap? = null,
    @StringRes val processedScanMessage: Int? = null,
    val enableAgeAssuranceResult: Boolean = false,
    val error: IdCapturePresentableError? = null,
) {

    /** The size of the capture frame: the document's shape, its orientation and a scale. */
    data class CaptureFrameSpec(
        val documentType: DocumentType = DocumentType.FRONT_ID,
        val vertical: Boolean = false,
        val multiplier: Float = 1f,
    ) {
        companion object {
            /**
             * Sets only the type and the orientation, so multiplier keeps its default of 1f.
             */
            fun from(documentType: DocumentType, vertical: Boolean): CaptureFrameSpec =
                CaptureFrameSpec(documentType = documentType, vertical = vertical)
        }
    }

    /**
     * Set to MANUAL_CAPTURE by TakePhotoManually and to the error's action button by
     * ErrorThereWasAProblem. CloseHelpScreen replaces it with whatever its caller passes, and the
     * processed steps clear it to null.
     */
    enum class BottomButton {
        Default,
        NoConnection,
        MANUAL_CAPTURE,
    }

    /** The steps that start a capture: the camera starting (PreInit), then scanning (Init). */
    object StateFactory {
        /**
         * Clears every transient field, including the hint, but keeps bottomButton, isHelpVisible
         * and enableAgeAssuranceResult from the given state.
         */
        fun PreInit(state: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState =
            state.copy(
                captureFrameSpec = spec,
                infoModel = null,
                suggestionBoxModel = null,
                autoCaptureCountdown = null,
                showFlash = false,
                analyzingDocumentModel = null,
                analyzedImage = null,
                processedScanMessage = null,
                error = null,
            )

        /**
         * Builds on PreInit, adds the hint for the spec's document type and hides the help screen.
         * bottomButton is still carried over from the given state.
         */
        fun Init(state: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState =
            PreInit(state, spec).copy(infoModel = generateInfoModel(spec.documentType), isHelpVisible = false)
    }

    companion object {
        /**
         * Every default: a horizontal FRONT_ID frame at multiplier 1f, no hint, no button and no
         * error.
         */
        val InitialState: CaptureUiState = CaptureUiState()

        /**
         * Gives the same result as StateFactory.Init, under a lowercase name.
         */
        fun init(state: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState = StateFactory.Init(state, spec)

        /** Back to scanning after the help screen's "let's scan". */
        fun Init(state: CaptureUiState): CaptureUiState = StateFactory.Init(state, state.captureFrameSpec)

        /**
         * Showing a suggestion also cancels any running countdown and flash, so a problem found
         * mid-countdown stops the automatic capture display. The hint is left as it was.
         */
        private fun withSuggestion(state: CaptureUiState, suggestion: SuggestionBoxModel): CaptureUiState =
            state.copy(suggestionBoxModel = suggestion, autoCaptureCountdown = null, showFlash = false)

        /**
         * All six suggestion errors share the same pattern: a title, a subtitle and an
         * illustration, passed through withSuggestion. The caller decides which one applies.
         */
        fun ErrorBlurryId(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_id_blurry,
                R.string.onboard_sdk_id_capture_box_hint_id_blurry_subtitle,
                R.drawable.onboard_sdk_id_capture_help_blur
            )
        )

        fun ErrorGlareId(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_id_glare,
                R.string.onboard_sdk_id_capture_box_hint_id_glare_subtitle,
                R.drawable.onboard_sdk_warn_glare
            )
        )

        fun ErrorTooDark(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_id_too_dark,
                R.string.onboard_sdk_id_capture_box_hint_id_too_dark_subtitle,
                R.drawable.onboard_sdk_warn_dark
            )
        )

        fun ErrorMisalignedId(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_id_not_aligned,
                R.string.onboard_sdk_id_capture_box_hint_id_not_aligned_subtitle,
                R.drawable.onboard_sdk_id_capture_help_align
            )
        )

        /**
         * Front and back variants differ only in their texts and in which side of the ID the
         * illustration shows.
         */
        fun ErrorWrongIdSideFront(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_wrong_id_side_front,
                R.string.onboard_sdk_id_capture_box_hint_wrong_id_side_front_subtitle,
                R.drawable.onboard_sdk_id_capture_hint_id
            )
        )

        fun ErrorWrongIdSideBack(state: CaptureUiState): CaptureUiState = withSuggestion(
            state, SuggestionBoxModel(
                R.string.onboard_sdk_id_capture_box_hint_wrong_id_side_back,
                R.string.onboard_sdk_id_capture_box_hint_wrong_id_side_back_subtitle,
                R.drawable.onboard_sdk_id_capture_hint_id_back
            )
        )

        /** The document does not fill the frame: the suggestion goes, and the hint says so when [showHint]. */
        fun ErrorFillTheFrame(state: CaptureUiState, showHint: Boolean): CaptureUiState =
            state.copy(
                suggestionBoxModel = null,
                autoCaptureCountdown = null,
                infoModel = if (showHint) generateInfoModel(state.captureFrameSpec.documentType) else state.infoModel,
            )

        /** The frame is good: the photo is taken when [count] reaches zero. */
        fun TakingPhoto(state: CaptureUiState, count: Int): CaptureUiState =
            state.copy(
                suggestionBoxModel = null,
                autoCaptureCountdown = count,
                infoModel = InfoModel(
                    InfoModel.InfoModelType.TAKING_PHOTO,
                    R.string.onboard_sdk_id_capture_hint_taking_photo,
                    R.string.onboard_sdk_id_capture_hint_do_not_move
                ),
            )

        /**
         * The flash replaces the countdown. The TAKING_PHOTO hint set by TakingPhoto stays in
         * place.
         */
        fun TakingPhotoFlash(state: CaptureUiState): CaptureUiState =
            state.copy(autoCaptureCountdown = null, showFlash = true)

        /**
         * Switches to manual capture. The countdown, flash and suggestion are cleared, and the
         * caller supplies the frame spec and the help visibility. The hint and any earlier error
         * are kept.
         */
        fun TakePhotoManually(state: CaptureUiState, spec: CaptureFrameSpec, isHelpVisible: Boolean): CaptureUiState =
            state.copy(
                captureFrameSpec = spec,
                bottomButton = BottomButton.MANUAL_CAPTURE,
                suggestionBoxModel = null,
                autoCaptureCountdown = null,
                showFlash = false,
                isHelpVisible = isHelpVisible,
            )

        /**
         * The bottom button comes from the error itself, and any analysis progress and analysed
         * photo are dropped. The hint and processedScanMessage stay as they were.
         */
        fun ErrorThereWasAProblem(
            state: CaptureUiState,
            error: IdCapturePresentableError,
            spec: CaptureFrameSpec,
        ): CaptureUiState =
            state.copy(
                captureFrameSpec = spec,
                error = error,
                bottomButton = error.getActionButton(),
                suggestionBoxModel = null,
                autoCaptureCountdown = null,
                showFlash = false,
                analyzingDocumentModel = null,
                analyzedImage = null,
            )

        /**
         * Changes only the help flag, so every other field is still there when the help screen
         * closes.
         */
        fun HelpScreen(state: CaptureUiState): CaptureUiState = state.copy(isHelpVisible = true)

        /**
         * Passing null removes the bottom button.
         */
        fun CloseHelpScreen(state: CaptureUiState, bottomButton: BottomButton?): CaptureUiState =
            state.copy(isHelpVisible = false, bottomButton = bottomButton)

        /**
         * Equality is checked first, so a repeated report of the same side leaves the state
         * untouched.
         */
        fun ChangeDocumentType(state: CaptureUiState, documentType: DocumentType): CaptureUiState =
            if (state.captureFrameSpec.documentType == documentType) {
                // Returns the same instance. The hint is not regenerated, so a TAKING_PHOTO hint,
                // for example, survives.
                state
            } else {
                // Keeps the orientation and multiplier and swaps in the hint for the new type. For
                // example, a FRONT_ID state given BACK_ID gets the back-of-ID hint.
                state.copy(
                    captureFrameSpec = state.captureFrameSpec.copy(documentType = documentType),
                    infoModel = generateInfoModel(documentType),
                )
            }

        /** The photo is being analysed: the progress starts at zero, the photo shows when [showImage]. */
        fun CaptureUiState.AnalyzingDocument(
            bitmap: ImageBitmap,
            showImage: Boolean,
            isAgeAssuranceUXEnabled: Boolean,
        ): CaptureUiState =
            copy(
                suggestionBoxModel = null,
                infoModel = null,
                showFlash = false,
                autoCaptureCountdown = null,
                analyzingDocumentModel = AnalyzingDocumentModel(R.string.onboard_sdk_id_capture_analyzing, 0f),
                analyzedImage = if (showImage) bitmap else null,
                enableAgeAssuranceResult = isAgeAssuranceUXEnabled,
            )

        /**
         * Clears the analysis progress, photo, suggestion, hint and bottom button, then shows the
         * given message. The error, help flag and frame spec are left as they were.
         */
        private fun processed(state: CaptureUiState, @StringRes message: Int): CaptureUiState =
            state.copy(
                analyzingDocumentModel = null,
                analyzedImage = null,
                suggestionBoxModel = null,
                infoModel = null,
                bottomButton = null,
                processedScanMessage = message,
            )

        /** The front is processed and the back comes next. */
        fun processedScanBack(state: CaptureUiState): CaptureUiState =
            processed(state, R.string.onboard_sdk_id_capture_now_capture_back)

        /** The front of a single-sided document is processed. */
        fun processedScanFront(state: CaptureUiState): CaptureUiState =
            processed(state, R.string.onboard_sdk_id_capture_successfully_processed)

        /** The last side is processed and the flow continues. */
        fun processedScanContinue(state: CaptureUiState): CaptureUiState =
            processed(state, R.string.onboard_sdk_id_capture_now_capture_continue)
    }
}
