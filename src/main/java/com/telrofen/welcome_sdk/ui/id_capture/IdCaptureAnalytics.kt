/*
 * Turns ID capture UI changes and user events into analytics events sent through EventUtils, and
 * keeps ScreenNameHolder pointing at the current camera or help screen. trackUIStateUpdateIfNeeded
 * compares successive UI states and reports only the changed parts. handleCaptureUiEvent reads the
 * screen name set earlier to tell the front side from the back. Values gathered by storeEventValue
 * stay in memory until sendUploadComplete attaches them to its event and clears them.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Each side maps to its own camera screen; any other DocumentType, such as NONE, falls back to
 * VALIDATION.
 */
private fun screenNameFor(documentType: DocumentType): ScreenName = when (documentType) {
	DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
	DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
	DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
	else -> ScreenName.VALIDATION
}

/**
 * A null model or one equal to the previous model sends nothing, so a suggestion that stays on
 * screen across states counts only once.
 */
private inline fun notifyIfChanged(current: SuggestionBoxModel?, previous: SuggestionBoxModel?, listener: (SuggestionBoxModel) -> Unit) {
	if (current != null && current != previous) listener(current)
}

/**
 * Same rule as notifyIfChanged, applied to InfoModel.
 */
private inline fun notifyIfInfoChanged(current: InfoModel?, previous: InfoModel?, listener: (InfoModel) -> Unit) {
	if (current != null && current != previous) listener(current)
}

/**
 * Fires only on the false-to-true edge; staying true or turning false does nothing.
 */
private inline fun notifyIfNotShown(notShown: Boolean, wasNotShown: Boolean, listener: () -> Unit) {
	if (notShown && !wasNotShown) listener()
}

/**
 * Passes the new value only when it flips, e.g. previous false and current true calls
 * listener(true).
 */
private inline fun notifyBooleanChange(current: Boolean, previous: Boolean, listener: (Boolean) -> Unit) {
	if (current != previous) listener(current)
}

/**
 * Reports what happens on the ID capture screen: the screen shown for each side, the failed
 * attempts (each suggestion the frame gets), the help screen, the switch to manual capture, the
 * first detected frame and the uploads. The values stored meanwhile go with the upload event.
 */
