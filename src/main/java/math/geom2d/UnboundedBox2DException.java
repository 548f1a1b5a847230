package math.geom2d;

/**
 * Exception used to indicate that a method needs a bounding box, and none
 * can be provided.
 */
public class UnboundedBox2DException extends RuntimeException {
}
