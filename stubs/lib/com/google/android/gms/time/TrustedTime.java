// Stand-in for Play services' TrustedTime (play-services-time is not served): no trusted time
// source is available here, so creating a client always fails and callers keep no client.
package com.google.android.gms.time;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TrustedTime {
    private TrustedTime() {
    }

    public static Task<TrustedTimeClient> createClient(Context context) {
        return Tasks.forException(new IllegalStateException("Trusted time is not available"));
    }
}
