/*
 * Contract for deciding whether a journey's zoom animation plays, and recording it.
 */
package zoomanimation

interface ZoomAnimationStore {
    fun shouldPlay(journeyId: String): Boolean
    fun markSeen(journeyId: String)
}
