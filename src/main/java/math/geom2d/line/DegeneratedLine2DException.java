package math.geom2d.line;

/**
 * Exception class used when a line is degenerated.
 */
public class DegeneratedLine2DException extends RuntimeException {
}
