/*
 * Drives a slider banner's height and collapse progress from the slider position and from content
 * changes. Content changes run as actions on an ActionQueue: clearing hides the banner, while new
 * content first hides, then binds, measures and shows it. setSliderPosition feeds positions to a
 * BannerTransition built from the stops strategy, the pending and current state and the measured
 * heights. Its result sets the phase, progress and container height unless an animation is
 * running. Animations move height and progress together over 200 ms, and their completion updates
 * the state and rebuilds the transition calculator.
 */
package app.sliderbanner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.action2.ActionQueue
import app.action2.ActionSequence
import app.action2.SingleAction
import app.imageloader.addOnEndAction
import app.slideup.SlideStops
import banner5.BannerState as BannerPhase
import banner5.BannerTransition
import banner5.BannerTransitionState
import com.cydaza.slideup.SliderContainer
import com.cydaza.slideup.banner.BannerView
import logging3.loggerOf

class SliderBannerPresenter(
    private val bannerView: BannerView,
    private val container: SliderContainer
) {

    // region State Variables
    var currentState = BannerState.HIDDEN
        /**
         * Readable from outside but written only through setCurrentState; it starts as HIDDEN.
         */
        private set
    /**
     * Set by setState while hiding, cleared by onTransitionComplete after show, and passed into
     * every rebuilt BannerTransition.
     */
    private var pendingState: BannerState? = null
    /**
     * Starts Disallowed, so show called before any slider position is applied just reports HIDDEN.
     */
    private var currentPhase: BannerPhase =
        BannerPhase.Disallowed(currentState)
    /**
     * Stays null until a stops strategy is set; until then applySliderPosition does nothing.
     */
    private var transitionCalculator: BannerTransition? = null
    private var content: BannerViewContent? = null
    /**
     * Last slider position, reapplied after each show and when the first stops strategy arrives.
     */
    private var sliderPosition = 0F
    private var animatorSet: AnimatorSet? = null
    private var stopsStrategy: SlideStops? = null
    /**
     * Clear and set-content requests go through this queue via replaceAndRun.
     */
    private val actionDispatcher = ActionQueue()
    // endregion

    // region Banner lifecycle
    fun show(onComplete: () -> Unit) {
        // Every path through show ends in onTransitionComplete, so the caller's onComplete fires
        // whether or not the banner appears.
        val applyState: (BannerState) -> Unit = { finalState ->
            onTransitionComplete(onComplete, finalState)
        }
        // Copied to a local val so the when branches can smart-cast it; currentPhase is a mutable
        // property.
        val allowedState = currentPhase
        if (bannerView.hasContent) {
            when (allowedState) {
                is BannerPhase.Allowed,
                is BannerPhase.AllowedToShow -> {
                    // Show animates only from HIDDEN; from any other state it logs and records
                    // HIDDEN without animating.
                    if (currentState == BannerState.HIDDEN) {
                        // The phase captured before the animation supplies the final state, not
                        // the phase current when the animation ends.
                        animateTo(
                            allowedState.initialState,
                            onAnimationComplete = { notifyStateChange(applyState, allowedState, it) }
                        )
                    } else {
                        loggerOf(this).log("Slider Banner --> The show action only should be called when " +
                                "the banner is in hidden state ")
                        applyState(BannerState.HIDDEN)
                    }
                }
                is BannerPhase.Disallowed -> applyState(BannerState.HIDDEN)
            }
        } else {
            applyState(BannerState.HIDDEN)
        }
    }

    /**
     * The Boolean result is not consulted; the reported state is always the captured phase's
     * initialState.
     */
    private fun notifyStateChange(
        stateChange: (BannerState) -> Unit,
        allowedState: BannerPhase,
        result: Boolean
    ) {
        stateChange(allowedState.initialState)
    }

    private fun dispatchAction() {
        val action = createAction()
        actionDispatcher.replaceAndRun(action)
    }

    private fun createAction(): SingleAction {
        return SingleAction { actionFinished ->
            runAction(actionFinished)
        }
    }

    /**
     * A visible banner animates to HIDDEN first; an already hidden one only records HIDDEN as
     * pending, leaving currentState as it is.
     */
    private fun runAction(actionFinished: () -> Unit) {
        if (currentState != BannerState.HIDDEN) {
            // completed is true here because notifyComplete always passes true, so setState also
            // updates currentState.
            animateHeight(BannerState.HIDDEN, onAnimationComplete = { completed ->
                setState(BannerState.HIDDEN, completed)
                bannerView.reset()
                actionFinished()
            })
        } else {
            setState(BannerState.HIDDEN, false)
            bannerView.reset()

            // Each branch calls actionFinished only after the view has been reset.
            actionFinished()
        }
    }

    private fun onTransitionComplete(
        onComplete: () -> Unit,
        finalState: BannerState
    ) {
        // Pending state is cleared before the calculator is rebuilt so the new transition no
        // longer carries the hide target; the stored slider position is then reapplied so height
        // and progress match the final state.
        clearPendingState()
        setCurrentState(finalState)
        updateTransitionCalculator()
        applySliderPosition(sliderPosition)

        onComplete()
    }

    fun runAfterCollapse(action: () -> Unit) {
        // Heights are measured and the calculator rebuilt before show, so the transition uses the
        // sizes of the newly bound content; the action runs from show's completion callback.
        bannerView.measureHeights()
        updateTransitionCalculator()
        show {
            invokeCallback(action)
        }
    }

    private fun invokeCallback(action: () -> Unit) {
        action()
    }
    // endregion

    // region Content management
    fun setContent(value: BannerViewContent?) {
        // Null queues a hide; non-null queues hide followed by show. The stored content is updated
        // after dispatch in both cases.
        if (value == null) {
            dispatchAction()
        } else {
            dispatchContent(value)
        }
        content = value
    }

    fun updateContent(content: BannerViewContent) {
        // Compared by equals, so content equal to the stored value queues nothing.
        if (content != this.content) {
            setContent(content)
        }
    }

    fun setStopsStrategy(stopsStrategy: SlideStops) {
        // The stored position is applied only for the first strategy; later replacements just
        // rebuild the calculator.
        val firstTime = this.stopsStrategy == null
        this.stopsStrategy = stopsStrategy
        updateTransitionCalculator()
        if (firstTime) {
            applySliderPosition(sliderPosition)
        }
    }

    fun clearContent() {
        setContent(null)
    }

    private fun showContent(content: BannerViewContent, actionFinished: () -> Unit) {
        bannerView.bind(content)
        // Measurement and show are deferred via post so they run after the bind has been handled.
        bannerView.post {
            runAfterCollapse(actionFinished)
        }
    }

    private fun dispatchContent(content: BannerViewContent) {
        // Hides the current banner first, then binds and shows the new content.
        val action = ActionSequence(
            createAction(),
            createContentAction(content = content))
        actionDispatcher.replaceAndRun(action)
    }

    private fun createContentAction(content: BannerViewContent): SingleAction {
        return SingleAction { actionFinished ->
            showContent(content, actionFinished)
        }
    }
    // endregion

    fun setSliderPosition(value: Float) {
        sliderPosition = value
        applySliderPosition(value)
    }

    // region Internals
    private fun applySliderPosition(value: Float) {
        val transition = transitionCalculator
        transition?.let {
            val newState = transition.transitionAt(value)
            // The phase is updated even during an animation, so a later show sees the latest
            // phase.
            currentPhase = newState.bannerExplicitMovement

            // While an animation runs, positions update only the phase; the stored position is
            // reapplied once show completes.
            if (animatorSet?.isRunning == true) return

            if (bannerView.hasContent) {
                applyProgress(newState.bannerStateProgress)
                applyBannerHeight(newState.bannerTransitionHeight)

                // Non-null only at an exact resting height, which then becomes currentState and
                // triggers a calculator rebuild.
                resolveState(newState)?.also { detectedState ->
                    setCurrentState(detectedState)
                    updateTransitionCalculator()
                }
            } else {
                // Without content the banner is pinned to height 0.
                applyBannerHeight(heightFor(BannerState.HIDDEN))
            }
        }
    }

    /**
     * Uses exact float equality: height equal to collapsedHeight with progress 1f gives COLLAPSED,
     * while progress 0.5f gives null and leaves the state unchanged; height 0f is tested first.
     */
    private fun resolveState(it: BannerTransitionState) = when {
        it.bannerTransitionHeight == 0f -> BannerState.HIDDEN
        it.bannerTransitionHeight == bannerView.collapsedHeight -> {
            if (it.bannerStateProgress == 1f) {
                BannerState.COLLAPSED
            } else {
                null
            }
        }
        it.bannerTransitionHeight == bannerView.expandedHeight -> {
            if (it.bannerStateProgress == 0f) BannerState.EXPANDED else null
        }
        else -> null
    }

    private fun applyBannerHeight(transitionHeight: Float) {
        container.bannerHeight = transitionHeight
    }

    private fun animateTo(
        target: BannerState,
        onAnimationComplete: (Boolean) -> Unit
    ) {
        // When progress already matches, the height animates at once; otherwise progress jumps to
        // the target (e.g. 1f to 0f for EXPANDED) and the animation is posted, so its progress
        // animator then runs from target to target.
        if (bannerView.progress == target.stateTarget) {
            animateHeight(target, onAnimationComplete)
        } else {
            applyProgress(target.stateTarget)
            bannerView.post {
                animateToTarget(target, onAnimationComplete)
            }
        }
    }

    private fun animateToTarget(target: BannerState, onAnimationComplete: (Boolean) -> Unit) {
        animateHeight(target, onAnimationComplete)
    }

    private fun applyProgress(progress: Float) {
        // For non-collapsible banners progress is never written, so progress animations leave them
        // unchanged.
        if (bannerView.isCollapsible()) {
            bannerView.progress = progress
        } else {
            // Non-collapsible banners keep their current progress
            BannerState.EXPANDED.stateTarget
        }
    }

    /**
     * HIDDEN maps to zero height; the other two read the banner view's measured heights.
     */
    fun heightFor(state: BannerState) = when (state) {
        BannerState.EXPANDED -> bannerView.expandedHeight
        BannerState.COLLAPSED -> bannerView.collapsedHeight
        BannerState.HIDDEN -> 0f
    }

    private fun onHeightAnimated(it: ValueAnimator) {
        // animatedValue is a Float because both animators are built with ofFloat.
        val value = it.animatedValue as Float
        applyBannerHeight(value)
    }

    private fun onProgressAnimated(it: ValueAnimator) {
        val value = it.animatedValue as Float
        applyProgress(value)
    }

    private fun animateHeight(
        target: BannerState,
        onAnimationComplete: (Boolean) -> Unit
    ) {
        // Starts from the container's current height, so a replacing animation continues from
        // wherever the previous one stopped.
        val heightAnimator = ValueAnimator.ofFloat(
            container.bannerHeight,
            heightFor(target)
        ).apply {
            addUpdateListener { onHeightAnimated(it) }
        }

        val progressAnimator = ValueAnimator
            .ofFloat(bannerView.progress, target.stateTarget)
            .apply {
                addUpdateListener { onProgressAnimated(it) }
            }

        // Any previous animation is cancelled before its reference is replaced, keeping one
        // animation set at a time.
        animatorSet?.cancel()
        animatorSet =
            AnimatorSet().apply {
                interpolator = LinearInterpolator()
                duration = 200L
                // Completion always reports true through notifyComplete.
                addOnEndAction { notifyComplete(onAnimationComplete) }
            }
        animatorSet?.playTogether(heightAnimator, progressAnimator)
        animatorSet?.start()
    }

    private fun notifyComplete(onAnimationComplete: (Boolean) -> Unit) {
        onAnimationComplete(true)
    }

    /**
     * The state is always recorded as pending, copied into currentState only when the flag is
     * true, and the calculator is then rebuilt.
     */
    private fun setState(state: BannerState, propagateToNonExplicit: Boolean) {
        pendingState = state
        if (propagateToNonExplicit) {
            setCurrentState(state)
        }
        updateTransitionCalculator()
    }

    private fun setCurrentState(state: BannerState) {
        currentState = state
    }

    private fun clearPendingState() {
        pendingState = null
    }

    /**
     * Does nothing until a stops strategy exists; it reads the current measured heights, so it
     * must follow measureHeights to see new sizes.
     */
    private fun updateTransitionCalculator() {
        stopsStrategy?.also {
            transitionCalculator =
                BannerTransition(
                    it,
                    pendingState,
                    currentState,
                    bannerView.collapsedHeight,
                    bannerView.expandedHeight
                )
        }
    }
    // endregion

    companion object {
    }
}
