/*
 * Builds and shows a vertical bottom sheet for an action-requested asset error, either with a
 * hyperlink-styled description or as a plain fallback. Both public functions map the wrapped
 * exception's actionRequested payload into a BottomSheetDialogConfiguration through
 * createDialogModel. They then create the dialog from the VerticalBottomSheetDialog factory and
 * show it on the receiver FragmentManager. Option clicks go back to the caller with the original
 * error and the clicked action id.
 */
package app.error

import android.content.Context
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.asset2.AssetError
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialogs.VerticalBottomSheetDialog
import app.error.model.ActionRequiredException
import app.error.model.toHyperLinkExtraInfo
import app.imageloader.asUrl
import com.cydaza.rider.R

object ErrorDialogs {

    fun FragmentManager.showErrorDialog(
        context: Context,
        error: AssetError.ActionRequested,
        onAction: (error: AssetError.ActionRequested, actionId: String) -> Unit,
        onHyperlinkClicked: (uri: String) -> Unit,
    ) {
        val color = ContextCompat.getColor(context, R.color.default_action_primary)
        // This is null when the exception has no hyperlink info or no hyperlink list, and then
        // createDialogModel falls back to the plain message.
        val spanned = error.error.toHyperLinkExtraInfo()
            ?.toSpanned(color,onHyperlinkClicked)
        // Both functions tag the dialog with the same class name.
        VerticalBottomSheetDialog.factory.create(
            error.error.createDialogModel(spanned) { onAction(error, it) }
        ).show(this, VerticalBottomSheetDialog::class.java.name)
    }

    fun FragmentManager.showErrorFallback(
        error: AssetError.ActionRequested,
        onAction: (error: AssetError.ActionRequested, actionId: String) -> Unit
    ) {
        VerticalBottomSheetDialog.factory.create(
            error.error.createDialogModel { onAction(error, it) }
        ).show(this, VerticalBottomSheetDialog::class.java.name)
    }

    /**
     * Each field tolerates a missing actionRequested, which gives a null title and image, an empty
     * description and no actions. The description prefers the spanned text over the raw message.
     */
    private fun ActionRequiredException.createDialogModel(
        spanned: Spanned? = null,
        onOptionClicked: (String) -> Unit
    ): BottomSheetDialogConfiguration {
        val actionRequested = this.actionRequested
        // The extraAction gets a no-op click handler, so tapping it never reaches onOptionClicked.
        return BottomSheetDialogConfiguration(
            title = actionRequested?.title,
            description = spanned ?: actionRequested?.message ?: "",
            image = actionRequested?.imageUrl?.asUrl(),
            actions = actionRequested?.actions?.map { it.toDialogAction(onClick = onOptionClicked) }
                ?: emptyList(),
            extraAction = actionRequested?.extraAction?.toDialogAction(onClick = {}),
        )
    }
}
