/*
 * Inflates the error_view layout into this frame and fills its message, action text and image from
 * an ErrorStateViewConfiguration each time one is assigned. Assigning configuration runs
 * setupView, and onErrorSelected wraps a callback in ErrorClickListener on the layout's container.
 */
package com.cydaza.rider.presentation.customviews.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.getDrawableCompat

class ErrorStateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the inflated views as children of this frame, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.error_view, this, true)
    }

    var configuration: ErrorStateViewConfiguration? = null
        set(value) {
            // The field is stored before setupView runs so it reads the new value; assigning null
            // leaves the views showing the previous content.
            field = value
            setupView()
        }

    fun onErrorSelected(onErrorSelected: () -> Unit) {
        // Each call replaces any listener set earlier on the container.
        findViewById<LinearLayout>(R.id.errorViewContainer)!!.setOnClickListener(ErrorClickListener(onErrorSelected))
    }

    fun setupView() {
        configuration?.let {
            findViewById<TextView>(R.id.message)!!.text = it.message
            findViewById<TextView>(R.id.action)!!.text = it.actionText

            val drawable = context.getDrawableCompat(it.imageRes)
            findViewById<ImageView>(R.id.image)!!.setImageDrawable(drawable)
        }
    }

    /**
     * Calls the lambda on every click and ignores which view was clicked.
     */
    class ErrorClickListener(private val onErrorSelected: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View?) {
            onErrorSelected()
        }

    }
}
