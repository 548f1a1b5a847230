/*
 * Supplies the splash screen activity as the class that the inherited ClearTaskLauncher behaviour
 * launches.
 */
package app.presentation.navigation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.splash.SplashActivity

class SplashNavigator(context: Context) : ClearTaskLauncher(
  context = context
) {

  override val activityClass: Class<out AppCompatActivity> = SplashActivity::class.java
}
