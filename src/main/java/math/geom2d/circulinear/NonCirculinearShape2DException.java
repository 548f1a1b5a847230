package math.geom2d.circulinear;

/**
 * Exception raised when trying to create a curve that is not circulinear. 
 */
public class NonCirculinearShape2DException extends RuntimeException {
}
