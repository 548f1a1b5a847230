/*
 * Helpers on String and Context for adapting time patterns to the device clock, and for the
 * clipboard, dialing, resources, accessibility and sharing. Both pattern rewriters match
 * hourPattern. formatTimePattern picks one of them by DateFormat.is24HourFormat, and
 * getLocalizedString runs a string resource through it. The intent helpers build an intent and
 * start it on the receiving Context.
 */
package app.imageloader

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateFormat
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

/**
 * Group 1 is any text ending in a character other than h or H, or empty. Group 2 is the hour
 * letters and group 3 an optional :ss. An optional " aa" marker is matched but not captured, and
 * group 4 is the rest. The whole string must match.
 */
val hourPattern = "((?:.*?[^hH])|)(H{1,2}|h{1,2}):mm((?::ss)?)(?: aa)?(.*)"

fun String.to12HourPattern(): String {
    val pattern = Pattern.compile(hourPattern)
    val matcher = pattern.matcher(this)
    if (matcher.matches()) {
        val beforeHour = matcher.group(1)
        val hour = matcher.group(2)
        val seconds = matcher.group(3)
        val afterMinute = matcher.group(4)

        // Example: "dd.MM.yyyy HH:mm" becomes "dd.MM.yyyy hh:mm aa". A string without an hour:mm
        // part is returned unchanged.
        return beforeHour + hour.lowercase() + ":mm" + seconds + " aa" + afterMinute
    } else {
        return this
    }
}

fun String.to24HourPattern(): String {
    val pattern = Pattern.compile(hourPattern)
    val matcher = pattern.matcher(this)
    if (matcher.matches()) {
        val beforeHour = matcher.group(1)
        val hour = matcher.group(2)
        val seconds = matcher.group(3)
        val afterMinute = matcher.group(4)

        // Any aa marker is dropped, so "h:mm:ss aa" becomes "H:mm:ss".
        return beforeHour + hour.uppercase() + ":mm" + seconds + afterMinute
    } else {
        return this
    }
}

fun Context.copyToClipboard(label: String, textToCopy: String) {
    val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, textToCopy)
    clipboard.setPrimaryClip(clip)
}

fun Context.dialNumber(number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", number)))
        // The flag lets a Context that is not an Activity start the dialer. Any exception, such as
        // no activity handling the intent, is printed and ignored.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.resolveColor(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

fun Context.resolveDrawable(@DrawableRes drawableResId: Int): Drawable {
    return try {
        // The AppCompat loader is tried first, and ContextCompat is used on NotFoundException. A
        // null result from either throws.
        AppCompatResources.getDrawable(this, drawableResId)!!
    } catch (e: Resources.NotFoundException) {
        ContextCompat.getDrawable(this, drawableResId)!!
    }
}

fun Context.getLocalizedString(@StringRes stringResId: Int): String {
    val string = getString(stringResId)
    return formatTimePattern(string)
}

fun Context.formatTimePattern(text: String): String {
    return if (DateFormat.is24HourFormat(this)) text.to24HourPattern() else text.to12HourPattern()
}

fun Context.isAccessibilityEnabled(): Boolean {
    // Returns false when the accessibility service cannot be obtained.
    return ContextCompat.getSystemService(this, AccessibilityManager::class.java)?.isEnabled ?: false
}

fun Context.openPlayStore(appPackage: String) {
    val intent = Intent(Intent.ACTION_VIEW)

    // play store link for the app
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")

    // setting the package of the play store so
    // the app will open the play store app
    intent.setPackage("com.android.vending")

    // starts activity to open play store app of the respective app
    startActivity(intent)
}

fun Context.shareText(text: String? = null, url: String? = null, isActivityContext: Boolean = true) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"

    // With no text, only the url is sent; otherwise the text and url are joined by a newline.
    if (text == null || sendIntent.putExtra(Intent.EXTRA_TEXT, "$text\n$url") == null) {
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
    }
    val shareIntent = Intent.createChooser(sendIntent, null)
    // Outside an Activity, the chooser must start in a new task.
    if (!isActivityContext) {
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(shareIntent)
}
