/*
 * Exposes the platform Clock backed by network time rather than the device wall clock.
 */
package platform.clock;

import android.os.SystemClock;

import java.time.Clock;

public final class NetworkClock {
    public static Clock currentClock() {
        return SystemClock.currentNetworkTimeClock();
    }
}
