// Stand-in for Huawei's LocationAvailability (com.huawei.hms:location), served only by Huawei's
// repository: passed to LocationCallback.onLocationAvailability.
package com.huawei.hms.location;

public class LocationAvailability {
}
