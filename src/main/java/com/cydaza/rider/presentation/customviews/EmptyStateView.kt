/*
 * Shows an empty state made of an image, a title and a description. These are filled from XML
 * attributes at construction and can be changed later through the setters.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.binding.EmptyViewBinding
import app.imageloader.resolveDrawable
import com.cydaza.rider.R
import kotlin.jvm.JvmOverloads

/**
 * attrs must be non-null. It is kept as a property so applyAttributes can read it again after
 * construction.
 */
class EmptyStateView @JvmOverloads constructor(
  context: Context,
  private val attrs: AttributeSet,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
       applyAttributes()
    }

    /**
     * Calling this again resets the title, description and image from the XML attributes,
     * overwriting any text set since. A missing title or description becomes empty text.
     */
    fun applyAttributes() {

      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView)
      // Indexes refer to positions in R.styleable.EmptyStateView. -1 means no image was given.
      val resource = typedArray.getResourceId(1, -1)
      val title = typedArray.getString(2)
      val description = typedArray.getString(0)
      typedArray.recycle()

      // Only positive resource ids are loaded, so the -1 default keeps the current image.
      if (resource > 0) setImage(resource)
      setTitleAndDescription(title, description)
    }

    fun setTitleAndDescription(title: String?, description: String?) {
      binding.titleTextView.text = title
      binding.descriptionTextView.text = description
    }

    fun setImage(@DrawableRes imageResource: Int) {
        binding.imageView.setImageDrawable(context.resolveDrawable(imageResource))
    }
}
