/*
 * Turns an ID processing result into an IdValidationResult for the onboarding listener, combining
 * it with the front and back scan results kept in the welcome repository. handleResult clears the
 * ID API subscriptions and then reports either a cancellation or a completed validation, never
 * both.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult
import kotlin.jvm.internal.Lambda

internal class IdValidationListenerAdapter(
  private val welcome: IncodeWelcome,
  private val listener: IncodeWelcome.OnboardingListener
) : Lambda<Unit>(1), Function1<IdProcessResult, Unit> {
  override fun invoke(resultRes: IdProcessResult) {
    invokeCheck = (invokeState + 109) % 128
    handleResult(resultRes)
    val step = invokeState + 51
    invokeCheck = step % 128
    if (step % 2 != 0) {
      val unreachable = 55 / 0
    }
  }

  private fun handleResult(resultRes: IdProcessResult) {
    val frontImageData: IdScanResult? = welcome.incodeWelcomeRepository.getIdFrontResult()
    val backImageData: IdScanResult? = welcome.incodeWelcomeRepository.getIdBackResult()
    val incodeOcrData = resultRes.ocrData

    // Clearing comes before the status check, so the subscriptions are disposed on the cancel path
    // too.
    welcome.compositeDisposableOldIdApi.clear()
    val result = IdValidationResult()
    // A scan status of -2 on either side ends the flow as a user cancellation, and no result is
    // delivered.
    if (null != frontImageData && frontImageData.scanStatus == -2 ||
      null != backImageData && backImageData.scanStatus == -2
    ) {
      listener.onUserCancelled()
      return
    }
    if (null != frontImageData) {
      result.frontIdResult = frontImageData.scanStatus
      result.frontIdPath = frontImageData.idImagePath
      result.frontIdBase64 = frontImageData.idImageBase64
      result.idCategory = frontImageData.idCategory
      invokeCheck = (invokeState + 115) % 128
    }
    if (null != backImageData) {
      result.backIdResult = backImageData.scanStatus
      result.backIdPath = backImageData.idImagePath
      result.backIdBase64 = backImageData.idImageBase64
    }
    // A side's fields keep their defaults when its scan result is null, while the OCR data always
    // comes from the processing result.
    result.ocrData = incodeOcrData
    listener.onIdValidationCompleted(result)
    val step = invokeCheck + 35
    invokeState = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
  }

  companion object {
    private var invokeCheck = 0
    private var invokeState = 1
  }
}
