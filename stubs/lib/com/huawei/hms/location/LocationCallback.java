// Stand-in for Huawei's LocationCallback (com.huawei.hms:location), served only by Huawei's
// repository: the two callbacks a subclass overrides.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {}

    public void onLocationAvailability(LocationAvailability locationAvailability) {}
}
