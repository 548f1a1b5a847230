/*
 * Assigns dependencies into a NationalIdActivity through static setters: injectSession sets its
 * presenter field to an IdPromptViewModel, and injectComponentProviders sets presenters to a map
 * from StatefulView subclasses to providers of BasePresenter2. injectMembers throws, so callers
 * invoke the static setters directly.
 */
package idprompt;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.nationalid.NationalIdActivity;
import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class NationalIdMembersInjector implements MembersInjector<NationalIdActivity>
{
    // Injection goes through the static methods.
    @Override
    public void injectMembers(NationalIdActivity instance)
    {
        throw new UnsupportedOperationException();
    }

    public static void injectSession(NationalIdActivity instance, IdPromptViewModel presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectComponentProviders(NationalIdActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> componentProviders)
    {
        instance.presenters = componentProviders;
    }
}
