/*
 * Declares the splash view contract: deep-link lookup, splash mode display, loading visibility,
 * completion and a Play Services error.
 */
package splash

import android.net.Uri
import app.ui.base.StatefulView
import com.cydaza.rider.presentation.splash.SplashMode

interface SplashView : StatefulView {
  fun getDeepLinkUri(): Uri?
  fun showSplashMode(splashMode: SplashMode)
  fun onSplashFinished()
  fun showLoading()
  fun hideLoading()
  fun showGooglePlayServicesError()
}
