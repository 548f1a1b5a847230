package math.geom2d;

/**
 * Exception class used when points are colinear.
 */
public class ColinearPoints2DException extends RuntimeException {
}
