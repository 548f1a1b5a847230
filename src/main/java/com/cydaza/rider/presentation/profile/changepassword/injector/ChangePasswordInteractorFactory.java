/*
 * Returns the PasswordValidator made by PassScoreModule.providePassScoreCalculator, which takes no
 * other inputs.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector;

import password.PasswordValidator;

public final class ChangePasswordInteractorFactory {
    public static PasswordValidator provideInteractor(PassScoreModule dataModule) {
        return di.Preconditions2.checkProvidesReturn(dataModule.providePassScoreCalculator());
    }
}
