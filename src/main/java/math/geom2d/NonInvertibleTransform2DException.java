package math.geom2d;

/**
 * Exception used when trying to invert a non invertible transformation.
 */
public class NonInvertibleTransform2DException extends RuntimeException {
}
