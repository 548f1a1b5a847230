/*
 * Supplies the ContactInfoNavigator that ContactInfoModule.provideNavigator builds from the
 * ContactInfoActivity, a ViewStateSink and a StateWriter. The contact-info component uses it in
 * two ways: statically in providePresenter() for the back presenter, and as navigatorProvider for
 * the list and detail presenters. Each of those two paths asks the module for its own navigator.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector;

import app.contactinfo.ContactInfoNavigator;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import viewstate.ViewStateSink;

public final class PresenterFactory implements di.c_2<ContactInfoNavigator> {
    public final ContactInfoModule module;
    public final dagger.internal.Provider<ContactInfoActivity> activityProvider;
    /**
     * Supplies the ViewStateSink, the second module argument.
     */
    public final dagger.internal.Provider<ViewStateSink> viewProvider;
    /**
     * Supplies the StateWriter, the last module argument.
     */
    public final dagger.internal.Provider<StateWriter> settingsProvider;

    public PresenterFactory(ContactInfoModule module, dagger.internal.Provider<ContactInfoActivity> activityProvider, dagger.internal.Provider<ViewStateSink> viewProvider, dagger.internal.Provider<StateWriter> settingsProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PresenterFactory create(
            ContactInfoModule module,
            dagger.internal.Provider<ContactInfoActivity> activityProvider,
            dagger.internal.Provider<ViewStateSink> viewProvider,
            dagger.internal.Provider<StateWriter> settingsProvider) {
        return new PresenterFactory(module, activityProvider, viewProvider, settingsProvider);
    }

    public static ContactInfoNavigator providePresenter(ContactInfoModule module, ContactInfoActivity activity, ViewStateSink viewStateSink, StateWriter writer) {
        return di.Preconditions2.checkProvidesReturn(module.provideNavigator(activity, viewStateSink, writer));
    }

    @Override
    public ContactInfoNavigator get() {
        // All three providers are read on every call, in argument order, and no navigator is kept
        // between calls.
        return providePresenter(module, activityProvider.get(), viewProvider.get(), settingsProvider.get());
    }
}
