/*
 * Turns a DocumentType into the texts, drawables and Lottie raw resources that ScreenConfig shows
 * for each validation state. Titles are built as TextWrapper around a ParameterizedStringRes,
 * whose arguments come from getDocumentNames.
 */
package app.documentvalidation

import app.imageloader.ParameterizedStringRes
import app.imageloader.TextWrapper
import com.cydaza.rider.R
import document.DocumentType

fun getUploadingTitle(documentType: DocumentType): TextWrapper {
    return TextWrapper(ParameterizedStringRes(R.string.validation_capture_uploading_title, getDocumentNames(documentType)))
}


fun getUploadingSubtitle(documentType: DocumentType): TextWrapper {
    return TextWrapper(ParameterizedStringRes(R.string.document_validation_uploading_subtitle, getDocumentNames(documentType)))
}


/**
 * Shown by UploadingState while the file uploads.
 */
fun getDocumentIconRes(documentType: DocumentType): Int {
    return when (documentType) {
        DocumentType.ID -> R.drawable.il_dni
        DocumentType.DRIVER_LICENCE -> R.drawable.il_driving_license
        DocumentType.SELFIE -> R.drawable.il_selfie
    }
}


/**
 * Plays in VerifyingState in place of a static image.
 */
fun getDocumentAnimationRes(documentType: DocumentType): Int {
    return when (documentType) {
        DocumentType.ID -> R.raw.lottie_idcard
        DocumentType.DRIVER_LICENCE -> R.raw.lottie_driving_license
        DocumentType.SELFIE -> R.raw.lottie_selfie
    }
}


/**
 * ScreenConfig calls this with the next document type to fill the main button, not with the
 * document that was just uploaded.
 */
fun getAddDocumentButtonText(documentType: DocumentType): Int {
    return when (documentType) {
        DocumentType.ID -> R.string.document_validation_verifying_add_drive_document_button
        DocumentType.DRIVER_LICENCE -> R.string.document_validation_verifying_add_drive_license_button
        DocumentType.SELFIE -> R.string.document_validation_verifying_add_selfie_button
    }
}


/**
 * Returns the string resource ids passed as the title's parameters. ID and DRIVER_LICENCE share
 * one generic name, so their uploading, error and verifying titles read the same.
 */
fun getDocumentNames(documentType: DocumentType): Array<Int> {
    return when (documentType) {
        DocumentType.ID, DocumentType.DRIVER_LICENCE -> arrayOf(R.string.generic_document)
        DocumentType.SELFIE -> arrayOf(R.string.generic_selfie)
    }
}


fun getUploadErrorTitle(documentType: DocumentType): TextWrapper {
    return TextWrapper(ParameterizedStringRes(R.string.document_validation_uploading_error_title, getDocumentNames(documentType)))
}


/**
 * The title depends on whether another document follows. For (ID, SELFIE) it is the verifying
 * document title with generic_document; for (SELFIE, ID) it is the selfie title; for any type with
 * null it is the capture verifying title.
 */
fun getVerifyingTitle(documentType: DocumentType, nextDocumentType: DocumentType?): TextWrapper {
    return if (nextDocumentType != null) {
        when (documentType) {
            DocumentType.SELFIE -> TextWrapper(ParameterizedStringRes(R.string.document_validation_verifying_selfie_title, getDocumentNames(documentType)))
            else -> TextWrapper(ParameterizedStringRes(R.string.document_validation_verifying_document_title, getDocumentNames(documentType)))
        }
    } else {
        TextWrapper(ParameterizedStringRes(R.string.validation_capture_verifying_title, getDocumentNames(documentType)))
    }
}
