/*
 * Builds a compound button from an icon and a text in its inflated binding, filling both from XML
 * attributes at construction. The text doubles as the icon's content description, expanded shows
 * or hides only the text, and accessibility reports the view as a Button.
 */
package com.cydaza.rider.presentation.customviews.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.binding.ExpandableButtonBinding
import com.cydaza.rider.R

class ExpandableButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val attributeSet = attrs
  /**
   * Inflated with this view as parent, and this initializer runs before init, so the child views
   * exist when applyAttributes fills them.
   */
  private val binding: ExpandableButtonBinding =
      ExpandableButtonBinding.inflate(LayoutInflater.from(context), this)

  init {
    applyAttributes()
  }

  override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

  private fun setIconResource(@DrawableRes resourceRef: Int) {
    binding.expandableButtonIcon.setImageResource(resourceRef)
  }

  fun applyAttributes() {
    // Index 0 is the icon and index 1 is the text, by position in R.styleable.ExpandableButton.
    // The array must not be used after recycle.
    val array = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandableButton)
    val iconResource = array.getResourceId(0, -1)
    val textAttribute = array.getString(1)
    array.recycle()

    // -1 is the default passed above, meaning the attribute was absent, so the layout's own icon
    // stays.
    if (iconResource != -1) setIconResource(iconResource)

    text = textAttribute
  }

  var expanded
    get() = binding.expandableButtonText.isVisible
    set(value) {
      binding.expandableButtonText.isVisible = value
    }

  /**
   * The getter never returns null and yields an empty string when no text is set.
   */
  var text: String?
    get() = binding.expandableButtonText.text.toString()
    set(value) {
      binding.expandableButtonText.text = value
      binding.expandableButtonIcon.contentDescription = value
    }

  companion object
}
