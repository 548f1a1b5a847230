/*
 * Suspending upload step: it gets an injection detection result from the view model, then passes
 * it with the selected ID type, document type, capture mode and bitmap to storeAndUpload and
 * returns that IdScanResult.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.CoroutineScope

internal class IdCaptureViewModelStartDocumentUploadResult(
	private val viewModel: IdCaptureViewModel,
	private val bitmap: Bitmap
) : suspend (CoroutineScope) -> IdScanResult {

	override suspend fun invoke(scope: CoroutineScope): IdScanResult {
		// The injection detection result is sent along with the captured document
		val injectionResult = viewModel.performInjectionDetection()
		return viewModel.idCaptureRepository.storeAndUpload(
			viewModel.selectedIdType,
			viewModel.documentType,
			if (viewModel.captureResultHolder.isManualCapture) CaptureType.MANUAL else CaptureType.AUTO,
			bitmap,
			injectionResult
		)
	}
}
