// Stand-in for Play services' TrustedTimeClient (play-services-time is not served): the current
// time in milliseconds since the epoch, or null when it is not known.
package com.google.android.gms.time;

public interface TrustedTimeClient {
    Long computeCurrentUnixEpochMillis();
}
