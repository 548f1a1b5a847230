/*
 * Defines the accept video selfie module, whose only configuration rule is an ordering check
 * against the video onboarding module.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

public class AcceptVideoSelfie extends BaseModule {
    private static int counter = 1;
    private static int seed;

    public AcceptVideoSelfie() {
        super(Modules.ACCEPT_VIDEO_SELFIE);
    }

    @Override
    public void verifyConfiguration(List<Modules> modulesOrder)
            throws ModuleConfigurationException {
        counter = (seed + 15) % 128;
        // The ordering rule is delegated to verifyNotAfter from BaseModule, and any
        // ModuleConfigurationException it throws passes straight to the caller.
        verifyNotAfter(modulesOrder, Modules.VIDEO_ONBOARDING);
        int i = seed + 31;
        counter = i % 128;
        if (!(i % 2 != 0)) {
            int i3 = 24 / 0;
        }
    }
}
