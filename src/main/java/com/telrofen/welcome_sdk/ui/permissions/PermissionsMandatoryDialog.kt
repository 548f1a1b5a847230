package com.telrofen.welcome_sdk.ui.permissions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R

/**
 * Tells the user that a permission the step can't go on without was denied, and offers to open the
 * app's settings. [onClosed] runs when the user closes it without going to the settings.
 */
class PermissionsMandatoryDialog : DialogFragment() {

    var listener: PermissionsMandatoryContract.View? = null

    var onClosed: Runnable? = null

    private var openedSettings = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getInt(KEY_TITLE))
            .setMessage(arguments.getInt(KEY_SUBTITLE))
            .setPositiveButton(R.string.onboard_sdk_permission_open_setting_action) { _, _ ->
                openedSettings = true
                listener?.onBtnOpenSettingsClicked()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!openedSettings) {
            onClosed?.run()
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"

        /** The dialog for the camera permission. */
        @JvmStatic
        fun newInstance(): PermissionsMandatoryDialog = newInstance(
            R.string.onboard_sdk_dialog_camera_permissions_mandatory_title,
            R.string.onboard_sdk_dialog_camera_permissions_mandatory_subtitle
        )

        @JvmStatic
        fun newInstance(@StringRes title: Int, @StringRes subtitle: Int): PermissionsMandatoryDialog =
            PermissionsMandatoryDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TITLE, title)
                    putInt(KEY_SUBTITLE, subtitle)
                }
            }
    }
}
