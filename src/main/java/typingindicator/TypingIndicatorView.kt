/*
 * Shows an animated typing indicator whose colors come from the current rendering. The constructor
 * applies the theme and inflates the layout before the first render, because updateIcon looks up
 * the image view in that layout. Each render replaces the stored rendering and then reapplies the
 * background and icon.
 */
package typingindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import animation.loadAnimatedVector
import ui.DrawableResources
import ui.LayoutIds
import ui.Renderable
import ui.StyleResources
import ui.ViewIds

class TypingIndicatorView : FrameLayout, Renderable<TypingIndicatorRendering> {

  private var animatedDrawable: AnimatedVectorDrawableCompat? = null

  private var renderingState = TypingIndicatorRendering()

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0, defStyleRes: Int = 0)
      : super(context, attrs, defStyleAttrs, defStyleRes) {
    context.theme.applyStyle(StyleResources.typingIndicatorTheme, false)
    inflate(context, LayoutIds.typingIndicatorLayout, this)

    render { it }
  }

  override fun render(renderingUpdate: (TypingIndicatorRendering) -> TypingIndicatorRendering) {

    renderingState = renderingUpdate(renderingState)

    // The color is set only when backgroundColor is non-null and the background is a
    // GradientDrawable.
    setBackgroundResource(DrawableResources.typingIndicatorBackground)

    background?.let { drawable ->
      renderingState.state.backgroundColor?.let { color ->
        (drawable as? GradientDrawable)?.setColor(color)
      }
    }

    updateIcon()
  }

  fun updateIcon() {
    val imageView: ImageView = findViewById(ViewIds.typingIndicatorImage)

    // Stops the previous animation before replacing it. The tint is applied only when dotColor is
    // set.
    animatedDrawable?.stop()
    animatedDrawable = imageView.loadAnimatedVector(DrawableResources.typingIndicatorAnimation)
    renderingState.state.dotColor?.let { color ->
      animatedDrawable?.setTint(color)
    }
  }

}
