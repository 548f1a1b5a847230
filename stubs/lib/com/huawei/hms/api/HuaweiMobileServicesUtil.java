// Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil (com.huawei.hms:base), served only by
// Huawei's own repository: on this build there are no Huawei services, so the check always answers
// "missing" (non-zero) and callers take their Google path.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiMobileServicesUtil {

    private static final int SERVICE_MISSING = 1;

    private HuaweiMobileServicesUtil() {}

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
