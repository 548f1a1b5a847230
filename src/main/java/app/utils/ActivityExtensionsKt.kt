/*
 * Activity helpers for status bar styling, hiding the keyboard and opening the phone dialer.
 * dialPhoneNumber builds its intent through toDialUri, which reads a boolean resource to decide
 * whether parenthesised digit groups are stripped.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.resourceids.StyleResIds

/**
 * A light style with a transparent status bar lets dark status icons draw over the app content.
 */
fun ComponentActivity.enableEdgeToEdge() {
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
    )
}

fun Activity.clearFocusAndHideKeyboard(viewToReceiveFocus: View) {
    // Focus moves first, so currentFocus is the receiving view, and its window token is used to
    // hide the keyboard.
    viewToReceiveFocus.requestFocus()
    currentFocus?.let {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow((it).windowToken, 0)
    }
}

fun Activity.dialPhoneNumber(phoneNumber: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // A blank number yields null data, so the dialer opens without a number.
            data = phoneNumber.toDialUri(this@dialPhoneNumber)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (ex: Exception) {
        // Any failure, such as no activity handling ACTION_DIAL, is only logged.
        Log.e("HERMES_LOG", "Error calling to this phone number: $phoneNumber", ex)
    }
}

/**
 * @param context Context used to read the resource flag
 * @return Uri with phone number, or null if the number is blank
 */
private fun String.toDialUri(context: Context): Uri? {
    return if (isNotBlank()) {
        if (context.resources.getBoolean(StyleResIds.resourceId)) {
            // Removes each parenthesised digit group and its trailing whitespace, so "(011)
            // 555-1234" becomes "tel:555-1234".
            Uri.parse("tel:${replace("(\\(\\d*\\)\\s*)".toRegex(), "")}")
        } else {
            Uri.parse("tel:$this")
        }
    } else {
        null
    }
}
