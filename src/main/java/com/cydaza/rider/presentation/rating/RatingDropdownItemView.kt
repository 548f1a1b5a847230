/*
 * Shows a rating-dropdown row with a title and a count. It implements Checkable so the row's
 * background selector switches to its checked look whenever the count is positive.
 */
package com.cydaza.rider.presentation.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RatingDropdownBinding
import com.cydaza.rider.presentation.utils.setVisible
import com.cydaza.rider.R

class RatingDropdownItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Checkable {

    private var checked: Boolean = false
    /**
     * Inflating with this view as parent attaches the layout's children directly under this
     * ConstraintLayout.
     */
    private val binding = RatingDropdownBinding.inflate(LayoutInflater.from(context), this)
    val checkedState = intArrayOf(android.R.attr.state_checked)

    init {
        setBackgroundResource(R.drawable.selector_ratings_dropdown)
    }

    fun bind(title: String, counter: Int) {
        binding.title.text = title
        binding.counter.text = counter.toString()

        // A count of zero or less hides the counter and unchecks the row. For example, bind("x",
        // 0) hides it, while bind("x", 3) shows "3" and checks the row.
        with(binding.counter) {
            setVisible(counter > 0)
        }
        isChecked = counter > 0
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that state_checked can be merged into the array without
        // running out of room.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Refreshing only on a real change makes onCreateDrawableState run again, so the selector
        // repaints just when the checked value flips.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }
}
