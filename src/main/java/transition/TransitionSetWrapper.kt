/*
 * Presents itself as a TransitionSet while forwarding nearly every call to a wrapped delegate set,
 * so callers' configuration and the framework's capture and animation calls act on the delegate.
 * The one added behaviour is setInterpolator, which also pushes the interpolator into each child
 * the delegate holds. The wrapper's own inherited TransitionSet state is left unused by these
 * overrides, because the getters read the delegate too. Most builder-style methods return the
 * delegate's own result instead of this wrapper, so a chained call continues on the delegate.
 */
package transition

import android.animation.Animator
import android.animation.TimeInterpolator
import android.graphics.Rect
import android.transition.PathMotion
import android.transition.Transition
import android.transition.TransitionPropagation
import android.transition.TransitionSet
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * Holds no transitions of its own; delegate keeps the children, targets and timing that the
 * forwarded calls read or change.
 */
class TransitionSetWrapper(
    val delegate: TransitionSet
) : TransitionSet() {
    override fun addTransition(transition: Transition?): TransitionSet {
        // Returns the delegate, not this wrapper, so chained calls continue on the delegate rather
        // than on the wrapper.
        return delegate.addTransition(transition)
    }

    override fun canRemoveViews(): Boolean {
        return delegate.canRemoveViews()
    }

    override fun captureEndValues(transitionValues: TransitionValues?) {
        delegate.captureEndValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues?) {
        delegate.captureStartValues(transitionValues)
    }

    /**
     * Animator requests reach the delegate directly, so animators come from the delegate's own
     * implementation.
     */
    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        return delegate.createAnimator(sceneRoot, startValues, endValues)
    }

    /**
     * Exclusions are recorded on the delegate, whose capture and animation calls are the ones that
     * run.
     */
    override fun excludeChildren(targetId: Int, exclude: Boolean): Transition {
        return delegate.excludeChildren(targetId, exclude)
    }

    override fun excludeTarget(target: View?, exclude: Boolean): Transition {
        return delegate.excludeTarget(target, exclude)
    }

    /**
     * Getters read the delegate, so values set through the forwarding setters round-trip through
     * this wrapper.
     */
    override fun getDuration(): Long {
        return delegate.duration
    }

    override fun getEpicenter(): Rect? {
        return delegate.epicenter
    }

    override fun getEpicenterCallback(): EpicenterCallback? {
        return delegate.epicenterCallback
    }

    override fun getInterpolator(): TimeInterpolator? {
        return delegate.interpolator
    }

    override fun getName(): String {
        return delegate.name
    }

    override fun getOrdering(): Int {
        return delegate.ordering
    }

    override fun getPathMotion(): PathMotion {
        return delegate.pathMotion
    }

    override fun getPropagation(): TransitionPropagation? {
        return delegate.propagation
    }

    override fun getStartDelay(): Long {
        return delegate.startDelay
    }

    override fun getTargetIds(): MutableList<Int> {
        return delegate.targetIds
    }

    override fun getTargetNames(): MutableList<String>? {
        return delegate.targetNames
    }

    override fun getTargetTypes(): MutableList<Class<out Any?>>? {
        return delegate.targetTypes
    }

    override fun getTargets(): MutableList<View> {
        return delegate.targets
    }

    override fun getTransitionAt(index: Int): Transition {
        return delegate.getTransitionAt(index)
    }

    /**
     * This count is the delegate's, which setInterpolator relies on when it walks the children.
     */
    override fun getTransitionCount(): Int {
        return delegate.transitionCount
    }

    override fun getTransitionProperties(): Array<String>? {
        return delegate.transitionProperties
    }

    override fun getTransitionValues(view: View?, start: Boolean): TransitionValues? {
        return delegate.getTransitionValues(view, start)
    }

    override fun isTransitionRequired(startValues: TransitionValues?, endValues: TransitionValues?): Boolean {
        return delegate.isTransitionRequired(startValues, endValues)
    }

    override fun removeTransition(transition: Transition?): TransitionSet {
        return delegate.removeTransition(transition)
    }

    /**
     * These setters return nothing, so they store straight on the delegate; the getters above read
     * the same fields back.
     */
    override fun setEpicenterCallback(epicenterCallback: EpicenterCallback?) {
        delegate.epicenterCallback = epicenterCallback
    }

    override fun setMatchOrder(vararg matches: Int) {
        delegate.setMatchOrder(*matches)
    }

    override fun setOrdering(ordering: Int): TransitionSet {
        return delegate.setOrdering(ordering)
    }

    override fun setPathMotion(pathMotion: PathMotion?) {
        delegate.pathMotion = pathMotion
    }

    override fun setPropagation(propagation: TransitionPropagation?) {
        delegate.propagation = propagation
    }

    /**
     * Logs and debug output show the delegate's description, not a wrapper type.
     */
    override fun toString(): String {
        return delegate.toString()
    }

    override fun addListener(listener: TransitionListener?): TransitionSet {
        return delegate.addListener(listener)
    }

    override fun excludeChildren(target: View?, exclude: Boolean): Transition {
        return delegate.excludeChildren(target, exclude)
    }

    override fun excludeTarget(targetName: String?, exclude: Boolean): Transition {
        return delegate.excludeTarget(targetName, exclude)
    }

    override fun removeListener(listener: TransitionListener?): TransitionSet {
        return delegate.removeListener(listener)
    }

    override fun setDuration(duration: Long): TransitionSet {
        return delegate.setDuration(duration)
    }

    // Applies the interpolator to the wrapped set and to each of its child transitions.
    override fun setInterpolator(interpolator: TimeInterpolator?): TransitionSet {
        delegate.setInterpolator(interpolator)
        // With zero children only the delegate receives the interpolator. Example: a delegate
        // holding two transitions ends with all three sharing the interpolator.
        if (transitionCount > 0) {
            repeat(transitionCount) {
                getTransitionAt(it).setInterpolator(interpolator)
            }
        }
        // Unlike the other builder overrides, this returns the wrapper itself, so further chained
        // calls keep going through it.
        return this
    }

    override fun setStartDelay(startDelay: Long): TransitionSet {
        return delegate.setStartDelay(startDelay)
    }

    override fun clone(): TransitionSet {
        // The copy is the delegate's clone, not a new wrapper, so it lacks this wrapper's
        // setInterpolator override.
        return delegate.clone()
    }

    override fun excludeChildren(type: Class<*>?, exclude: Boolean): Transition {
        return delegate.excludeChildren(type, exclude)
    }

    override fun excludeTarget(targetId: Int, exclude: Boolean): Transition {
        return delegate.excludeTarget(targetId, exclude)
    }

    override fun excludeTarget(type: Class<*>?, exclude: Boolean): Transition {
        return delegate.excludeTarget(type, exclude)
    }

    /**
     * Target changes land on the delegate's lists, which getTargets and the other target getters
     * read back.
     */
    override fun addTarget(target: View?): TransitionSet {
        return delegate.addTarget(target)
    }

    override fun removeTarget(targetId: Int): TransitionSet {
        return delegate.removeTarget(targetId)
    }

    override fun addTarget(targetId: Int): TransitionSet {
        return delegate.addTarget(targetId)
    }

    override fun removeTarget(target: View?): TransitionSet {
        return delegate.removeTarget(target)
    }

    override fun addTarget(targetName: String?): TransitionSet {
        return delegate.addTarget(targetName)
    }

    override fun removeTarget(target: Class<*>?): TransitionSet {
        return delegate.removeTarget(target)
    }

    override fun addTarget(targetType: Class<*>?): TransitionSet {
        return delegate.addTarget(targetType)
    }

    override fun removeTarget(target: String?): TransitionSet {
        return delegate.removeTarget(target)
    }
}
