// Stand-in for Huawei's LocationResult (com.huawei.hms:location), served only by Huawei's
// repository: the locations of one update.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {

    private final List<Location> locations = new ArrayList<>();

    public List<Location> getLocations() {
        return locations;
    }
}
