/*
 * Builds the reset-password view model as a plain ViewModel from AuthenticatorViewModelModule. The
 * factory holds the module and eight providers. Five of them are the same kinds that
 * RegistrationPresenterFactory uses: state source, field setter, OTP request source, web navigator
 * and analytics tracker. The other three are MinLengthValidator, ResetPassword and StringProvider.
 * get() resolves all eight and passes them to the static provideInstance, which calls
 * provideResetPasswordViewModel and passes the result through
 * di.Preconditions2.checkProvidesReturn. Because the return type is ViewModel, the factory can
 * serve as a provider in a class-to-provider view model map.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;
import analytics2.AnalyticsTracker;
import authenticator.WebNavigator;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.OtpRequestSource;
import di.Factory;
import dagger.internal.Provider;
import password.recovery.ResetPassword;
import app.strings.StringProvider;
import validation.MinLengthValidator;

public final class ResetPasswordViewModelFactory implements Factory<ViewModel> {
    public final AuthenticatorViewModelModule module;

    public final Provider<MinLengthValidator> minLengthValidatorProvider2;

    public final Provider<ResetPassword> resetPasswordProvider2;

    public final Provider<AuthenticatorStateSource> stateSourceProvider2;

    public final Provider<AuthenticatorFieldSetter> fieldSetterProvider2;

    public final Provider<OtpRequestSource> otpRequestSourceProvider2;

    public final Provider<WebNavigator> webNavigatorProvider2;

    public final Provider<StringProvider> stringProvider2;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider2;

    /**
     * Assignment only. No provider is called here, so a failing dependency surfaces at get(), not
     * at construction.
     */
    public ResetPasswordViewModelFactory(AuthenticatorViewModelModule module,
                                         Provider<MinLengthValidator> minLengthValidatorProvider2,
                                         Provider<ResetPassword> resetPasswordProvider2,
                                         Provider<AuthenticatorStateSource> stateSourceProvider2,
                                         Provider<AuthenticatorFieldSetter> fieldSetterProvider2,
                                         Provider<OtpRequestSource> otpRequestSourceProvider2,
                                         Provider<WebNavigator> webNavigatorProvider2,
                                         Provider<StringProvider> stringProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        this.module = module;
        this.minLengthValidatorProvider2 = minLengthValidatorProvider2;
        this.resetPasswordProvider2 = resetPasswordProvider2;
        this.stateSourceProvider2 = stateSourceProvider2;
        this.fieldSetterProvider2 = fieldSetterProvider2;
        this.otpRequestSourceProvider2 = otpRequestSourceProvider2;
        this.webNavigatorProvider2 = webNavigatorProvider2;
        this.stringProvider2 = stringProvider2;
        this.analyticsTrackerProvider2 = analyticsTrackerProvider2;
    }

    /**
     * Static counterpart of the constructor, taking the same nine arguments in the same order.
     */
    public static ResetPasswordViewModelFactory create(AuthenticatorViewModelModule module,
                                                       Provider<MinLengthValidator> minLengthValidatorProvider2,
                                                       Provider<ResetPassword> resetPasswordProvider2,
                                                       Provider<AuthenticatorStateSource> stateSourceProvider2,
                                                       Provider<AuthenticatorFieldSetter> fieldSetterProvider2,
                                                       Provider<OtpRequestSource> otpRequestSourceProvider2,
                                                       Provider<WebNavigator> webNavigatorProvider2,
                                                       Provider<StringProvider> stringProvider2, Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        return new ResetPasswordViewModelFactory(module, minLengthValidatorProvider2, resetPasswordProvider2, stateSourceProvider2, fieldSetterProvider2, otpRequestSourceProvider2, webNavigatorProvider2, stringProvider2, analyticsTrackerProvider2);
    }

    /**
     * Argument order must line up with provideResetPasswordViewModel: validator, reset password,
     * state source, field setter, OTP request source, web navigator, string provider, tracker.
     * get() follows this same order. Adding a dependency means adding it in the constructor,
     * create, this signature and get() together.
     */
    public static ViewModel provideInstance(AuthenticatorViewModelModule module,
                                            MinLengthValidator minLengthValidator, ResetPassword resetPassword,
                                            AuthenticatorStateSource stateSource, AuthenticatorFieldSetter fieldSetter,
                                            OtpRequestSource otpRequestSource, WebNavigator webNavigator,
                                            StringProvider stringProvider, AnalyticsTracker analyticsTracker) {
        return di.Preconditions2.checkProvidesReturn(module.provideResetPasswordViewModel(minLengthValidator, resetPassword, stateSource, fieldSetter, otpRequestSource, webNavigator, stringProvider, analyticsTracker));
    }

    /**
     * Each call re-reads all eight providers, in field order, and calls the module method again,
     * so no ViewModel instance is kept here. If one provider throws, the providers after it are
     * not called and no view model is built.
     */
    @Override
    public ViewModel get() {
        return provideInstance(module, minLengthValidatorProvider2.get(), resetPasswordProvider2.get(), stateSourceProvider2.get(), fieldSetterProvider2.get(), otpRequestSourceProvider2.get(), webNavigatorProvider2.get(), stringProvider2.get(), analyticsTrackerProvider2.get());
    }
}
