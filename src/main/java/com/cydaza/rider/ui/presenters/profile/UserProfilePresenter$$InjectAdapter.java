/*
 * Builds UserProfilePresenter instances for a Dagger 1 object graph. attach resolves each
 * dependency by its string key, and getDependencies reports them for graph checking. get
 * constructs the presenter from the session, the @ActivityContext context and the user collection,
 * then applies the Presenter supertype's member injection. attach must run before get or
 * injectMembers, or the binding fields are still null.
 */
package com.cydaza.rider.ui.presenters.profile;

import android.content.Context;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.ui.presenters.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserProfilePresenter$$InjectAdapter extends Binding<UserProfilePresenter>
        implements Provider<UserProfilePresenter>, MembersInjector<UserProfilePresenter> {

    private Binding<Session> session;
    private Binding<Context> context;
    private Binding<LoggedUserCollection> users;
    private Binding<Presenter> supertype;


    public UserProfilePresenter$$InjectAdapter() {
        // The arguments are the provide key, the members key, a singleton flag (true, matching
        // @Singleton on the class) and the class that requires the binding.
        super("com.cydaza.rider.ui.presenters.profile.UserProfilePresenter", "members/com.cydaza.rider.ui.presenters.profile.UserProfilePresenter", true, UserProfilePresenter.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker) {
        session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", UserProfilePresenter.class, getClass().getClassLoader());
        // The key carries the ActivityContext qualifier prefix, so only a Context bound with that
        // qualifier satisfies it.
        context = (Binding<Context>)linker.requestBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", UserProfilePresenter.class, getClass().getClassLoader());
        users = (Binding<LoggedUserCollection>)linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", UserProfilePresenter.class, getClass().getClassLoader());
        // A members key for the superclass. The flags let Presenter resolve even if it declares no
        // injectable members.
        supertype = (Binding<Presenter>)linker.requestBinding("members/com.cydaza.rider.ui.presenters.Presenter", UserProfilePresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(session);
        getBindings.add(context);
        getBindings.add(users);
        // The supertype binding is used only by injectMembers, not by the constructor, so it goes
        // in the members set.
        injectMembersBindings.add(supertype);
    }

    @Override
    public UserProfilePresenter get() {
        // The constructor's dependencies are resolved first; field injection of Presenter members
        // follows on the new instance.
        UserProfilePresenter result = new UserProfilePresenter(session.get(), context.get(), users.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserProfilePresenter object) {
        supertype.injectMembers(object);
    }
}
