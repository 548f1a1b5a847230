/*
 * Shows a rating as a horizontal row of level-list images, each drawn full, partly filled or empty
 * according to its drawable level. The init block reads the XML attributes, builds one ImageView
 * per rating position and applies the enabled flag to every child. setMaximumRating and
 * setRatingLevelListDrawableId rebuild the whole row through updateView. Touches and setRating
 * share one path: check the value against maxRating, round its fraction up, store it in
 * currentRating, notify the listener, then set the image levels from left to right.
 */
package com.cydaza.rider.presentation.customviews.driver_rating_box

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.cydaza.rider.presentation.utils.getDrawableCompat
import app.imageloader.setMargins
import com.cydaza.rider.R

class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last value sent to the listener, with its fraction already rounded up (2.3 is
     * stored as 3.0); clearRating sets it back to 0.0 without notifying anyone.
     */
    var currentRating: Double = 0.toDouble()
        private set
    private var maxRating: Int = 0
    private var onRatingChangeListener: OnRatingChangeListener? = null
    @DrawableRes private var ratingLevelListDrawableId: Int = 0
    private var drawableMargin: Int = 0
    private var drawableSize: Int = 0
    /**
     * Read from the attributes and applied to the children again each time the row is rebuilt.
     */
    private var enabled: Boolean = false

    private val onTouchListener = object : View.OnTouchListener {

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val clickedXPosition = motionEvent.x
                // The touch x divided by the touched image's width gives the fraction inside that
                // image, and adding the child's index makes it a row-wide rating. For example,
                // x=30 on a 60 px image at index 2 gives 2.5, which setRating then raises to 3.0.
                val rating = (clickedXPosition / view.width).toDouble()
                setRating(indexOfChild(view) + rating)
            }
            // Returning false leaves the event unconsumed.
            return false
        }
    }

    init {
        this.maxRating = MAX_RATING_DEFAULT
        this.ratingLevelListDrawableId = R.drawable.ic_star_state
        this.drawableMargin = 0
        this.enabled = true
        // Attributes must be read before generateDrawables, so that the image count and margins
        // come from XML.
        extractAttributes(attrs, defStyleAttr)
        orientation = LinearLayout.HORIZONTAL
        generateDrawables()
        setEnabled(enabled)
    }

    private fun getChildrenHeight(): Int {
        var totalHeight = 0
        // The height comes from the first child alone, so an empty row measures 0 tall.
        if (childCount > DEFAULT_HEIGHT_POS) {
            val child = getChildAt(DEFAULT_HEIGHT_POS)
            totalHeight = child.measuredHeight
        }
        return totalHeight
    }

    private fun getChildrenSumWidth(): Int {
        var totalWidth = 0
        for (childIndex in 0..childCount - 1) {
            val child = getChildAt(childIndex)
            // Each image counts its width plus a margin on both sides, matching the margins set in
            // generateDrawables.
            totalWidth += child.measuredWidth + drawableMargin * 2
        }
        return totalWidth
    }

    private fun extractAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs,
                R.styleable.RatingView,
                defStyleAttr, 0)
        try {
            // Indices refer to entries of R.styleable.RatingView. recycle runs even if a read
            // throws.
            maxRating = styledAttributes.getInteger(2, MAX_RATING_DEFAULT)
            drawableMargin = styledAttributes.getDimensionPixelSize(0, 0)
            enabled = styledAttributes.getBoolean(1, true)
            // drawableSize is the intrinsic height of the drawable chosen at this point, and it
            // becomes the child height whenever the height spec is not EXACTLY.
            drawableSize = getDrawableCompat(context, ratingLevelListDrawableId)!!.intrinsicHeight
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun measureChildrenSwitchMode(measureMode: Int, measureSpec: Int) {
        when (measureMode) {
            // In EXACTLY mode every child gets the same EXACTLY spec for both width and height, so
            // each image is a square as tall as the container. Other modes go through
            // measureChildren, which also takes this view's padding into account.
            View.MeasureSpec.EXACTLY -> {
                for (i in 0..childCount - 1) {
                    getChildAt(i).measure(measureSpec, measureSpec)
                }
            }
            else -> {
                measureChildren(measureSpec, measureSpec)
            }
        }
    }

    private fun updateViewWithParams(maxPosition: Int, drawableId: Int) {
        // weightSum is only updated when the number of positions actually changes.
        if (maxRating != maxPosition) {
            maxRating = maxPosition
            weightSum = maxRating.toFloat()
        }
        ratingLevelListDrawableId = drawableId
        generateDrawables()
        setEnabled(enabled)
    }

    private fun updateView(maxPosition: Int, drawableId: Int) {
        // Children are removed without requesting layout, and invalidate then redraws the row.
        removeAllViewsInLayout()
        updateViewWithParams(maxPosition, drawableId)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // For an AT_MOST or UNSPECIFIED height, the container height ignores the spec size and
        // uses drawableSize instead; for example, AT_MOST 200 with a 48 px drawable gives 48.
        val calculatedHeightContainer = calculateHeightFromMeasureSpecMode(heightMeasureSpec, measureMode)
        val measureSpec = View.MeasureSpec.makeMeasureSpec(calculatedHeightContainer, View.MeasureSpec.EXACTLY)
        measureChildrenSwitchMode(measureMode, measureSpec)
        val calculatedTotalWidth = getChildrenSumWidth()
        val calculatedTotalHeight = getChildrenHeight()
        val totalWidthWithPadding = calculatedTotalWidth + paddingLeft + paddingRight
        val totalHeightWithPadding = calculatedTotalHeight + paddingBottom + paddingTop
        val arrayWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(totalWidthWithPadding, View.MeasureSpec.EXACTLY)
        val arrayHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(totalHeightWithPadding, View.MeasureSpec.EXACTLY)
        // Width and height are both forced from the children's sums, so widthMeasureSpec is never
        // consulted.
        setMeasuredDimension(arrayWidthMeasureSpec, arrayHeightMeasureSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children get the same flag, so each image's drawable can reflect the enabled state.
        propagateEnabled(enabled)
    }

    fun setMaximumRating(max: Int) {
        updateView(max, ratingLevelListDrawableId)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        onRatingChangeListener = listener
    }

    fun setRating(value: Double) {
        // Values strictly greater than maxRating throw IllegalArgumentException; a value equal to
        // maxRating passes.
        checkRatingIntegrity(value)
        val newPosition = value.toInt()
        val newRemainingFractionalValue = value - newPosition
        // For example, 3.2 gives position 3 and fraction 0.2, which rounds up to 1.0. The listener
        // then receives 4.0, and the image at index 3 is drawn full.
        val newRoundedFractionalValue = round(newRemainingFractionalValue)
        onRatingChanged(newPosition + newRoundedFractionalValue)
        highlightAllTheCompleteRatingImages(newPosition)
        // When the position equals maxRating, no partial image exists, so 5.0 with a maximum of 5
        // simply fills all images.
        highlightFractionalAndEmptyRatingImages(newPosition, newRoundedFractionalValue)
    }

    fun setRatingLevelListDrawableId(@DrawableRes resourceId: Int) {
        // Rebuild the children so the old images are not kept next to the new ones
        updateView(maxRating, resourceId)
    }

    fun clearRating() {
        // Only the images and currentRating are reset; the listener is not called.
        highlightAllTheCompleteRatingImages(0)
        highlightFractionalAndEmptyRatingImages(0, 0.toDouble())
        resetCurrentRating()
    }

    private fun resetCurrentRating() {
        currentRating = 0.0
    }

    private fun onRatingChanged(newRating: Double) {
        currentRating = newRating
        onRatingChangeListener?.onRatingChanged(newRating)
    }

    /**
     * Images are appended, so existing children must be removed first, as updateView does.
     */
    private fun generateDrawables() {
        for (i in 0..maxRating - 1) {
            val ratingImage = buildRatingImage()
            addView(ratingImage)
            ratingImage.setMargins(drawableMargin, 0, drawableMargin, 0)
        }
    }

    private fun refreshWithEmptyRatingDrawableTillMax(startingPosition: Int) {
        (startingPosition..maxRating - 1).map {
            getChildAt(it) as ImageView
        }.forEach {
            setRatingDrawable(it, 0.toDouble())
        }
    }

    /**
     * Any nonzero fraction becomes a whole image, while exactly 0.0 stays 0.
     */
    private fun round(number: Double): Double = Math.ceil(number)

    private fun buildRatingImage(): ImageView {
        val ratingImage = ImageView(getContext())
        val drawable = ResourcesCompat.getDrawable(resources, ratingLevelListDrawableId, null)
        ratingImage.setImageDrawable(drawable)
        // New images start empty, at level 0.
        setRatingDrawable(ratingImage, 0.toDouble())
        ratingImage.scaleType = ImageView.ScaleType.FIT_XY
        ratingImage.setOnTouchListener(onTouchListener)
        return ratingImage
    }

    // The level-list drawable expects levels from 0 to 100
    private fun setRatingDrawable(ratingImage: ImageView, createdLevel: Double) {
        // For example, 0.5 becomes level 50 and 1.0 becomes level 100.
        ratingImage.setImageLevel((createdLevel * 100).toInt())
    }

    private fun calculateHeightFromMeasureSpecMode(heightMeasureSpec: Int, measureMode: Int): Int {
        return if (measureMode == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            drawableSize
        }
    }

    private fun highlightAllTheCompleteRatingImages(clickedPosition: Int) {
        (0..clickedPosition - 1).map {
            getChildAt(it) as ImageView
        }.forEach {
            setRatingDrawable(it, 1.toDouble())
        }
    }

    private fun highlightFractionalAndEmptyRatingImages(newPosition: Int, newRoundedFractionalValue: Double) {
        if (newPosition < maxRating) {
            val ratingImage = getChildAt(newPosition) as ImageView
            setRatingDrawable(ratingImage, newRoundedFractionalValue)
            refreshWithEmptyRatingDrawableTillMax(newPosition + 1)
        }
    }

    private fun propagateEnabled(enabled: Boolean) {
        // Assumes the child count equals maxRating, which holds after generateDrawables.
        for (i in 0..maxRating - 1) {
            getChildAt(i).setEnabled(enabled)
        }
    }

    private fun checkRatingIntegrity(newRating: Double) {
        if (newRating > maxRating) {
            throw IllegalArgumentException("Rating value cant be greater than max allowed "
                    + "current max is " + maxRating + " and your value is " + newRating)
        }
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(newRating: Double)
    }

    companion object {

        private const val MAX_RATING_DEFAULT = 5
        private const val DEFAULT_HEIGHT_POS = 0
    }
}
