package com.talbetro.vddocumentcapture.other;

import androidx.annotation.Keep;

/**
 * The country group a VDDocument belongs to, named by its ISO country code; documents of no
 * country have a group with a null code.
 */
@Keep
public class VDGroup {
    private final String isoCode;

    private VDGroup(String isoCode) {
        this.isoCode = isoCode;
    }

    public static VDGroup VDGroupFromIsoCode(String isoCode) {
        return new VDGroup(isoCode);
    }
}
