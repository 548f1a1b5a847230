/*
 * Shows three animated faces for bad, regular and excellent ratings. Each face is built from a
 * standby view, a selecting view and a selected view, swapped by visibility. A selection, whether
 * set from code or by a click, starts the selecting animation on the new face, sends the previous
 * face back to standby, and records the score in currentSelected. When the selecting animation
 * ends, the face moves on to its selected animation only if it is still the current choice. Clicks
 * also report the score to the listener, but no click handlers exist until
 * setOptionSelectedListener is called.
 */
package com.cydaza.rider.presentation.rating

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.RatingFacesBinding
import app.imageloader.makeInvisible
import extensions.show
import app.journey.ratings.RatingScore
import logging.loggerOf

/**
 * currentSelected serves both as the optional initial face and as the shared record of the chosen
 * score. setSelectedRating compares against it, and the animation-end callbacks read it.
 */
class RatingFacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var currentSelected: RatingScore? = null
) : FrameLayout(context, attrs, defStyle) {

    private val binding = RatingFacesBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The initial value is cleared before being applied because setSelectedRating ignores a
        // score equal to currentSelected. Passing REGULAR would otherwise leave every face
        // untouched. Since the field is then null, the deselect step does nothing.
        currentSelected?.let {
            currentSelected = null
            setRatingValue(it)
        }
    }

    /**
     * Sets a score from code without notifying any listener. Repeating the current score changes
     * nothing.
     */
    fun setRatingValue(ratingValue: RatingScore) {
        setSelectedRating(ratingValue)
    }

    /**
     * All three views of a face share one handler, so a tap counts whichever state that face is
     * showing. Calling this again replaces the handler on each of the nine views.
     */
    fun setOptionSelectedListener(listener: (RatingScore) -> Unit) {
        with(binding) {
            ratingBadStandBy.setOnClickListener {
                selectOption(listener, RatingScore.BAD)
            }
            ratingBadSelecting.setOnClickListener {
                selectOption(listener, RatingScore.BAD)
            }
            ratingBadSelected.setOnClickListener {
                selectOption(listener, RatingScore.BAD)
            }
            ratingRegularStandBy.setOnClickListener {
                selectOption(listener, RatingScore.REGULAR)
            }
            ratingRegularSelecting.setOnClickListener {
                selectOption(listener, RatingScore.REGULAR)
            }
            ratingRegularSelected.setOnClickListener {
                selectOption(listener, RatingScore.REGULAR)
            }
            ratingGoodStandBy.setOnClickListener {
                selectOption(listener, RatingScore.EXCELLENT)
            }
            ratingGoodSelecting.setOnClickListener {
                selectOption(listener, RatingScore.EXCELLENT)
            }
            ratingGoodSelected.setOnClickListener {
                selectOption(listener, RatingScore.EXCELLENT)
            }
        }
    }

    private fun RatingFacesView.selectOption(
        listener: (RatingScore) -> Unit,
        ratingValue: RatingScore
    ) {
        // The view updates before the listener runs. The listener still fires when the tapped
        // score is already selected, because only setSelectedRating filters repeats.
        setSelectedRating(ratingValue)
        listener.invoke(ratingValue)
    }

    private fun setSelectedRating(ratingOptionValue: RatingScore) {
        // Re-selecting the current score skips both animations, so nothing restarts.
        if (ratingOptionValue != currentSelected) {
            // The new face starts selecting before the old face returns to standby. On the first
            // selection the old value is null and the deselect step is a no-op. currentSelected is
            // written last, but by the time a selecting animation ends, the callback sees the
            // updated value.
            setSelectedAnimation(ratingOptionValue)
            setDeselectedAnimation(currentSelected)
            currentSelected = ratingOptionValue
        }
    }

    private fun setDeselectedAnimation(previousSelected: RatingScore?) {
        animateRating(value = previousSelected, RatingFaceViewsState.STANDBY)
    }

    private fun setSelectedAnimation(selected: RatingScore) {
        animateRating(value = selected, RatingFaceViewsState.SELECTING)
    }

    /**
     * Dispatches on score and target state. Each branch shows the one view matching the state and
     * hides the other two views of that face with makeInvisible. The views of other faces are left
     * as they are.
     */
    private fun animateRating(value: RatingScore?, ratingFaceViewsState: RatingFaceViewsState) {
        when (value) {
            RatingScore.EXCELLENT -> {
                when (ratingFaceViewsState) {
                    RatingFaceViewsState.STANDBY -> {
                        binding.ratingGoodStandBy.show()
                        binding.ratingGoodStandBy.playAnimation()
                        binding.ratingGoodSelecting.makeInvisible()
                        binding.ratingGoodSelected.makeInvisible()
                    }
                    RatingFaceViewsState.SELECTING -> {
                        binding.ratingGoodStandBy.makeInvisible()
                        binding.ratingGoodSelecting.show()
                        // A repeat count of zero plays the selecting animation once, so its end
                        // event fires and can lead on to the selected state.
                        binding.ratingGoodSelecting.repeatCount = 0
                        // A fresh listener is added on every selection of this face. It is taken
                        // off again in onAnimationEnd.
                        binding.ratingGoodSelecting.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation End")
                                // removeAllAnimatorListeners clears every listener on the
                                // selecting view, not only this one.
                                binding.ratingGoodSelecting.removeAllAnimatorListeners()
                                // This check stops a face that was deselected mid-animation from
                                // jumping to its selected look. For example, tapping BAD and then
                                // quickly EXCELLENT leaves BAD in standby, while EXCELLENT goes on
                                // to its selected state.
                                if (currentSelected == value) {
                                    animateRating(value, RatingFaceViewsState.SELECTED)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation Repeated")
                            }
                        }
                        )
                        binding.ratingGoodSelecting.playAnimation()
                        binding.ratingGoodSelected.makeInvisible()
                    }
                    // This state is reached only from the selecting animation's end callback,
                    // never directly from setSelectedRating.
                    RatingFaceViewsState.SELECTED -> {
                        binding.ratingGoodStandBy.makeInvisible()
                        binding.ratingGoodSelecting.makeInvisible()
                        binding.ratingGoodSelected.show()
                        binding.ratingGoodSelected.playAnimation()
                    }
                }
            }
            // The BAD and REGULAR branches mirror the EXCELLENT branch, differing only in the
            // views they touch.
            RatingScore.BAD -> {
                when (ratingFaceViewsState) {
                    RatingFaceViewsState.STANDBY -> {
                        binding.ratingBadStandBy.show()
                        binding.ratingBadStandBy.playAnimation()
                        binding.ratingBadSelecting.makeInvisible()
                        binding.ratingBadSelected.makeInvisible()
                    }
                    RatingFaceViewsState.SELECTING -> {
                        binding.ratingBadStandBy.makeInvisible()
                        binding.ratingBadSelecting.show()
                        binding.ratingBadSelecting.repeatCount = 0
                        binding.ratingBadSelecting.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation End")
                                binding.ratingBadSelecting.removeAllAnimatorListeners()
                                if (currentSelected == value) {
                                    animateRating(value, RatingFaceViewsState.SELECTED)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation Repeated")
                            }
                        }
                        )
                        binding.ratingBadSelecting.playAnimation()
                        binding.ratingBadSelected.makeInvisible()
                    }
                    RatingFaceViewsState.SELECTED -> {
                        binding.ratingBadStandBy.makeInvisible()
                        binding.ratingBadSelecting.makeInvisible()
                        binding.ratingBadSelected.show()
                        binding.ratingBadSelected.playAnimation()
                    }
                }
            }
            RatingScore.REGULAR -> {
                when (ratingFaceViewsState) {
                    RatingFaceViewsState.STANDBY -> {
                        binding.ratingRegularStandBy.show()
                        binding.ratingRegularStandBy.playAnimation()
                        binding.ratingRegularSelecting.makeInvisible()
                        binding.ratingRegularSelected.makeInvisible()
                    }
                    RatingFaceViewsState.SELECTING -> {
                        binding.ratingRegularStandBy.makeInvisible()
                        binding.ratingRegularSelecting.show()
                        binding.ratingRegularSelecting.repeatCount = 0
                        binding.ratingRegularSelecting.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation End")
                                binding.ratingRegularSelecting.removeAllAnimatorListeners()
                                if (currentSelected == value) {
                                    animateRating(value, RatingFaceViewsState.SELECTED)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {
                                loggerOf(this).log("Faces Animation - Animation Repeated")
                            }
                        }
                        )
                        binding.ratingRegularSelecting.playAnimation()
                        binding.ratingRegularSelected.makeInvisible()
                    }
                    RatingFaceViewsState.SELECTED -> {
                        binding.ratingRegularStandBy.makeInvisible()
                        binding.ratingRegularSelecting.makeInvisible()
                        binding.ratingRegularSelected.show()
                        binding.ratingRegularSelected.playAnimation()
                    }
                }
            }
            // A null score arrives when deselecting with nothing selected before, and it changes
            // no view.
            null -> Unit
        }
    }

    /**
     * setSelectedRating requests only STANDBY and SELECTING. SELECTED follows only from a finished
     * selecting animation.
     */
    enum class RatingFaceViewsState {
        STANDBY,
        SELECTING,
        SELECTED
    }
}
