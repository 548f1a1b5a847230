/*
 * Dispatches start and end calls to animations registered by type; unregistered types are skipped,
 * and the all-animations calls pass each animation a null payload.
 */
package app.map.overlay2

class AnimationController2(private val animations: Map<AnimationType2, Animation2>) {

    fun startAnimation(name: AnimationType2, payload: Any? = null){
        animations[name]?.startAnimation(payload)
    }

    fun startAllAnimations(){
        animations.values.forEach { it.startAnimation() }
    }

    fun endAnimation(name: AnimationType2, payload: Any? = null){
        animations[name]?.endAnimation(payload)
    }

    fun endAllAnimations(){
        animations.values.forEach { it.endAnimation() }
    }
}
