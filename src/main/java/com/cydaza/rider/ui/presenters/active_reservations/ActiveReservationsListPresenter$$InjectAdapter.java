/*
 * Lets Dagger build ActiveReservationsListPresenter and inject it. attach looks up bindings by
 * fully qualified class-name keys, so renaming or moving Session, JourneyModelDataMapper or
 * Presenter would break these lookups. get calls the presenter's constructor with the resolved
 * Session and JourneyModelDataMapper, then hands the object to the Presenter members binding. The
 * true constructor flag marks the binding as a singleton, matching the class's @Singleton.
 */
package com.cydaza.rider.ui.presenters.active_reservations;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.presenters.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * ActiveReservationsListPresenter Adapter created to DI by Dagger
 */
public final class ActiveReservationsListPresenter$$InjectAdapter extends Binding<ActiveReservationsListPresenter> implements Provider<ActiveReservationsListPresenter>, MembersInjector<ActiveReservationsListPresenter> {
  private Binding<Session> session;
  private Binding<JourneyModelDataMapper> dataMapper;
  /**
   * Member-injection binding for the Presenter superclass; the presenter's own fields are set by
   * its constructor, not injected.
   */
  private Binding<Presenter> supertype;

  public ActiveReservationsListPresenter$$InjectAdapter() {
    super("com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsListPresenter", "members/com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsListPresenter", true, ActiveReservationsListPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", ActiveReservationsListPresenter.class, getClass().getClassLoader());
    dataMapper = (Binding<JourneyModelDataMapper>) linker.requestBinding("com.cydaza.rider.ui.mapper.JourneyModelDataMapper", ActiveReservationsListPresenter.class, getClass().getClassLoader());
    // The members key with its two extra flags asks for injections inherited from Presenter,
    // without requiring Presenter to declare any.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.cydaza.rider.ui.presenters.Presenter", ActiveReservationsListPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor arguments go in the provision set and the supertype in the members set, so the
   * linker resolves all three before get is used.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(session);
    getBindings.add(dataMapper);
    injectMembersBindings.add(supertype);
  }

  @Override public ActiveReservationsListPresenter get() {
    ActiveReservationsListPresenter result = new ActiveReservationsListPresenter(session.get(), dataMapper.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ActiveReservationsListPresenter object) {
    supertype.injectMembers(object);
  }

}
