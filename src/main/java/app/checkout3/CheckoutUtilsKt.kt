/*
 * Supplies vertical slide-and-fade transforms for animated content swaps and turns amounts held in
 * cents into currency or plain number text. Each transition runs its enter and exit over one
 * duration, moving in opposite directions, and both formatters divide by 100 before formatting.
 */
package app.checkout3

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@ExperimentalAnimationApi
internal fun slideFromTopTransition(duration: Int = 500): ContentTransform {
    // Offset -height starts the new content one full height above its slot, and the exit uses
    // +height so the old content leaves downward.
    return slideInVertically(animationSpec = tween(duration)) { height -> -height }
        .plus(fadeIn(animationSpec = tween(duration)))
        .togetherWith(slideOutVertically(animationSpec = tween(duration)) { height -> height }
            .plus(fadeOut(animationSpec = tween(duration))))
}

@ExperimentalAnimationApi
internal fun slideFromBottomTransition(duration: Int = 500): ContentTransform {
    return slideInVertically(animationSpec = tween(duration)) { height -> height }
        .plus(fadeIn(animationSpec = tween(duration)))
        .togetherWith(slideOutVertically(animationSpec = tween(duration)) { height -> -height }
            .plus(fadeOut(animationSpec = tween(duration))))
}

/**
 * Divides by 100.0, so 1999 becomes 19.99.
 */
internal fun Long.centsToAmount() = this / 100.0
internal fun Long.formatCurrency(currency: String): String {
    val format = NumberFormat.getCurrencyInstance().apply {
        // With zero minimum fraction digits, 500 cents shows as 5 rather than 5.00.
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }
    // An unknown currency code makes Currency.getInstance throw; runCatching turns that into null,
    // so the default locale's currency is used instead.
    format.currency = runCatching { Currency.getInstance(currency) }.getOrNull() ?: Currency.getInstance(Locale.getDefault())
    return format.format(centsToAmount())
}

internal fun Long.formatNumber(): String {
    val format = NumberFormat.getInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }
    return format.format(centsToAmount())
}
