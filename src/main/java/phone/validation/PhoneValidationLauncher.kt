/*
 * Starts the phone validator activity and keeps its outcome until a caller asks for it through
 * validatePhone. handleActivityResult first runs the shared request code checks. It then stores
 * either a failure code or the returned PhoneInfo in pendingResult and notifies the listener.
 * pendingResult lives in the companion object, so every launcher shares one value, and that value
 * stays until the next result overwrites it.
 */
package phone.validation

import activity.result.ActivityResult2
import android.app.Activity
import android.content.Intent
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity
import either.Either

class PhoneValidationLauncher(private val activity: Activity) : ActivityResultHandler {

  override fun launchPhoneValidator(phoneInfo: PhoneInfo) {
    val cydazaPhoneValidatorIntent = Intent(activity, CydazaPhoneValidatorActivity::class.java)

    // Uses request code 97, the second entry in requestCodes.
    activity.startActivityForResult(
        cydazaPhoneValidatorIntent,
        ActivityResultHandler.requestCodes[1])
  }

  override fun validatePhone(success: ((PhoneInfo) -> Unit), error: ((String?) -> Unit)) {
    // Before any result is stored, pendingResult is a left holding null, so error(null) is called.
    pendingResult.fold({ error(it) }, { success(it) })
  }

  override fun handleActivityResult(result: Either<ActivityResult2.FailureWithData, ActivityResult2.SuccessWithData>,
                                    listener: PhoneValidationListener) {
    super.handleActivityResult(result, listener)
    result.fold({ handleFailure(this, listener, it) }, {
      handleSuccess(this, listener, it)
    })
  }

  fun handleResultFailure(data: Map<String, Any>, delegate: PhoneValidationListener) {
    // A cancellation key takes precedence over a failure code, and a value that is not a String is
    // stored as null.
    if (data.containsKey("CANCELLATION_CODE_KEY")) {
      pendingResult = Either.left(data["CANCELLATION_CODE_KEY"] as? String)
      delegate.onCancelled()
    } else {
      pendingResult = Either.left(data["FAILURE_CODE_KEY"] as? String)
      delegate.onError()
    }
  }

  fun storePhoneInfo(phoneInfo: PhoneInfo?) {
    pendingResult = phoneInfo?.let { Either.right(it) } ?: Either.left(null)
  }


  companion object {
    private var pendingResult: Either<String?, PhoneInfo> = Either.left(null)

    private fun handleFailure(launcher: PhoneValidationLauncher,
                              listener: PhoneValidationListener,
                              failResult: ActivityResult2.FailureWithData) {
      launcher.handleResultFailure(failResult.data, listener)
    }

    private fun handleSuccess(launcher: PhoneValidationLauncher,
                              listener: PhoneValidationListener,
                              successResult: ActivityResult2.SuccessWithData) {
      launcher.storePhoneInfo(successResult.data["PHONE_INFO_DATA_KEY"] as? PhoneInfo)
      listener.onSuccess()
    }

  }
}
