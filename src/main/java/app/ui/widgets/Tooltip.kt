/*
 * Wraps a Balloon popup anchored to a view and configured from a TooltipBuilder. The balloon is
 * built lazily on the first show and then kept, so later shows reuse it; builder changes made
 * after that point have no effect, and only the offsets vary per call. The builder's gravity
 * decides both the side of the anchor where the popup appears and the opposite arrow orientation.
 * Dismiss calls made before the first show do nothing.
 */
package app.ui.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cydaza.rider.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class Tooltip(private val builder: TooltipBuilder) {

    /**
     * Null until the first show and never reset, so the next show displays the same dismissed
     * balloon again.
     */
    private var balloon: Balloon? = null

    // Replaces the dismiss listener with a no-op before dismissing, so onDismiss is not invoked
    fun dismissAndNotify() {
        balloon?.setOnBalloonDismissListener { }
        balloon?.dismiss()
    }

    fun dismiss() {
        balloon?.dismiss()
    }

    fun show(xOff: Int = 0, yOff: Int = 0) {
        if (balloon == null) {
            balloon = Balloon.Builder(context = getContext()).apply {
                // The lifecycle owner is applied only when set, tying the balloon to that
                // lifecycle.
                builder.lifecycleOwner?.let {
                    setLifecycleOwner(it)
                }
                setLayout(builder.contentView)
                setPadding(DEFAULT_PADDING)
                setMarginHorizontal(builder.marginHorizontal)
                setMarginVertical(builder.marginVertical)
                setBackgroundColorResource(R.color.inverted_background_base)
                setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                setArrowColorResource(R.color.inverted_background_base)
                setArrowTopPadding(4)
                setArrowPosition(builder.arrowPosition)
                setCornerRadiusResource(R.dimen.corner_radius_brand_button)
                setDismissWhenClicked(builder.dismissWhenClicked)
                setDismissWhenTouchOutside(builder.dismissWhenTouchOutside)
                // Clicks go to the builder's callback; whether the balloon also closes depends on
                // dismissWhenClicked.
                setOnBalloonClickListener {
                    builder.onClick()
                }
                setIsVisibleArrow(true)
                setArrowSize(8)
                setArrowDrawableResource(R.drawable.ic_hook)
                setAutoDismissDuration(builder.autoDismissDuration)
                setWidth(builder.widthDp)
                // The arrow faces the side opposite the gravity so that it points back at the
                // anchor: TOP puts the arrow at the balloon's bottom. Any other gravity, such as
                // CENTER, gets a top arrow to match the below-anchor fallback in showAligned.
                when (builder.gravity) {
                    Gravity.TOP -> {
                        setArrowOrientation(ArrowOrientation.BOTTOM)
                    }

                    Gravity.BOTTOM -> {
                        setArrowOrientation(ArrowOrientation.TOP)
                    }

                    Gravity.START -> {
                        setArrowOrientation(ArrowOrientation.END)
                    }

                    Gravity.END -> {
                        setArrowOrientation(ArrowOrientation.START)
                    }

                    else -> {
                        setArrowOrientation(ArrowOrientation.TOP)
                    }
                }
                setOnBalloonInitializedListener {
                    // The callback receives the content view, so callers can bind data to it once
                    // the balloon is initialized.
                    builder.onBalloonInitialized(builder.contentView)
                }
                // dismissAndNotify replaces this listener before dismissing.
                setOnBalloonDismissListener {
                    builder.onDismiss()
                }
                setBalloonAnimation(BalloonAnimation.FADE)
            }.build()
        }

        // balloon cannot be null here; the let only unwraps the mutable property.
        balloon?.let {
            showAligned(it, xOff, yOff)
        }
    }

    /**
     * The balloon is built with the anchor's context.
     */
    fun getContext(): Context {
        return builder.anchor.context
    }

    private fun showAligned(balloon: Balloon, xOff: Int, yOff: Int) {
        // START and END map to left and right alignment regardless of layout direction. An unknown
        // gravity falls back to showing the balloon below the anchor.
        when (builder.gravity) {
            Gravity.TOP -> {
                balloon.showAlignTop(builder.anchor, xOff, yOff)
            }

            Gravity.BOTTOM -> {
                balloon.showAlignBottom(builder.anchor, xOff, yOff)
            }

            Gravity.START -> {
                balloon.showAlignLeft(builder.anchor, xOff, yOff)
            }

            Gravity.END -> {
                balloon.showAlignRight(builder.anchor, xOff, yOff)
            }

            else -> {
                balloon.showAlignBottom(builder.anchor, xOff, yOff)
            }
        }
    }

    /**
     * Collects tooltip settings. Most properties are read-only from outside and change through
     * chained setters that return the same builder, while arrowPosition and onBalloonInitialized
     * are assigned directly.
     */
    class TooltipBuilder(val anchor: View, val contentView: View) {
        var gravity = Gravity.TOP
            private set
        var marginHorizontal: Int = 0
            private set
        var marginVertical: Int = 0
            private set
        var lifecycleOwner: LifecycleOwner? = null
            private set
        /**
         * Fraction along the balloon where the arrow sits, applied together with the ALIGN_BALLOON
         * position rule.
         */
        var arrowPosition: Float = 0.9f
        var onBalloonInitialized: (View) -> Unit = {}
        var onDismiss: () -> Unit = {}
            private set
        var onClick: () -> Unit = {}
            private set
        /**
         * 3 × 1000 = 3000, handed unchanged to the balloon's auto-dismiss duration.
         */
        var autoDismissDuration: Long = 3L * 1000
            private set
        var dismissWhenClicked: Boolean = true
            private set
        var dismissWhenTouchOutside: Boolean = false
            private set
        var widthDp: Int = Int.MIN_VALUE
            private set

        fun setGravity(gravity: Int): TooltipBuilder {
            this.gravity = gravity
            return this
        }

        fun setMarginHorizontal(margin: Int): TooltipBuilder {
            marginHorizontal = margin
            return this
        }

        fun setMarginVertical(margin: Int): TooltipBuilder {
            marginVertical = margin
            return this
        }

        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): TooltipBuilder {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        fun setOnDismiss(onHide: () -> Unit): TooltipBuilder {
            onDismiss = onHide
            return this
        }

        fun setOnClick(onTooltipClick: () -> Unit): TooltipBuilder {
            onClick = onTooltipClick
            return this
        }

        fun setDismissWhenClicked(dismiss: Boolean): TooltipBuilder {
            dismissWhenClicked = dismiss
            return this
        }

        fun setDismissWhenTouchOutside(dismiss: Boolean): TooltipBuilder {
            dismissWhenTouchOutside = dismiss
            return this
        }

        fun setAutoDismissDuration(duration: Long): TooltipBuilder {
            autoDismissDuration = duration
            return this
        }

        fun setWidthDp(widthDp: Int): TooltipBuilder {
            this.widthDp = widthDp
            return this
        }

        /**
         * Each Tooltip keeps a reference to this builder and reads it only at its first show, so
         * setter calls made before that show still take effect.
         */
        fun build(): Tooltip {
            return Tooltip(builder = this)
        }
    }

    companion object {

        private const val DEFAULT_PADDING = 8
    }
}
