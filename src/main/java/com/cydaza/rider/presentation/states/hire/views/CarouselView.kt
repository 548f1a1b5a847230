/*
 * Shows a carousel of statuses. Each setStatus call sets the label, builds a CarouselItemView and
 * slides it in from the right while the previous item slides out to the left and is removed.
 * Progress statuses also run the bar from a start fraction to full over a duration, while the
 * other statuses make it indeterminate. Both animators pause on detach or hide and resume on
 * attach or show.
 */
package com.cydaza.rider.presentation.states.hire.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.cydaza.rider.R

import animators.AnimatorDelegateCallbacks
import app.imageloader.progressProperty

import extensions.exhaustive
import extensions.observable

import carouselstatus.Avatar
import carouselstatus.CarouselStatus
import carouselstatus.Icon
import carouselstatus.Progress

import carouselitem.CarouselItemView

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) : ConstraintLayout(context, attrs, def) {

    private var progressAnimator: ObjectAnimator? by observable(null, AnimatorDelegateCallbacks)
    /**
     * Holds only the latest slide. A new slideInView replaces it without cancelling the earlier
     * set, so pause and resume reach only the newest.
     */
    private var transitionAnimator: AnimatorSet? = null

    /**
     * Every item reads this at click time, so reassigning it also affects items already shown.
     */
    var onItemClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.hire_carroussel_view, this, true)
    }

    fun pauseAnimations() {
        progressAnimator?.pause()
        transitionAnimator?.pause()
    }

    fun resumeAnimations() {
        progressAnimator?.resume()
        transitionAnimator?.resume()
    }

    fun slideInView(view: View) {
        val container = findViewById<FrameLayout>(R.id.carouselContainer)!!
        // Index 0 is the earliest child still present. While an earlier slide-out is still
        // running, that child is the older outgoing view rather than the current item.
        val oldViewGroup = container.getChildAt(0)
        // Starts one carousel width to the right, for example moving from 900 to 0 px when this
        // view is 900 px wide.
        val animationIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), 0f)
        val animationOut = oldViewGroup?.let {
            ObjectAnimator.ofFloat(it, View.TRANSLATION_X, -width.toFloat()).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The old view stays in the container until its slide-out ends, so both
                        // items are visible during the 500 ms transition.
                        findViewById<FrameLayout>(R.id.carouselContainer)!!.removeView(oldViewGroup)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }

        view.setOnClickListener { onItemClick() }

        container.addView(view)

        transitionAnimator = AnimatorSet().apply {
            playTogether(listOfNotNull(animationIn, animationOut))
            interpolator = FastOutSlowInInterpolator()
            duration = 500
            start()
        }

    }

    fun startProgressAnimation(progress: Float, duration: Long) {
        val linearInterpolator = LinearInterpolator()
        val progressBar = findViewById<ProgressBar>(R.id.carouselProgressBar)!!
        // A max of 10000 allows steps of 0.0001, so progress 0.25 starts the bar at 2500.
        // LinearInterpolator returns its input unchanged, so the starting value is just progress
        // times 10000.
        progressBar.max = 10000
        progressBar.progress = (linearInterpolator.getInterpolation(progress) * 10000).toInt()
        // With only an end value given, the bar animates from its current progress (2500 in the
        // example) to 10000 over duration milliseconds.
        progressAnimator = ObjectAnimator.ofInt(progressBar, progressProperty(), 10000).apply {
            this.duration = duration
            interpolator = linearInterpolator
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAnimations()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            resumeAnimations()
        } else {
            pauseAnimations()
        }
    }

    fun setStatus(carouselStatus: CarouselStatus) {
        findViewById<TextView>(R.id.carouselStatusText)!!.text = carouselStatus.label

        // Using the when as the receiver of exhaustive makes it an expression, so every
        // CarouselStatus subtype must be handled.
        when(carouselStatus) {
            is Icon -> {
                val view = CarouselItemView(context).apply {
                    setText(carouselStatus.title)
                    setIcon(carouselStatus.icon)
                }
                slideInView(view)
                // Icon and Avatar make the bar indeterminate but do not stop a progress animator
                // started by an earlier Progress status.
                findViewById<ProgressBar>(R.id.carouselProgressBar)!!.isIndeterminate = true
            }
            is Progress -> {
                val view = CarouselItemView(context).apply {
                    setText(carouselStatus.title)
                    setIcon(carouselStatus.icon)
                }
                slideInView(view)
                // Only Progress items get the info listener, and only a listener set before this
                // call.
                infoButtonListener?.let { view.setInfoClickListener(it) }
                findViewById<ProgressBar>(R.id.carouselProgressBar)!!.isIndeterminate = false
                startProgressAnimation(carouselStatus.progress, carouselStatus.duration)
            }
            is Avatar -> {
                val view = CarouselItemView(context).apply {
                    setText(carouselStatus.title)
                    carouselStatus.user.avatarURL?.let { loadAvatar(it)}
                }
                slideInView(view)
                findViewById<ProgressBar>(R.id.carouselProgressBar)!!.isIndeterminate = true
            }
        }.exhaustive
    }

    /**
     * Null until setInfoButtonListener is called, and setting it later does not reach items
     * already shown.
     */
    private var infoButtonListener: (() -> Unit)? = null

    fun setInfoButtonListener(action: () -> Unit) {
        infoButtonListener = action
    }

    companion object
}
