/*
 * Turns a carrier record into an attributes object. The human name from f() is always set under
 * key g, while the five optional values are added only when non-null, so an absent value leaves
 * its key out rather than storing null.
 */
package app.logging.attributes;

import androidx.annotation.Nullable;

import ei0.f;
import ei0.h;
import ei0.i;

import app.carrier.b_2;

public final class ErrorAttributesMapper {
    public h toAttributes(b_2 carrierInfo) {
        i builder = h.builder().f(ul0.b_2.g, carrierInfo.f().getHumanName());
        putIfPresent(builder, ul0.b_2.f_3, carrierInfo.g());
        putIfPresent(builder, ul0.b_2.d, carrierInfo.d());
        putIfPresent(builder, ul0.b_2.b, carrierInfo.b());
        putIfPresent(builder, ul0.b_2.c, carrierInfo.e());
        putIfPresent(builder, ul0.b_2.a, carrierInfo.c());
        return builder.build();
    }

    // Only values that are present are added to the attributes.
    public static void putIfPresent(i builder, f<String> key, @Nullable String value) {
        if (value != null) {
            builder.f(key, value);
        }
    }
}
