/*
 * Names which of the two tracks a TrackSprite targets; TrackSprite toggles between them.
 */
package app.pelvivia

enum class TrackPosition { UP, DOWN }
