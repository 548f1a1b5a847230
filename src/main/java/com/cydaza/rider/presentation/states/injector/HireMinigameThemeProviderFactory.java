/*
 * Maps remote settings to a HireMinigameThemeProvider through
 * JourneyBaseModule2.provideAssetSettings. The class is abstract with only a static method, so it
 * is used without an instance.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import app.minigame.HireMinigameThemeProvider;
import app.remotesettings2.RemoteSettingsReader;

public abstract class HireMinigameThemeProviderFactory
implements c_2<HireMinigameThemeProvider> {
    public static HireMinigameThemeProvider provide(JourneyBaseModule2 journeyBaseModule2, RemoteSettingsReader remoteSettingsReader) {
        return Preconditions2.checkProvidesReturn(journeyBaseModule2.provideAssetSettings(remoteSettingsReader));
    }
}
