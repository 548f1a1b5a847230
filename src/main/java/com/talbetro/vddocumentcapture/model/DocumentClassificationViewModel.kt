/*
 * Keeps the document capture and classification state in a SavedStateHandle so that it survives
 * recreation and process death. Each property reads and writes one string key. Enum values are
 * stored as ordinals and rebuilt through values(). Missing keys fall back to a default, or to null
 * for paths and lists.
 */
package com.talbetro.vddocumentcapture.model

import android.content.pm.ActivityInfo
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import app.sydevio.SydeVioState
import app.mvp.ConfigurableViewModel
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration
import com.talbetro.vddocumentcapture.document.DocumentFace
import com.talbetro.vddocumentcapture.other.VDEnums.VDCaptureType

/**
 * ViewModel class for editing data, that is related to document classification.
 */
@Keep
class DocumentClassificationViewModel(state: SavedStateHandle, configuration: VDDocumentConfiguration) : ConfigurableViewModel<VDDocumentConfiguration>(state, configuration) {
	/**
	 * The saved value is an index into VDCaptureType.values(), so reordering the constants would
	 * change what earlier saved ordinals mean. An unset key yields VD_OBVERSE_WITHOUT_FLASH.
	 */
	var captureType: VDCaptureType
		get() = VDCaptureType.values()[state["CAPTURE_TYPE"] ?: VDCaptureType.VD_OBVERSE_WITHOUT_FLASH.ordinal]
		set(value) {
			state["CAPTURE_TYPE"] = value.ordinal
		}

	var checkImagePath: String?
		get() = state["CHECK_IMAGE_PATH"]
		set(value) {
			state["CHECK_IMAGE_PATH"] = value
		}

	var currentAction: Class<*>?
		get() = state["CURRENT_ACTION"]
		set(value) {
			state["CURRENT_ACTION"] = value
		}

	/**
	 * The cut paths live under their own keys, separate from the plain capture paths further down,
	 * so setting one kind never overwrites the other.
	 */
	var cutObverseFlashPath: String?
		get() = state["CUT_OBVERSE_FLASH_PATH"]
		set(value) {
			state["CUT_OBVERSE_FLASH_PATH"] = value
		}

	var cutObversePath: String?
		get() = state["CUT_OBVERSE_PATH"]
		set(value) {
			state["CUT_OBVERSE_PATH"] = value
		}

	var cutReverseFlashPath: String?
		get() = state["CUT_REVERSE_FLASH_PATH"]
		set(value) {
			state["CUT_REVERSE_FLASH_PATH"] = value
		}

	var cutReversePath: String?
		get() = state["CUT_REVERSE_PATH"]
		set(value) {
			state["CUT_REVERSE_PATH"] = value
		}

	/**
	 * With OBVERSE at index 0 and REVERSE at 1, an unset key and a stored 0 both read back as
	 * OBVERSE.
	 */
	var documentFace: DocumentFace
		get() = DocumentFace.values()[state["DOCUMENT_FACE"] ?: DocumentFace.OBVERSE.ordinal]
		set(value) {
			state["DOCUMENT_FACE"] = value.ordinal
		}

	/**
	 * Reads null, not an empty list, until the list is first set.
	 */
	var documents: List<String>?
		get() = state["DOCUMENTS"]
		set(value) {
			state["DOCUMENTS"] = value
		}

	/**
	 * An unset key defaults to CALCULATING_AWAITING through the same ordinal lookup.
	 */
	var genericDocumentState: SydeVioState
		get() = SydeVioState.values()[state["GENERIC_DOCUMENT_STATE"] ?: SydeVioState.CALCULATING_AWAITING.ordinal]
		set(value) {
			state["GENERIC_DOCUMENT_STATE"] = value.ordinal
		}

	var hasBrights: Boolean
		get() = state["HAS_BRIGHTS"] ?: false
		set(value) {
			state["HAS_BRIGHTS"] = value
		}

	var obverseFlashPath: String?
		get() = state["OBVERSE_FLASH_PATH"]
		set(value) {
			state["OBVERSE_FLASH_PATH"] = value
		}

	var obversePath: String?
		get() = state["OBVERSE_PATH"]
		set(value) {
			state["OBVERSE_PATH"] = value
		}

	var reverseFlashPath: String?
		get() = state["REVERSE_FLASH_PATH"]
		set(value) {
			state["REVERSE_FLASH_PATH"] = value
		}

	var reversePath: String?
		get() = state["REVERSE_PATH"]
		set(value) {
			state["REVERSE_PATH"] = value
		}

	/**
	 * Holds an ActivityInfo orientation constant, with portrait as the default.
	 */
	var screenOrientation: Int
		get() = state["SCREEN_ORIENTATION"] ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		set(value) {
			state["SCREEN_ORIENTATION"] = value
		}

	var shouldCaptureReverse: Boolean
		get() = state["SHOULD_CAPTURE_REVERSE"] ?: false
		set(value) {
			state["SHOULD_CAPTURE_REVERSE"] = value
		}

	var isBlurry: Boolean
		get() = state["IS_BLURRY"] ?: false
		set(value) {
			state["IS_BLURRY"] = value
		}

	/**
	 * The key is FLIP_ANIMATION_HAS_PLAYED, not the property name, so renaming the property must
	 * keep this key for saved state to still read back.
	 */
	var alreadyFlipped: Boolean
		get() = state["FLIP_ANIMATION_HAS_PLAYED"] ?: false
		set(value) {
			state["FLIP_ANIMATION_HAS_PLAYED"] = value
		}
}
