/*
 * Fragment helpers that show action-requested errors through ErrorDialogs, plus the conversions
 * those dialogs use. toSpanned turns hyperlink info into text where each link title is coloured
 * and clickable, and calls onTap with that link's URI. toDialogAction maps an
 * ActionRequestedOption onto a bottom sheet option item. Both show functions use the parent
 * fragment manager, and showErrorWithLinks also calls requireActivity, so the fragment must be
 * attached.
 */
package app.error

import actions.ActionRequestedOption
import actions.ButtonStyle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.asset2.AssetError
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.error.model.HyperLinkExtraInfo
import app.error.model.HyperLinkExtraInfo.HyperLinkItem
import app.ui.widgets.ActionClickableSpan

fun Fragment.showErrorWithLinks(
    error: AssetError.ActionRequested,
    onAction: (error: AssetError.ActionRequested, actionId: String) -> Unit,
    onHyperlinkClicked: (uri: String) -> Unit
) {
    with(ErrorDialogs) {
        parentFragmentManager.showErrorDialog(
            context = requireActivity(),
            error = error,
            onAction = onAction,
            onHyperlinkClicked = onHyperlinkClicked
        )
    }
}

fun HyperLinkExtraInfo.toSpanned(@ColorInt colorInt: Int, onTap: (String) -> Unit): Spanned? {
    return buildSpannedText(colorInt, onTap)
}

private fun HyperLinkExtraInfo.buildSpannedText(
    @ColorInt colorInt: Int,
    onTap: (String) -> Unit
): Spanned? {
    // This starts from the rendered source text and adds one span per hyperlink. It returns null
    // when getHyperlinks is null, and the unstyled text when the list is empty.
    return getHyperlinks()?.fold(SpannableString(renderSource())) { textSpannable, hyperlink ->
        textSpannable.applyLinkSpan(hyperlink, colorInt, onTap)
    }
}

private fun SpannableString.applyLinkSpan(
    item: HyperLinkItem,
    @ColorInt colorInt: Int,
    onTap: (String) -> Unit
): SpannableString {
    // Only the first occurrence of a title is linked. For example, the title "here" in "tap here
    // or here" spans 4 to 8. A title that is not found gives -1 and is skipped by the check below.
    val startIndex = indexOf(item.getTitle())
    val endIndex = item.getTitle().length + startIndex
    if (startIndex >= 0) {
        setSpan(
            ActionClickableSpan(
                func = { onTap(item.getUri()) },
                isUnderline = false,
                color = colorInt
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

fun Fragment.showErrorFromFragment(
    error: AssetError.ActionRequested,
    onAction: (error: AssetError.ActionRequested, actionId: String) -> Unit
) {
    with(ErrorDialogs) {
        parentFragmentManager.showErrorFallback(error, onAction)
    }
}

/**
 * shadowEnabled defaults to true and is passed through unchanged.
 */
fun ActionRequestedOption.toDialogAction(
    shadowEnabled: Boolean = true,
    onClick: (String) -> Unit
): BottomSheetDynamicOptionItem {
    return BottomSheetDynamicOptionItem(
        actionId = actionId,
        text = text,
        style = when (style) {
            // Each ButtonStyle maps to the ActionStyle of the same name.
            ButtonStyle.PRIMARY -> ActionStyle.PRIMARY
            ButtonStyle.SECONDARY -> ActionStyle.SECONDARY
            ButtonStyle.TERTIARY -> ActionStyle.TERTIARY
            ButtonStyle.DESTRUCTIVE -> ActionStyle.DESTRUCTIVE
        },
        shadowEnabled = shadowEnabled,
        onClicked = onClick,
    )
}
