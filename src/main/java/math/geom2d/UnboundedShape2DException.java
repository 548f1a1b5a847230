package math.geom2d;

/**
 * Exception used to indicate that a method can not be computed, for example
 * if a finite shape is expected.
 */
public class UnboundedShape2DException extends RuntimeException {
}
