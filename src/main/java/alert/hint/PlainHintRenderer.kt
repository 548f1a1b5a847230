package alert.hint

import android.content.Context
import hints.HintAlert

/**
 * Simple hint renderer that builds a hint without images.
 */
internal object PlainHintRenderer : HintAlertBuilder() {

    /**
     * No headerIcon is passed, so the text has neither the placeholder prefix nor an image span.
     */
    override fun buildHint(context: Context, hintAlert: HintAlert, onClick: (HintAlert) -> Unit): CharSequence =
            buildSpannedText(context = context, hintAlert = hintAlert, onClick = onClick)

}
