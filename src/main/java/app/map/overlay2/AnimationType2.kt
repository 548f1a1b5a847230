/*
 * Closed set of keys for looking up animations in AnimationController2.
 */
package app.map.overlay2

sealed class AnimationType2 {
    object Start : AnimationType2()
    object End : AnimationType2()
}
