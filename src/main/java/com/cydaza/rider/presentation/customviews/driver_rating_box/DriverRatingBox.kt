/*
 * A rating widget that inflates its own layout with a rating control, an avatar and a message
 * line. updateViewState makes the message show the ratingNames entry for the current whole-number
 * rating, or else the title built from riderName. Only configureWith installs the change listener,
 * so rateListener hears nothing until it has run.
 */
package com.cydaza.rider.presentation.customviews.driver_rating_box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.driver_rating_view.view.*

class DriverRatingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rateListener: OnRateListener? = null
    private var riderName: String? = null
    private var ratingNames: List<String>? = emptyList()

    init {
        // Inflating with this view as root attaches the layout's children here, so the synthetic
        // properties such as message and driverRating only resolve after this runs.
        LayoutInflater.from(context).inflate(R.layout.driver_rating_view, this)
    }

    private fun setDefaultMessage(riderName: String?) {
        message.text = resources.getString(R.string.driver_rating_title, riderName)
    }

    fun setOnRateListener(rateListener: OnRateListener) {
        this.rateListener = rateListener
    }

    fun setRatingNames(ratingNames: List<String>) {
        this.ratingNames = ratingNames
        updateViewState()
    }

    fun setRatingViewEnabled(enabled: Boolean) {
        driverRating.isEnabled = enabled
    }

    fun setRatingViewScale(scale: Float) {
        driverRating.scaleX = scale
        driverRating.scaleY = scale
    }

    fun configureWith(riderName: String, avatarUrl: String?) {
        this.riderName = riderName
        if (avatarUrl != null) {
            driverAvatar.loadAvatarImage(avatarUrl)
        }
        updateViewState()
        driverRating.setOnRatingChangeListener(object : RatingView.OnRatingChangeListener {
            override fun onRatingChanged(rating: Double) {
                updateViewState()
                /**
                 * Refresh that message:
                 * display the title if the rating is 0
                 * display the message cached if the rating is different to 0
                 */
                rateListener?.onRatingChanged(rating)
            }
        })
    }

    private fun updateViewState() {
        // A rating of 3.0 gives index 2, the third name. A rating of 0 gives -1, which getOrNull
        // turns into null, so the default title shows. The fraction is truncated, so 3.7 also
        // gives index 2.
        val rating =
            driverRating.currentRating.toInt() - 1 // ratings start at 1, names at index 0
        ratingNames?.getOrNull(rating)?.let {
            message.text = it
        } ?: setDefaultMessage(riderName)
    }

    fun clearRating() {
        driverRating.clearRating()
        updateViewState()
    }

    fun showTitleAnimated(duration: Long, delay: Long) {
        message?.run {
            show()
            alpha = 0f
            // The message starts twice its height above its resting place, so it drops in while
            // fading. Before layout, height is 0 and only the fade plays.
            translationY = -2f * height
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
    }
}
