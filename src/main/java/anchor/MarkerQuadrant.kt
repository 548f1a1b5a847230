/*
 * Four map quarters that QuadrantAnchorScorer.quadrantOf assigns to a marker position.
 */
package anchor

sealed class MarkerQuadrant {
    data object LeftTop: MarkerQuadrant()
    data object RightTop: MarkerQuadrant()
    data object LeftBottom: MarkerQuadrant()
    data object RightBottom: MarkerQuadrant()
}
