/*
 * Static entry point that asks AdvertisingNavigator to build an AuthFlowFactory from a
 * GuideLinkHandler, a saved-state owner and a Bundle. The result is passed through
 * Preconditions2.checkProvidesReturn before it is returned.
 */
package presentation.savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import app.guide.link.GuideLinkHandler;

import auth.AuthFlowFactory;

import di.Factory;

import di.Preconditions2;

public final class ViewModelFactory implements Factory<AuthFlowFactory> {
    public static AuthFlowFactory create(AdvertisingNavigator advertisingNavigator, GuideLinkHandler guideLinkHandler, SavedStateRegistryOwner savedStateRegistryOwner, Bundle bundle) {
        return Preconditions2.checkProvidesReturn(advertisingNavigator.provideAuthFlowFactory(guideLinkHandler, savedStateRegistryOwner, bundle));
    }
}
