/*
 * Supplies FetchVehicleIconsInteractor instances to the Dagger object graph. The linker first
 * calls attach to resolve the two constructor dependencies by their key strings. getDependencies
 * then reports them so the graph can be checked, and get builds the interactor from them.
 */
package com.cydaza.rider.domain.interactors.icons;

import com.cydaza.rider.domain.executors.PostExecutionThread;
import com.cydaza.rider.domain.executors.ThreadExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} that creates {@link FetchVehicleIconsInteractor} instances
 * through its injectable constructor.
 */
public final class FetchVehicleIconsInteractor$$InjectAdapter extends Binding<FetchVehicleIconsInteractor> implements Provider<FetchVehicleIconsInteractor> {
  private Binding<PostExecutionThread> mainThread;
  private Binding<ThreadExecutor> executor;

  public FetchVehicleIconsInteractor$$InjectAdapter() {
    // Arguments are the provision key, the members-injection key, a non-singleton flag and the
    // bound class.
    super("com.cydaza.rider.domain.interactors.icons.FetchVehicleIconsInteractor", "members/com.cydaza.rider.domain.interactors.icons.FetchVehicleIconsInteractor", false, FetchVehicleIconsInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mainThread = (Binding<PostExecutionThread>) linker.requestBinding("com.cydaza.rider.domain.executors.PostExecutionThread", FetchVehicleIconsInteractor.class, getClass().getClassLoader());
    executor = (Binding<ThreadExecutor>) linker.requestBinding("com.cydaza.rider.domain.executors.ThreadExecutor", FetchVehicleIconsInteractor.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(mainThread);
    getBindings.add(executor);
  }

  @Override
  public FetchVehicleIconsInteractor get() {
    // A new interactor is built on every call. attach must have run first, or the dependency
    // bindings are still null.
    FetchVehicleIconsInteractor result = new FetchVehicleIconsInteractor(mainThread.get(), executor.get());
    return result;
  }

}
