// Stand-in for the Adyen 3DS2 SDK's internal Charsets (com.adyen.threeds2.internal, not in the served
// 2.2.8): the charset its requests declare in their Content-Type headers.
package com.adyen.threeds2.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
