/*
 * Presenter for the photo review screen. It finds image files in the repository's images directory
 * and sends events through the repository. Temporary files are deleted only for the address,
 * medical and other-document types, while the image shown is the rounded variant of each
 * document's filename.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository
) : ReviewPhotoContract.Presenter {

    override fun deleteTempFiles(documentType: DocumentType) {
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT,
            DocumentType.MEDICAL_DOC,
            DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2,
            DocumentType.OTHER_DOCUMENT_3 -> {
                // This deletes the plain image filename, not the rounded file that getImageFile
                // resolves.
                FileUtils.deleteFile(repository.getImagesDirectory(), documentType.getImageFilename())
            }
            else -> {
                // Other document types keep their files
            }
        }
    }

    override fun getImageFile(documentType: DocumentType): File =
        FileUtils.resolveFile(repository.getImagesDirectory(), documentType.getRoundedImageFilename())

    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        // The screen name, keyed by the SCREEN_NAME event value, is the only parameter sent.
        val params = HashMap<String, Any>()
        params[EventValues.SCREEN_NAME.value] = screenName.name
        EventUtils.sendEvent(repository, event, module, params)
    }
}
