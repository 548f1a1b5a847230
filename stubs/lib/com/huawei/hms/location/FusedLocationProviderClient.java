// Stand-in for Huawei's FusedLocationProviderClient (com.huawei.hms:location), served only by
// Huawei's repository: there is no Huawei location service, so no last location arrives and
// requested updates are never delivered.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    public Task<Location> getLastLocation() {
        return new Task<>();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return new Task<>();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>();
    }
}
