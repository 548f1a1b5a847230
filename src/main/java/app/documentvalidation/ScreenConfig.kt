/*
 * Describes each document validation screen state as a fixed set of texts, flags and resources.
 * The screen receives this set through DocumentValidationScreen.setScreenConfiguration. Each
 * subclass computes every field from its document type once, in its constructor, using the mapper
 * functions. In the three states shown, exactly one of image and animationRes is set.
 */
package app.documentvalidation

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import document.DocumentType
import extensions.isNotNull

sealed class ScreenConfig(
    val title: TextWrapper,
    val subtitle: TextWrapper,
    val showProgressBar: Boolean,
    val showCloseButton: Boolean,
    @DrawableRes val image: Int?,
    @RawRes val animationRes: Int?,
    @StringRes val mainButtonText: Int?,
    @StringRes val secondaryButtonText: Int?,
) {

    /**
     * Shows a progress bar and the document icon, and offers no buttons and no close button.
     */
    class UploadingState(private val documentType: DocumentType) : ScreenConfig(
        title = getUploadingTitle(documentType),
        subtitle = getUploadingSubtitle(documentType),
        showProgressBar = true,
        showCloseButton = false,
        image = getDocumentIconRes(documentType),
        animationRes = null,
        mainButtonText = null,
        secondaryButtonText = null,
    )

    /**
     * The buttons depend on nextDocumentType. For (ID, SELFIE), the main button is
     * add_selfie_button and the secondary button is the status list. For (ID, null), the main
     * button is the status list and there is no secondary button.
     */
    class VerifyingState(
        private val documentType: DocumentType, private val nextDocumentType: DocumentType?
    ) : ScreenConfig(
        title = getVerifyingTitle(documentType, nextDocumentType),
        subtitle = TextWrapper(R.string.document_validation_verifying_subtitle),
        showProgressBar = false,
        showCloseButton = false,
        image = null,
        animationRes = getDocumentAnimationRes(documentType),
        mainButtonText = if (nextDocumentType.isNotNull()) getAddDocumentButtonText(nextDocumentType!!) else R.string.document_validation_verifying_status_list_button,
        secondaryButtonText = if (nextDocumentType != null) R.string.document_validation_verifying_status_list_button else null
    )

    /**
     * The only state shown with a close button. It offers retry as the main button and contacting
     * support as the secondary button.
     */
    class UploadErrorState(private val documentType: DocumentType) : ScreenConfig(
        title = getUploadErrorTitle(documentType),
        subtitle = TextWrapper(R.string.document_validation_uploading_error_subtitle),
        showProgressBar = false,
        showCloseButton = true,
        image = R.drawable.il_document_error,
        animationRes = null,
        mainButtonText = R.string.general_retry,
        secondaryButtonText = R.string.document_validation_uploading_error_contact_button
    )

}
