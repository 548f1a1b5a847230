/*
 * Offers a static way to obtain a GameAssetsLoader from JourneyBaseModule2.provideAssetManager,
 * given an AssetDownloader. The class is abstract, so it is never instantiated.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import app.minigame.AssetDownloader;
import app.minigame.GameAssetsLoader;

public abstract class GameAssetsLoaderFactory
implements c_2<GameAssetsLoader> {
    public static GameAssetsLoader provide(JourneyBaseModule2 journeyBaseModule2, AssetDownloader assetDownloader) {
        return Preconditions2.checkProvidesReturn(journeyBaseModule2.provideAssetManager(assetDownloader));
    }
}
