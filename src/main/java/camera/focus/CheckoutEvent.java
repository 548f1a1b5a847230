package camera.focus;

/**
 * What a FocusMeasurementListener is told about when it finishes: a focus measurement.
 */
public interface CheckoutEvent {
}
