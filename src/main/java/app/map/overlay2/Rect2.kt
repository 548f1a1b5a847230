/*
 * Axis-aligned rectangle whose bottom edge has the larger y, so height is bottom y minus top y;
 * width and height are truncated to Int.
 */
package app.map.overlay2

data class Rect2(val leftBottomCorner : Coordinate, val rightTopCorner: Coordinate ) {

    val width = (rightTopCorner.x - leftBottomCorner.x).toInt()
    val height = (leftBottomCorner.y - rightTopCorner.y).toInt()
    companion object {
        fun empty(): Rect2 {
            return Rect2(Coordinate(0.0, 0.0), Coordinate(0.0, 0.0))
        }

        // Points (0, 10) and (5, 2) give corners (0, 10) and (5, 2), width 5 and height 8; an
        // empty list throws IllegalArgumentException.
        fun boundingRect(points : List<Coordinate>): Rect2 {
            return when(points.isEmpty()){
                true -> throw IllegalArgumentException("The list can't be empty")
                else ->  {
                    val leftBottomCorner = Coordinate(points.minByOrNull { it.x }!!.x,  points.maxByOrNull { it.y }!!.y)
                    val rightTopCorner = Coordinate(points.maxByOrNull { it.x }!!.x, points.minByOrNull { it.y }!!.y )
                    Rect2(leftBottomCorner, rightTopCorner)
                }
            }
        }
    }

    /**
     * Touching edges count as inside, since only a strict overshoot on some side returns false.
     */
    fun contains(content : Rect2) : Boolean {
        if (content.leftBottomCorner.x < this.leftBottomCorner.x ) {
            return false
        }  else if (content.leftBottomCorner.y > this.leftBottomCorner.y) {
            return false
        } else if (content.rightTopCorner.x > this.rightTopCorner.x) {
            return false
        } else if (content.rightTopCorner.y < this.rightTopCorner.y){
            return false
        }else {
            return true
        }
    }

    override fun toString(): String = "Rect(leftBottomCorner=$leftBottomCorner, rightTopCorner=$rightTopCorner)"
}