class IdCaptureAnalytics internal constructor(
	private val repository: IncodeWelcomeRepository,
	private val screenNameHolder: ScreenNameHolder,
) {
	/**
	 * Keeps insertion order and duplicates; only sendUploadComplete empties it.
	 */
	private val storedEventValues = mutableListOf<String>()

	/** Keeps a value (an abort reason, a switch to manual capture...) for the next upload event. */
	fun storeEventValue(value: String?) {
		// Null values are dropped, and a repeated value is stored again.
		if (value != null) storedEventValues.add(value)
	}

	/**
	 * The document type comes from the new state, so the screen and the failed attempt are
	 * attributed to the side now being captured.
	 */
	fun trackUIStateUpdateIfNeeded(old: CaptureUiState, new: CaptureUiState) {
		val documentType = new.captureFrameSpec.documentType
		notifyIfInfoChanged(new.infoModel, old.infoModel) {
			screenNameHolder.updateScreen(screenNameFor(documentType))
		}
		notifyIfChanged(new.suggestionBoxModel, old.suggestionBoxModel) {
			EventUtils.sendEvent(repository, attemptFailedEvent(documentType), Modules.ID, screenNameFor(documentType))
		}
	}

	fun handleCaptureUiEvent(event: IdCaptureUiEvent) {
		// The side comes from the screen name last set, so back-ID help is reported only after
		// BACK_ID_CAMERA_CAPTURE or BACK_ID_HELP was set; any other screen, passport included,
		// counts as front.
		val side = screenNameHolder.state.value
		val isBack = side == ScreenName.BACK_ID_CAMERA_CAPTURE || side == ScreenName.BACK_ID_HELP
		when (event) {
			IdCaptureUiEvent.HelpClicked -> {
				// The event carries the screen before the switch, and only then is the help screen
				// set.
				EventUtils.sendEvent(repository, if (isBack) Event.NEED_HELP_BACK_ID else Event.NEED_HELP_FRONT_ID, Modules.ID, side)
				screenNameHolder.updateScreen(if (isBack) ScreenName.BACK_ID_HELP else ScreenName.FRONT_ID_HELP)
			}
			IdCaptureUiEvent.HelpCloseClicked -> {
				EventUtils.sendEvent(repository, if (isBack) Event.CLOSE_NEED_HELP_BACK_ID else Event.CLOSE_NEED_HELP_FRONT_ID, Modules.ID, side)
				// Closing help returns to the camera screen of the same side; from a passport
				// screen this sets FRONT_ID_CAMERA_CAPTURE.
				screenNameHolder.updateScreen(if (isBack) ScreenName.BACK_ID_CAMERA_CAPTURE else ScreenName.FRONT_ID_CAMERA_CAPTURE)
			}
			else -> Unit
		}
	}

	/** The permission onboarding's events: [Event] names none of them, so none is sent; its screens go through the [ScreenNameHolder]. */
	fun handlePermissionOnboardingEvent(event: PermissionOnboardingEvent) = Unit

	/**
	 * Every type other than BACK_ID, passport included, reports the front-side event; the category
	 * key is left out when idCategory is null.
	 */
	fun sendSwitchToManualEvent(documentType: DocumentType, idCategory: IdCategory?, idType: IdScan.IdType) {
		val event = if (documentType == DocumentType.BACK_ID) Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID else Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
		val values = hashMapOf<String, Any>(
			EventValues.SCREEN_NAME.value to screenNameFor(documentType).name,
			KEY_ID_TYPE to idType.name,
		)
		if (idCategory != null) values[KEY_ID_CATEGORY] = idCategory.name
		EventUtils.sendEvent(repository, event, Modules.ID, values)
	}

	fun sendCaptureFrameDetected(detected: DocumentAnalysisEvent.BoundsDetected) {
		// The screen name is taken from the holder, not from the event, and captureInfo is sent as
		// its toString text.
		EventUtils.sendIdDetectedEvent(repository, screenNameHolder.state.value, detected.captureInfo.toString())
	}

	/** Reports the upload of a side, with the values stored since the last one. */
	fun sendUploadComplete(documentType: DocumentType) {
		val event = when (documentType) {
			DocumentType.FRONT_ID, DocumentType.PASSPORT -> Event.FRONT_ID_UPLOAD_SUCCEEDED
			DocumentType.BACK_ID -> Event.BACK_ID_UPLOAD_SUCCEEDED
			else -> Event.DOCUMENT_UPLOAD_SUCCEEDED
		}
		val values = hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenNameFor(documentType).name)
		// The list is copied before clearing, so the event keeps the values; with none stored the
		// ERROR_STATES key is omitted. Example: storing "a" and "b" and then uploading the front
		// sends [a, b], and the next upload sends no list.
		if (storedEventValues.isNotEmpty()) {
			values[EventValues.ERROR_STATES.value] = storedEventValues.toList()
			storedEventValues.clear()
		}
		EventUtils.sendEvent(repository, event, Modules.ID, values)
	}

	/**
	 * Passport attempts share the front-ID event; NONE and any other type use the generic document
	 * event.
	 */
	private fun attemptFailedEvent(documentType: DocumentType): Event = when (documentType) {
		DocumentType.FRONT_ID, DocumentType.PASSPORT -> Event.FRONT_ID_ATTEMPT_FAILED
		DocumentType.BACK_ID -> Event.BACK_ID_ATTEMPT_FAILED
		else -> Event.DOCUMENT_ATTEMPT_FAILED
	}

	private companion object {
		const val KEY_ID_TYPE = "idType"
		const val KEY_ID_CATEGORY = "idCategory"
	}
}
