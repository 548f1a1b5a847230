/*
 * Shows an animated card that guides the user to the number, the expiry date or the CVV.
 * setCardLayout and setMarkerState store their input, and then updateLayout derives two things
 * from the stored pair: the side to show, and an optional constraint scene for the front face.
 * rotateCard spins both faces together and hides whichever face has turned past 90 degrees.
 * switchLogoAnimated is independent of that state and cross-fades the logo image with its own
 * animator, which it cancels on each new call.
 */
package com.cydaza.rider.creditcardhelperview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.cydaza.rider.creditcardhelperview.transition.FadeTransition
import com.cydaza.rider.creditcardhelperview.transition.TransformTransition
import com.cydaza.rider.creditcardhelperview.transition.TransitionSetUtils
import kotlinx.android.synthetic.main.card_help_view.*
import kotlin.math.abs

/**
 * Credit card help view, this class helps users to know how to find some card data
 * like the CVV or the expiration date.
 */
class CreditCardHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var currentCardLayout: CardLayout
    private var currentMarkerState: MarkerState
    /**
     * Set as soon as a rotation starts, so currentSide reports the target side even while the card
     * is still turning.
     */
    private var mCurrentSide: CardRotation
    private var currentLogoResource: Int? = null
    private var logoAnimator: AnimatorSet? = null

    val currentSide: CardRotation
        get() = mCurrentSide

    init {
        LayoutInflater.from(context).inflate(R.layout.card_help_view, this, true)
        // A large camera distance keeps the rotationY flip from looking strongly distorted by
        // perspective.
        cardFront.cameraDistance = 10000f
        cardBack.cameraDistance = 10000f
        // The logo starts hidden, and switchLogoAnimated fades it in on the first non-null
        // resource.
        cardLogo.alpha = 0f

        mCurrentSide = CardRotation.FRONT
        currentMarkerState = MarkerState.NUMBER
        currentCardLayout = CardLayout.DEFAULT
    }

    /**
     * Computing the rotation side of the card just from the current state
     * and type of card.
     */
    private fun getRotation(state: MarkerState, layout: CardLayout): CardRotation {
        // For example, AMEX with CVV stays on FRONT because the AMEX_CVV scene marks the front,
        // while DEFAULT with CVV turns to BACK.
        return if (layout == CardLayout.AMEX) CardRotation.FRONT// We should always show the front if the credit card is AMERICAN EXPRESS
        else if (state == MarkerState.CVV) CardRotation.BACK
        else CardRotation.FRONT
    }

    /**
     * Sets the current layout to show.
     */
    fun setCardLayout(layout: CardLayout) {
        currentCardLayout = layout
        updateLayout()
    }

    /**
     * Set the current marker state to consider. This help the card to show the card rotation and
     * the proper marker.
     */
    fun setMarkerState(state: MarkerState) {
        currentMarkerState = state
        updateLayout()
    }

    /**
     * Updates the whole layout state with the current marker state and card layout.
     */
    private fun updateLayout() {
        rotateCard(getRotation(currentMarkerState, currentCardLayout))
        // DEFAULT with CVV has no matching scene, so only the rotation runs and the front
        // constraints stay as they were.
        getFrontScene(currentMarkerState, currentCardLayout)?.let(this::changeFrontScene)
    }

    /**
     * Set the proper constraints for the handler scene.
     */
    private fun changeFrontScene(scene: CardFrontScene) {
        val transitionSet = TransitionSetUtils.setup(TransitionSet())
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(TransformTransition())
        transitionSet.addTransition(FadeTransition())
        transitionSet.duration = 400
        transitionSet.interpolator = FastOutSlowInInterpolator()

        // The delayed transition has to begin before the new constraints are applied, so that it
        // records the old bounds and animates the change.
        TransitionManager.beginDelayedTransition(cardFront, transitionSet)

        val set = ConstraintSet()
        set.clone(context, scene.constraintSet)
        set.applyTo(cardFront)
    }

    /**
     * Rotate the card given the angle destination.
     */
    private fun rotateCard(rotation: CardRotation) {
        mCurrentSide = rotation
        val set = AnimatorSet()
        val interpolator = OvershootInterpolator(1.3f)
        // The animators target absolute angles. FRONT sends the front to 0 and the back to -180,
        // and BACK sends the front to 180 and the back to 0.
        val frontAnimation = ObjectAnimator.ofFloat(cardFront, "rotationY", rotation.frontAngle).apply {
            duration = 500
            this.interpolator = interpolator
            addUpdateListener {
                // The absolute angle is used, so while turning to BACK the front hides once it
                // passes 90, and the back appears once it comes within -90.
                updateAlpha(cardFront, abs(it.animatedValue as Float))
            }
        }
        val backAnimation = ObjectAnimator.ofFloat(cardBack, "rotationY", rotation.backAngle).apply {
            duration = 500
            this.interpolator = interpolator
            addUpdateListener {
                updateAlpha(cardBack, abs(it.animatedValue as Float))
            }
        }

        set.playTogether(frontAnimation, backAnimation)
        set.start()
    }

    /**
     * Updates the alpha of the view given a specific angle
     */
    private fun updateAlpha(view: View, angle: Float) {
        // Angles arrive already made absolute, so only the 0–90 range counts as facing the viewer,
        // and the alpha switches instantly instead of fading.
        val newAlpha = if (angle >= 0 && angle <= 90) 1f else 0f
        if (view.alpha != newAlpha) view.alpha = newAlpha
    }

    /**
     * Animates the logo depending the old state and the new one.
     */
    fun switchLogoAnimated(@DrawableRes resource: Int?) {
        // Repeating the same resource, including two nulls in a row, does nothing and leaves any
        // running fade alone.
        if (resource == currentLogoResource) return

        // Cancelling the previous animator keeps two sets from driving the logo alpha at once.
        logoAnimator?.cancel()
        val alphaToZero = ObjectAnimator.ofFloat(cardLogo, "alpha", 0f)
        val alphaToOne = ObjectAnimator.ofFloat(cardLogo, "alpha", 1f)
        logoAnimator = AnimatorSet()
        // To swap one logo for another, it fades out, changes the image at the invisible midpoint,
        // then fades back in.
        if (currentLogoResource != null && resource != null) {
            logoAnimator?.apply {
                playSequentially(alphaToZero.apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            cardLogo.setImageResource(resource)
                        }
                    })
                }, alphaToOne)
            }
        } else if (currentLogoResource != null) {
            logoAnimator?.apply {
                alphaToZero.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Resource 0 clears the image once the fade-out ends.
                        cardLogo.setImageResource(0)
                    }
                })
                play(alphaToZero)
            }
        } else if (resource != null) {
            // On a first appearance the image is set at once, because the logo is already at alpha
            // 0.
            cardLogo.setImageResource(resource)
            logoAnimator?.play(alphaToOne)
        }
        // This records the target resource immediately, so a call made during the animation
        // compares against the new logo.
        currentLogoResource = resource
        logoAnimator?.interpolator = FastOutSlowInInterpolator()
        // AnimatorSet applies this duration to each child, so a swap takes 400 plus 400, which is
        // 800 ms.
        logoAnimator?.duration = 400
        logoAnimator?.start()
    }

    /**
     * Returns the first scene that matches both state and layout, or null for pairs without a
     * scene, such as DEFAULT with CVV.
     */
    private fun getFrontScene(state: MarkerState, layout: CardLayout): CardFrontScene? =
        CardFrontScene.values().firstOrNull { it.state == state && it.layout == layout }

    /**
     * constraintSet is a layout resource, and only its constraints are cloned onto cardFront.
     */
    enum class CardFrontScene(val state: MarkerState, val layout: CardLayout, @LayoutRes val constraintSet: Int) {
        DEFAULT_NUMER(MarkerState.NUMBER, CardLayout.DEFAULT, R.layout.card_front_default_number),
        DEFAULT_DATE(MarkerState.DATE, CardLayout.DEFAULT, R.layout.card_front_default_date),
        AMEX_NUMER(MarkerState.NUMBER, CardLayout.AMEX, R.layout.card_front_amex_number),
        AMEX_DATE(MarkerState.DATE, CardLayout.AMEX, R.layout.card_front_amex_date),
        AMEX_CVV(MarkerState.CVV, CardLayout.AMEX, R.layout.card_front_amex_cvv)
    }

    enum class CardRotation(val frontAngle: Float, val backAngle: Float) {
        FRONT(0f, -180f),
        BACK(180f, 0f)
    }

    enum class CardLayout {
        DEFAULT,
        AMEX
    }

    enum class MarkerState { NUMBER, DATE, CVV }

    companion object
}
