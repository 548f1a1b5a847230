package com.cydaza.rider.ui.activities.payment_methods;

import com.cydaza.rider.domain.Session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BuilderPaymentsActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * Injecting fields annotated with {@link javax.inject.Inject}.
 */
public final class BuilderPaymentsActivity$$InjectAdapter extends Binding<BuilderPaymentsActivity>
        implements Provider<BuilderPaymentsActivity>, MembersInjector<BuilderPaymentsActivity> {
    private Binding<Session> mSession;

    public BuilderPaymentsActivity$$InjectAdapter() {
        // The arguments are the provide key, the members key, false for "not a singleton", and the
        // class that requires the binding. Each get() therefore builds a new instance.
        super("com.cydaza.rider.ui.activities.payment_methods.BuilderPaymentsActivity", "members/com.cydaza.rider.ui.activities.payment_methods.BuilderPaymentsActivity", false, BuilderPaymentsActivity.class);
    }

    /**
     * Used by the injector to attach {@code Binding}s for the dependencies of
     * the objects this binding will provide.
     * @param linker used to request deps.
     */
    @Override public void attach(Linker linker) {
        // The key must equal Session's fully qualified name. The activity class is passed as the
        // requester.
        mSession = (Binding<Session>) linker.requestBinding(
                "com.cydaza.rider.domain.Session", BuilderPaymentsActivity.class,
                getClass().getClassLoader());
    }

    /**
     * Used to store the injectable fields of the dependencies in
     * {@code injectMembersBindings} so that they can be injected when an instance of this Binding requests injection.
     * @param getBindings used to aggregate injectable
     * dependencies.
     * @param injectMembersBindings used to aggregate
     * injectable injectMembersBindings.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings,
                                          Set<Binding<?>> injectMembersBindings) {
        // Session is listed only as a member dependency because the activity is built through its
        // no-argument constructor.
        injectMembersBindings.add(mSession);
    }

    /**
     * Provides an instance of {@code BuilderPaymentsActivity} with any
     * fields annotated with {@link javax.inject.Inject} filled injected.
     * @return a new instance of {@code BuilderPaymentsActivity} with injectable fields injected.
     */
    @Override public BuilderPaymentsActivity get() {
        BuilderPaymentsActivity result = new BuilderPaymentsActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given
     * the object.
     * @param object to inject.
     */
    @Override public void injectMembers(BuilderPaymentsActivity object) {
        // attach must have run first; otherwise mSession is still null here.
        object.mSession = mSession.get();
    }

}
