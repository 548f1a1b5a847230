package math.geom2d.circulinear;

/**
 * Exception raised when a class of shapes is not circulinear.
 */
public class NonCirculinearClassException extends NonCirculinearShape2DException {
}
