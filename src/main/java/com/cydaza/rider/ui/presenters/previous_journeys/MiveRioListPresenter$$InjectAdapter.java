/*
 * Dagger 1 binding that builds MiveRioListPresenter. attach asks the linker for the Session and
 * JourneyModelDataMapper bindings and for the members binding of the Presenter superclass.
 * getDependencies reports the first two as needed for construction and the third for member
 * injection. get constructs the presenter from the two values and then injects Presenter's
 * members. Dagger must call attach before get or injectMembers, since those use the fields attach
 * sets.
 */
package com.cydaza.rider.ui.presenters.previous_journeys;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.mapper.JourneyModelDataMapper;
import com.cydaza.rider.ui.presenters.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MiveRioListPresenter$$InjectAdapter extends Binding<MiveRioListPresenter> implements Provider<MiveRioListPresenter>, MembersInjector<MiveRioListPresenter> {
  private Binding<Session> session;
  private Binding<JourneyModelDataMapper> dataMapper;
  private Binding<Presenter> supertype;

  public MiveRioListPresenter$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; true marks
    // the binding as a singleton, matching the @Singleton class.
    super("com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter", "members/com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter", true, MiveRioListPresenter.class);
  }

  @Override public void attach(Linker linker) {
    session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", MiveRioListPresenter.class, getClass().getClassLoader());
    dataMapper = (Binding<JourneyModelDataMapper>) linker.requestBinding("com.cydaza.rider.ui.mapper.JourneyModelDataMapper", MiveRioListPresenter.class, getClass().getClassLoader());
    // The false and true arguments let Presenter have no injectable members and mark the binding
    // as a library binding.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.cydaza.rider.ui.presenters.Presenter", MiveRioListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(session);
    getBindings.add(dataMapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Constructor injection comes first, then the superclass members, so every instance is fully
   * injected before it is returned.
   */
  @Override public MiveRioListPresenter get() {
    MiveRioListPresenter result = new MiveRioListPresenter(session.get(), dataMapper.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MiveRioListPresenter object) {
    supertype.injectMembers(object);
  }

}
