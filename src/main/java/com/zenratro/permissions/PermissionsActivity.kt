/*
 * Requests the Android runtime permissions whose ids arrive in PERMISSIONS_EXTRA. It reports one
 * Granted or Denied per permission, in the same order, to the callback held by
 * PermissionRationaleHelper and then finishes. On first creation it shows a rationale dialog when
 * any permission needs one and the configuration enables it; otherwise it launches the system
 * request directly. Accepting the dialog launches the request, while declining or cancelling it
 * reports the states that are currently granted. isRationaleShown is saved across recreation so
 * that an open dialog is shown again.
 */
package com.zenratro.permissions

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permission.Permission
import permission.RationaleConfig
import permission.RationaleConfigFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class PermissionsActivity : AppCompatActivity() {

    /**
     * Read lazily on first use in onCreate; !! throws NullPointerException if the starting intent
     * has no PERMISSIONS_EXTRA list.
     */
    private val permissions by lazy {
        intent.getStringArrayListExtra(PERMISSIONS_EXTRA)!!.toList().map { PermissionItem(it) }
    }

    private val rationaleConfiguration by lazy { RationaleConfigFactory.defaults.create() }

    private var isRationaleShown = false

    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires; a recreated activity still receives a pending result through it.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionsResult(result)
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Results follow the order of the extra rather than the map, and any id missing from the
        // map is reported as Denied.
        val permissionStates = permissions.map { result[it.id] ?: false }
        val internalResult = permissionStates.map {
            if (it) {
                PermissionResult.Granted
            } else {
                PermissionResult.Denied
            }
        }
        // With no callback set the results are dropped, but the activity still finishes.
        val rationaleCallback = PermissionRationaleHelper.getRationale()
        rationaleCallback?.onResult(internalResult)
        finish()
    }

    private fun onRationaleDeclined(permissions: List<Permission>, dialog: DialogInterface, which: Int) {
        // Reports current grant states rather than all Denied, so a permission that is already
        // granted stays Granted.
        finishWithPermissionStates(permissions)
    }

    private fun onRationaleAccepted(permissions: List<Permission>, dialog: DialogInterface, which: Int) {
        // Cleared before launching so that a recreation during the system prompt does not show the
        // rationale again.
        isRationaleShown = false
        requestPermissions(permissions)
    }

    private fun requestPermissions(permissions: List<Permission>) {
        permissionLauncher.launch(permissions.map { it.id }.toTypedArray())
    }

    private fun finishWithPermissionStates(permissions: List<Permission>) {
        val internalResult = permissions.map { permission ->
            val isGranted = ContextCompat.checkSelfPermission(
                this,
                permission.id
            ) == PackageManager.PERMISSION_GRANTED
            if (isGranted) {
                PermissionResult.Granted
            } else {
                PermissionResult.Denied
            }
        }
        PermissionRationaleHelper.getRationale()?.onResult(internalResult)
        finish()
    }

    private fun shouldShowRationale(permissions: List<Permission>): Boolean {
        // One permission needing a rationale is enough to show the dialog for the whole list.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission.id
            )
        }
    }

    private fun showRationaleDialog(permissions: List<Permission>, rationaleConfiguration: RationaleConfig) {
        val builder = MaterialAlertDialogBuilder(this)

        rationaleConfiguration.title(permissions)?.let {
            builder.setTitle(it)
        }

        rationaleConfiguration.message(permissions)?.let {
            builder.setMessage(it)
        }

        // Without negative text the dialog has no decline button and can only be accepted or
        // cancelled.
        rationaleConfiguration.negativeButtonText()?.let { negativeText ->
            builder.setNegativeButton(negativeText) { dialog, which ->
                onRationaleDeclined(permissions, dialog, which)
            }
        }

        builder.setPositiveButton(rationaleConfiguration.positiveButtonText()) { dialog, which ->
            onRationaleAccepted(permissions, dialog, which)
        }

        builder.setOnCancelListener {
            finishWithPermissionStates(permissions)
        }

        // Set before showing so onSaveInstanceState records the open dialog.
        isRationaleShown = true
        builder.show()
    }

    private fun requestPermissionsWithRationale(
        permissions: List<Permission>,
        rationaleConfiguration: RationaleConfig
    ) {
        if (shouldShowRationale(permissions) && rationaleConfiguration.isRationaleEnabled()) {
            showRationaleDialog(permissions, rationaleConfiguration)
        } else {
            requestPermissions(permissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity window ignores touches; the dialog has its own window and stays
        // interactive.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // A restored state with no open rationale does nothing here, since the launched request
        // delivers its result to the launcher.
        if (savedInstanceState == null) {
            requestPermissionsWithRationale(permissions, rationaleConfiguration)
        } else if (savedInstanceState.getBoolean(RATIONALE_SHOWN_KEY)) {
            showRationaleDialog(permissions, rationaleConfiguration)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(RATIONALE_SHOWN_KEY, isRationaleShown)
    }

    internal companion object {
        const val PERMISSIONS_EXTRA = "PERMISSIONS_EXTRA"
        private const val RATIONALE_SHOWN_KEY = "RATIONALE_SHOWN_KEY"
    }

    /**
     * Wraps a raw permission id string so it can be passed where a Permission is expected.
     */
    private class PermissionItem(override val id: String) : Permission
}
