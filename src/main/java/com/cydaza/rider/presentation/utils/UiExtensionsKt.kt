/*
 * Helpers for activities and edit fields that set the status bar's look, override transitions,
 * open app settings, ask to turn on location, share text, show or hide the soft keyboard, and run
 * code depending on lifecycle state. The keyboard helpers watch the IME through window insets,
 * either checking the current state or registering a one-shot insets listener on the decor view
 * before asking the window to change it. Several helpers start other screens with request codes,
 * so results come back through the activity's result handling.
 */
package com.cydaza.rider.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsetsController
import android.widget.EditText
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult

import app.imageloader.Theme

fun Activity.applyStatusBarTheme(mode: Theme) {
    window?.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Theme.DARK sets the light-status-bar appearance bit and any other mode clears it;
            // the mask in the next call limits the change to that one bit.
            val lightTheme = if (mode == Theme.DARK) {
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            } else {
                0
            }
            insetsController?.setSystemBarsAppearance(
                lightTheme,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        } else {
            // Before API 30 the same bit is kept in the decor view's deprecated flags, so it is
            // set with or and cleared by and-ing with its inverse, leaving the other flags as they
            // were.
            if (mode == Theme.DARK) {
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}

@Suppress("DEPRECATION")
fun Activity.overrideTransition(
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int,
) {
    // From API 34 the override is registered for closing transitions only; older versions apply
    // the pair once to the next pending transition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            enterAnim,
            exitAnim,
        )
    } else overridePendingTransition(enterAnim, exitAnim)
}

fun AppCompatActivity.openAppSettings() {
    val settingsIntent = Intent()

    settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    settingsIntent.data = Uri.fromParts("package", packageName, null)

    // The result returns to the activity with request code 1.
    startActivityForResult(settingsIntent, 1)
}

fun Activity.clearFragmentState(savedInstanceState: Bundle?): Bundle? {
    // Drops the saved fragment state so fragments are not restored from it; returns the same
    // bundle, or null when there was none.
    return savedInstanceState?.apply { remove("android:support:fragments") }
}

fun Activity.requestLocationEnable() {
    val apiClient = GoogleApiClient.Builder(this)
        .addApi(LocationServices.API)
        .build()
    val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)

    // The callback is attached before connect(), and it disconnects the client itself once the
    // settings check returns.
    val result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build())
    result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
        override fun onResult(locationSettingsResult: LocationSettingsResult) {
            apiClient.disconnect()
            if (locationSettingsResult.status.statusCode != CommonStatusCodes.SUCCESS) {
                // Any non-success status starts the status's resolution dialog, whose result
                // returns with request code 43.
                locationSettingsResult.status.startResolutionForResult(this@requestLocationEnable, 43)
            }
        }
    })
    apiClient.connect()
}

fun Activity.shareText(title: String, body: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, body)
    sendIntent.type = "text/plain"

    startActivity(Intent.createChooser(sendIntent, title))
}

fun EditText.hideKeyboard(completed: () -> Unit) {
    // With no root insets, for example when the view is not attached, this returns without ever
    // calling completed.
    val rootWindowInsets = ViewCompat.getRootWindowInsets(this) ?: return
    if (!rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        completed()
        return
    }
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The IME is visible here, so completed is wrapped in KeyboardReceiver as the result receiver
    // of the hide request.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0, KeyboardReceiver(completed))
}

fun FragmentActivity.hideKeyboardFromWindow(onHide: () -> Unit = {}) {
    // Returns without calling onHide when the decor view has no insets yet.
    val rootWindowInsets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
    if (!rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        onHide()
    } else {
        // Waits for the next insets update and notifies once the keyboard is gone
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, updatedInsets ->
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
            // The listener removes itself on its first call, so if that update still shows the
            // IME, onHide is never called.
            if (!updatedInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                onHide()
            }
            updatedInsets
        }
    }
    // Runs in both branches; the listener is set first so the update caused by hiding is not
    // missed.
    WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
}

// Waits for the next insets update and notifies once the keyboard is visible
fun FragmentActivity.doOnKeyboardShown(onShow: () -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, updatedInsets ->
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
        // Only the first insets update is checked, so onShow is skipped if the keyboard is not
        // visible by then.
        if (updatedInsets.isVisible(WindowInsetsCompat.Type.ime())) {
            onShow()
        }
        updatedInsets
    }
}

fun EditText.showKeyboard(completed: () -> Unit = {}) {
    // Takes focus first so the IME has a focused view to attach to; SHOW_IMPLICIT marks the
    // request as not explicitly made by the user.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT, KeyboardReceiver(completed))
}

fun FragmentActivity.showKeyboardFromWindow(onShow: () -> Unit) {
    val rootWindowInsets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
    if (rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
        onShow()
    } else {
        // The listener is registered before show() below so the resulting insets update reaches
        // it.
        doOnKeyboardShown(onShow)
    }
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.ime())
}

fun FragmentActivity.runIfAtLeast(state: Lifecycle.State, block: (FragmentActivity) -> Unit) {
    // States are ordered, so asking for STARTED also passes while RESUMED, but not while CREATED.
    if (lifecycle.currentState.isAtLeast(state)) {
        block(this)
    }
}

fun FragmentActivity.runIfResumed(block: (FragmentActivity) -> Unit) {
    runIfAtLeast(Lifecycle.State.RESUMED, block)
}
