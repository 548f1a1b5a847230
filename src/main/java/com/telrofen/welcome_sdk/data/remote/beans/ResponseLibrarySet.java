/*
 * Sets a fixed static seed and two toggles when the class loads; there are no instance members.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.view.ViewConfiguration;

public class ResponseLibrarySet {
    private static int toggle;
    private static int toggleE;
    private static long seed;

    static {
        initSeed();
        toggle = 1;
        ViewConfiguration.getPressedStateDuration();
        toggleE = (toggle + 85) % 128;
    }

    public static void initSeed() {
        seed = 546281462589334273L;
    }


}
