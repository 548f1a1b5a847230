package map.marker

/** A screen rectangle given by its left-bottom and right-top corners, as the anchor scorers name it. */
typealias CornerRect = Rect
