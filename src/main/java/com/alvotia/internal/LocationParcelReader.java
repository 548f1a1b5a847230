package com.alvotia.internal;

import android.location.Location;
import android.os.Parcel;

/**
 * Reads the int that follows the provider field in a parcelled copy of a location.
 */
public final class LocationParcelReader {

    public static Integer extractParcelInt(Location location) {
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2) && location != null) {
            Parcel out = null;
            try {
                Location cleanLocation = new Location(location);
                cleanLocation.setProvider(null);

                out = Parcel.obtain();
                cleanLocation.writeToParcel(out, 0);
                out.setDataPosition(0);

                // Skip the provider string field; the int that follows is returned.
                out.readString();
                return out.readInt();
            } catch (Exception exception) {
                // Silenced: parcel access is best-effort.
            } finally {
                if (out != null) {
                    out.recycle();
                }
            }
        }
        return null;
    }
}
