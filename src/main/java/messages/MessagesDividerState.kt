/*
 * Describes a message divider's label text, colours and text appearance, where a null field means
 * unset. The nested builder replaces its state with a data-class copy on each setter, and the
 * companion presets chain those setters into caption and body2 styles.
 */
package messages

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import animation.scaleAlpha
import com.google.android.material.R
import design.DesignColors

data class MessagesDividerState(
  val text: String = "",
  @ColorInt val dividerColor: Int? = null,
  @ColorInt val textColor: Int? = null,
  @StyleRes val textStyle: Int? = null
) {

  class MessagesDividerStateBuilder(){

    var state: MessagesDividerState = MessagesDividerState()

    fun build(): MessagesDividerState = state

    /**
     * Each setter makes a new copy instead of mutating, so a state already returned by build is
     * not changed by later setter calls.
     */
    fun dividerColor(dividerColor: Int): MessagesDividerStateBuilder {
      state = state.copy(dividerColor = dividerColor)
      return this
    }

    fun textColor(textColor: Int): MessagesDividerStateBuilder {
      state = state.copy(textColor = textColor)
      return this
    }

    fun textStyle(@StyleRes textStyle: Int): MessagesDividerStateBuilder {
      state = state.copy(textStyle = textStyle)
      return this
    }
  }

    companion object {

      /**
       * The divider colour is read from the DesignColors.divider resource, while the caller's text
       * colour goes through scaleAlpha with 0.65.
       */
      fun captionStyle(context: Context, @ColorInt textColor: Int): MessagesDividerState =
        MessagesDividerStateBuilder()
          .textStyle(R.style.TextAppearance_MaterialComponents_Caption)
          .dividerColor(ContextCompat.getColor(context, DesignColors.divider))
          .textColor(textColor.scaleAlpha(0.65F))
          .build()

      /**
       * The single colour argument is used for both the divider and the text.
       */
      fun body2Style(@ColorInt dividerColor: Int): MessagesDividerState =
        MessagesDividerStateBuilder()
          .textStyle(R.style.TextAppearance_MaterialComponents_Body2)
          .dividerColor(dividerColor)
          .textColor(dividerColor)
          .build()
  }
}
