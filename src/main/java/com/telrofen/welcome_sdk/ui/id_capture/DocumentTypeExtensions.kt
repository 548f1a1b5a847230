package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

internal fun DocumentType.toValidationPhase(): ValidationPhase {
    val outcome = when(this){
        DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
        DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
        else -> ValidationPhase.SCAN_ID_FRONT
}
    return outcome
}

/** The side being shown, as the analyzer read it: a passport, else the back or the front of an ID. */
internal fun getDocumentType(event: DocumentAnalysisEvent.IdTypeExtracted): DocumentType = when {
    event.idType.equals("passport", ignoreCase = true) -> DocumentType.PASSPORT
    event.side == Side.BACK -> DocumentType.BACK_ID
    else -> DocumentType.FRONT_ID
}
