package app.util

/**
 * Cancels a running operation of type T; AnimatorCancelAction implements it for animators.
 */
interface AdvertisingNavigator<T> {
    fun T.cancel()
}
