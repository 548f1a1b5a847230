package alert.hint

import android.content.Context
import com.cydaza.rider.R
import hints.HintAlert

/**
 * Common interface to the several hint renderers.
 */
internal interface HintRenderer {

    /**
     * Builds the text for [hintAlert], calling [onClick] when its action is tapped.
     */
    fun buildHint(context: Context, hintAlert: HintAlert, onClick: (HintAlert) -> Unit): CharSequence

    companion object {
        /**
         * Returns the renderer to use for the given [hintType].
         */
        fun forHintType(hintType: HintType): HintRenderer = when (hintType) {
            // Each call creates a new IconHintRenderer, while plain hints share the single
            // PlainHintRenderer object.
            HintType.PRICE_DROP -> IconHintRenderer(R.drawable.ic_blue_arrow_down)
            HintType.NOISY_OPTIMUS_WITH_TIMER -> IconHintRenderer(R.drawable.ic_voucher)
            else -> PlainHintRenderer
        }
    }
}
