package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

private fun screenNameFor(documentType: DocumentType): ScreenName = when (documentType) {
	DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
	DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
	DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
	else -> ScreenName.VALIDATION
}

private inline fun notifyIfChanged(current: SuggestionBoxModel?, previous: SuggestionBoxModel?, listener: (SuggestionBoxModel) -> Unit) {
	if (current != null && current != previous) listener(current)
}

private inline fun notifyIfInfoChanged(current: InfoModel?, previous: InfoModel?, listener: (InfoModel) -> Unit) {
	if (current != null && current != previous) listener(current)
}

private inline fun notifyIfNotShown(notShown: Boolean, wasNotShown: Boolean, listener: () -> Unit) {
	if (notShown && !wasNotShown) listener()
}

private inline fun notifyBooleanChange(current: Boolean, previous: Boolean, listener: (Boolean) -> Unit) {
	if (current != previous) listener(current)
}
