/*
 * Builds the change-password screen's Navigator2 from the app link store, the view state writer
 * and the activity through ChangePasswordModule.provideActivityNavigator; the component calls it
 * anew on each injection.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity;

import viewstate.ViewStateWriter;

public final class ChangePasswordPresenterFactory {
    public static Navigator2 provideInstance(ChangePasswordModule module, AppLinkStore appLinkStore, ViewStateWriter writer, ChangePasswordActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(appLinkStore, writer, activity));
    }
}
