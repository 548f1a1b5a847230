package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

/**
 * Pairs the view and presenter interfaces of the screen where the user reviews a captured photo.
 */
class ReviewPhotoContract {
    interface View : BaseView

    interface Presenter {
        /** Deletes the temporary image of the given document type, for the types that keep none. */
        fun deleteTempFiles(documentType: DocumentType)

        /** The (rounded) image file shown for review. */
        fun getImageFile(documentType: DocumentType): File

        fun sendEvent(event: Event, module: Modules, screenName: ScreenName)
    }
}
