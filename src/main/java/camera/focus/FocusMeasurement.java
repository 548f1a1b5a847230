/*
 * Records focus timings while active is true: raw start and end timestamps, plus durations paired
 * with success flags for each start/end measurement. Every method holds lock, and lock and the
 * lists have no initializers, so they must be assigned before first use. reset clears all samples,
 * marks the object inactive and finished, and notifies the listener.
 */
package camera.focus;

import com.zenratro.camera.metrics.FocusMeasurementAlreadyStartedException;
import com.zenratro.camera.metrics.FocusMeasurementNotStartedException;

import java.util.LinkedList;

public class FocusMeasurement implements CheckoutEvent {

	public FocusMeasurementListener<FocusMeasurement> listener;

	public boolean active;
	public boolean finished;
	public LinkedList<Long> startTimes;
	public LinkedList<Long> endTimes;
	public LinkedList<Long> durations;
	public LinkedList<Boolean> successes;
	public Long pendingStart;
	public Object lock;

	public void recordStartTime() {
		synchronized (lock) {
			if(!active) return;
			startTimes.add(System.currentTimeMillis());
		}
	}

	public void recordEndTime() {
		synchronized (lock) {
			if(!active) return;
			endTimes.add(System.currentTimeMillis());
		}
	}

	/**
	 * Only one measurement may be open at a time, so a second start before endMeasurement throws.
	 * While inactive, both calls return without throwing.
	 */
	public void startMeasurement() {
		synchronized (lock) {
			if(!active) return;
			if(pendingStart != null) throw new FocusMeasurementAlreadyStartedException();
			pendingStart = System.currentTimeMillis();
		}
	}

	public void endMeasurement(boolean success) {
		synchronized (lock) {
			if(!active) return;
			if(pendingStart == null) throw new FocusMeasurementNotStartedException();
			// Example: started at 1000 ms and ended at 1250 ms stores 250, at the same index as
			// its success flag.
			durations.add(System.currentTimeMillis() - pendingStart);
			successes.add(success);
			pendingStart = null;
		}
	}

	/**
	 * The listener is called while lock is held. A FocusMeasurementGroup listener then takes its
	 * own lock inside this one.
	 */
	public void reset() {
		synchronized (lock) {
			startTimes.clear();
			endTimes.clear();
			durations.clear();
			successes.clear();
			active = false;
			finished = true;
			if (listener != null) {
				listener.onFinished(this);
			}
		}
	}

}
