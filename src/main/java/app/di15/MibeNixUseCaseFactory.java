/*
 * Builds a MibeNixConfigurationSource from the MibeNixApi and a ReactiveCache keyed by String. The
 * class is abstract with only a static create, so it holds no providers. The caller supplies
 * values that are already resolved, and the module result passes through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import com.cydaza.movo.domain.configuration.MibeNixConfiguration;
import com.cydaza.rider.injector.perUser.MibeNixConfigurationModule;

import mibenix.MibeNixApi;
import mibenix.MibeNixConfigurationSource;
import app.cache.ReactiveCache;

public abstract class MibeNixUseCaseFactory implements di.c_2<MibeNixConfigurationSource> {
    /**
     * Returns the MibeNixConfigurationSource directly. The api and the reactive cache reach
     * provideMibeNixConfigurationResource in that order.
     */
    public static MibeNixConfigurationSource create(MibeNixConfigurationModule mibeNixConfigurationModule, MibeNixApi mibeNixApi, ReactiveCache<String, MibeNixConfiguration> reactiveCache) {
        return di.Preconditions2.checkProvidesReturn(mibeNixConfigurationModule.provideMibeNixConfigurationResource(mibeNixApi, reactiveCache));
    }
}
