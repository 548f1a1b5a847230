package userstate

/**
 * A per-user object told when the app goes to the background (RiderApplication.onBackground
 * walks UserComponent.positionListeners).
 */
interface PositionListener {
    fun onBackground()
}
