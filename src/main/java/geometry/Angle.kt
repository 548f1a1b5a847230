package geometry

/**
 * A plane angle, in radians.
 */
class Angle(val radians: Double)
