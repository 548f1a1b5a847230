package base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Base of the ID-verification SDK's screens that set themselves up in onCreate: each names its
 * module and screen, and asks before the user leaves the flow.
 */
abstract class BaseWelcomeActivity : AppCompatActivity() {

    abstract fun getModule(): Modules

    abstract fun getScreenName(): ScreenName

    /** Asks whether to leave the flow; onExit runs when the user confirms, staying dismisses it. */
    fun showCancelDialog(onExit: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_exit_dialog_title)
            .setMessage(R.string.onboard_sdk_exit_dialog_message)
            .setPositiveButton(R.string.onboard_sdk_exit_dialog_positive_button, onExit)
            .setNegativeButton(R.string.onboard_sdk_exit_dialog_negative_button) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
