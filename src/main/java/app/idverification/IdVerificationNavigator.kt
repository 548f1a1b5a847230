/*
 * Handles navigation out of the ID verification screen. Every exit goes back first. Finishing also
 * stores the result under the view's class key. Opening a URL also routes it inside the app after
 * going back.
 */
package app.idverification

import android.net.Uri
import app.applink2.AppLinkRouter
import app.presentation.navigation.Navigator2
import app.state2.StateWriter

class IdVerificationNavigator(
  private val activityNavigator: Navigator2,
  private val resultStateSaver: StateWriter,
  private val appRouter: AppLinkRouter
) {
  fun finishWithResult(result: IdVerificationResult) {
    resultStateSaver.putState(IdVerificationView::class, result)
    activityNavigator.goBack()
  }

  fun goBack() {
    activityNavigator.goBack()
  }

  fun openUrl(url: String) {
    activityNavigator.goBack()
    appRouter.routeInternally(Uri.parse(url))
  }
}
