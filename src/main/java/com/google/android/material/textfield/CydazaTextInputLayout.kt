/*
 * Extends the material text input layout so its floating label switches between a default and an
 * error pair of text appearances, and positions that label itself. The constructor reads four
 * style resource ids, each with a fixed fallback style. setErrorState flips a flag, and
 * updateLabelState runs after every label update; both call updateHintStyle, which hands the
 * chosen expanded and collapsed styles and their fonts to the collapsing text helper. onLayout
 * then places the label relative to the edit text.
 */
package com.google.android.material.textfield

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.StyleRes
import androidx.appcompat.widget.TintTypedArray
import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.core.content.res.ResourcesCompat

import com.cydaza.rider.R
import com.google.android.material.animation.AnimationUtils


/**
 * Modification of TextInputLayout that allows to set an error style to the label when the error is displayed
 */
class CydazaTextInputLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {

  private var errorActivated = false

  private val tmpRect = Rect()

  private var defaultHintCollapsedStyle: Int = 0
  private var errorHintCollapsedStyle: Int = 0

  private var defaultHintExpandedStyle: Int = 0
  private var errorHintExpandedStyle: Int = 0

  init {
    // Indices 0 and 1 hold the default collapsed and expanded styles, and 2 and 3 the error ones;
    // an unset attribute falls back to the matching built-in style.
    val array = context.obtainStyledAttributes(attrs, R.styleable.CydazaTextInputLayout, 0, 0)
    defaultHintCollapsedStyle = array.getResourceId(0, R.style.LabeledEditTextLabelCollapsedStyle)
    errorHintCollapsedStyle =
      array.getResourceId(2, R.style.LabeledEditTextLabelErrorCollapsedStyle)

    defaultHintExpandedStyle = array.getResourceId(1, R.style.LabeledEditTextLabelExpandedStyle)
    errorHintExpandedStyle = array.getResourceId(3, R.style.LabeledEditTextLabelErrorExpandedStyle)
    array.recycle()

    collapsingTextHelper.setPositionInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
  }

  private fun getTypefaceFromStyle(
    @StyleRes style: Int
  ): android.graphics.Typeface? {
    // In the layout editor no font is loaded, and the null result leaves the helper's typeface as
    // it was.
    return if (isInEditMode()) {
      null
    } else {
      TintTypedArray.obtainStyledAttributes(
        context,
        style,
        intArrayOf(android.R.attr.fontFamily)
      ).let { typedArray ->
        val fontId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        // A style without a fontFamily gives id 0, which maps to null so callers keep the current
        // typeface instead of loading resource 0.
        if (fontId == 0) null else fontId
      }?.let { ResourcesCompat.getFont(context, it) }
    }
  }

  private fun updateHintStyle() {
    // The error flag picks both styles together, so the expanded and collapsed label always come
    // from the same pair.
    val (expandedStyle, collapsedStyle) = if (errorActivated) errorHintExpandedStyle to errorHintCollapsedStyle
    else defaultHintExpandedStyle to defaultHintCollapsedStyle

    collapsingTextHelper.setExpandedTextAppearance(expandedStyle)
    collapsingTextHelper.setCollapsedTextAppearance(collapsedStyle)

    getTypefaceFromStyle(expandedStyle)?.let { collapsingTextHelper.setExpandedTypeface(it) }
    getTypefaceFromStyle(collapsedStyle)?.let { collapsingTextHelper.setCollapsedTypeface(it) }
  }

  override fun onLayout(
    changed: Boolean, left: Int, top: Int,
    right: Int, bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)

    if (isHintEnabled) {
      editText?.let {
        // Converts the edit text's bounds into this layout's coordinates; only their left and
        // right edges are used, for the collapsed label.
        ViewGroupUtils.getDescendantRect(this, it, tmpRect)

        // bottom - top equals the view height, so with a top padding of 8, a height of 140 and a
        // bottom padding of 20, the collapsed label spans 8 to 120 vertically.
        collapsingTextHelper.setCollapsedBounds(
          tmpRect.left,
          paddingTop,
          tmpRect.right,
          bottom - top - paddingBottom
        )

        // The expanded label covers the whole padded area wherever the edit text sits, and it is
        // centred vertically by the gravity set below.
        collapsingTextHelper.setExpandedBounds(
          paddingLeft,
          paddingTop,
          width - paddingRight,
          height - paddingBottom
        )

        collapsingTextHelper.setExpandedTextGravity(Gravity.CENTER_VERTICAL)
        // Applies the new bounds and gravity to the helper's computed text positions.
        collapsingTextHelper.recalculate()
      }
    }
  }

  // Changes only the label styles and does not show or hide any error text.
  fun setErrorState(errorActivated: Boolean) {
    this.errorActivated = errorActivated
    updateHintStyle()
  }

  override fun updateLabelState(animate: Boolean) {
    // The styles are reapplied after the superclass update, so each label state change ends with
    // the current error or default pair in place.
    super.updateLabelState(animate)
    updateHintStyle()
  }
}
