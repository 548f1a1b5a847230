// Stand-in for Huawei's LocationServices (com.huawei.hms:location), served only by Huawei's
// repository: hands out a client that has no location to report.
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
