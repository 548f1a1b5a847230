/*
 * Starts the activity class chosen by a subclass as the root of a new task, so any activities
 * already in that task are cleared.
 */
package app.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

abstract class ClearTaskLauncher(private val context: Context) {
    abstract val activityClass: Class<out AppCompatActivity>
    fun startClearTask() {
        with (Intent(context, activityClass)) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }
}
