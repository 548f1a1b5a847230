package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

// Hint shown while the given side of the document is being captured
private fun generateInfoModel(documentType: DocumentType): InfoModel {
    val fillTheFrame = when (documentType) {
        DocumentType.FRONT_ID -> R.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID -> R.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else -> R.string.onboard_sdk_id_capture_fill_the_frame_passport
    }
    val infoModel = InfoModel(
        InfoModel.InfoModelType.FILL_THE_FRAME,
        fillTheFrame,
        R.string.onboard_sdk_id_capture_hint_photo_will_be_taken)
    return infoModel
}
