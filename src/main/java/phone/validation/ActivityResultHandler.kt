/*
 * Routes an activity result to failure or success handling and checks its request code against the
 * two known codes, 98 and 97. A result with an unknown code is logged as a warning and reported
 * through listener.onError. Known codes get no further handling here, so an implementer that
 * overrides handleActivityResult must call super, as CallSuper requires, and then add its own
 * handling.
 */
package phone.validation

import activity.result.ActivityResult2
import androidx.annotation.CallSuper
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import either.Either
import logging3.loggerOf

interface ActivityResultHandler {

  @CallSuper
  fun handleActivityResult(result: Either<ActivityResult2.FailureWithData, ActivityResult2.SuccessWithData>,
                           listener: PhoneValidationListener) {
    result.fold({ handleFailResult(listener, it) }, {
      handleSuccessResult(listener, it)
    })
  }

  companion object {
    /**
     * Each read builds a new array, and index 1 holds 97.
     */
    val requestCodes: IntArray
      get() = intArrayOf(98, 97)
  }

  fun launchPhoneValidator(phoneInfo: PhoneInfo)
  fun validatePhone(success: ((PhoneInfo) -> Unit), error: ((String?) -> Unit))
}

private fun ActivityResultHandler.handleSuccessResult(listener: PhoneValidationListener,
                                                      successResult: ActivityResult2.SuccessWithData) {
  if (ActivityResultHandler.requestCodes.contains(successResult.requestCode)) {
    return
  }

  loggerOf(this).warn("Unknown request code=[${successResult.requestCode}]")
  listener.onError()
}

private fun ActivityResultHandler.handleFailResult(listener: PhoneValidationListener,
                                                   failResult: ActivityResult2.FailureWithData) {
  loggerOf(this).error("Failed to get result from requestCode=[${failResult.requestCode}]")
  if (!ActivityResultHandler.requestCodes.contains(failResult.requestCode)) {
    loggerOf(this).warn("Unknown request code=[${failResult.requestCode}]")
    listener.onError()
  }

}
