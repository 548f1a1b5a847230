/*
 * Sets a TrustOverrideGlideModule's trust provider field from a static method, so no injector
 * instance is needed.
 */
package app.glide.injectors;

import app.environment.TrustConfigProvider;

import com.cydaza.rider.glide.TrustOverrideGlideModule;

import dagger.MembersInjector;

public abstract class TrustOverrideGlideModuleInjector implements MembersInjector<TrustOverrideGlideModule> {
    public static void injectTrustConfig(TrustOverrideGlideModule trustOverrideGlideModule, TrustConfigProvider trustConfigProvider) {
        // The field lives in another package, so it must stay public for this assignment to
        // compile.
        trustOverrideGlideModule.trustOverrideProvider = trustConfigProvider;
    }
}
