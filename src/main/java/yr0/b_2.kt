package yr0

/**
 * A point in the plane under the renamed name its callers use: x first, then y.
 */
class b_2(val x: Double, val y: Double)
