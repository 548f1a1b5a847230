/*
 * Passes each call on to every FocusMeasurement in the list, all under one group lock. A
 * measurement is dropped from the list when it reports that it finished through onFinished.
 */
package camera.focus;

import java.util.LinkedList;

public class FocusMeasurementGroup implements FocusMeasurementListener<FocusMeasurement>{
	public final Object lock = new Object();
	public final LinkedList<FocusMeasurement> measurements = new LinkedList<>();

	public void recordStartTimes() {
		synchronized (lock) {
			for (FocusMeasurement fm : measurements) {
				fm.recordStartTime();
			}
		}
	}

	public void recordEndTimes() {
		synchronized (lock) {
			for (FocusMeasurement fm : measurements) {
				fm.recordEndTime();
			}
		}
	}

	public void resetAll() {
		synchronized (lock) {
			// The loop runs over a copy because each reset calls back onFinished, which removes
			// from measurements. Removing from the live list during iteration would throw
			// ConcurrentModificationException. synchronized is reentrant, so the callback does not
			// block on this thread.
			for (FocusMeasurement fm : new LinkedList<>(measurements)) {
				fm.reset();
			}
			measurements.clear();
		}
	}

	public void startAll() {
		synchronized (lock) {
			for (FocusMeasurement fm : measurements) {
				// A measurement that is already started throws here, which ends the loop and
				// leaves the later ones unstarted.
				fm.startMeasurement();
			}
		}
	}

	public void endAll(boolean success) {
		synchronized (lock) {
			for (FocusMeasurement fm : measurements) {
				fm.endMeasurement(success);
			}
		}
	}

	@Override
	public void onFinished(FocusMeasurement measurement) {
		synchronized (lock) {
			measurements.remove(measurement);
		}
	}
}
