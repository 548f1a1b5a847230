/*
 * Callback through which a measurement reports that it has finished.
 */
package camera.focus;

public interface FocusMeasurementListener<M extends CheckoutEvent> {
	void onFinished(M measurement);
}
