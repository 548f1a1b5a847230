/*
 * Supplies a QuaneVanFlow by calling StateModule.provideStateUpdateApi with seven inputs, in this
 * order: Environment2, RouteProvider, UserRepository, RiderRequestContext, AuthorizationStorage,
 * Clock2 and JourneyEventListener. The constructor and the static create take the module and the
 * seven providers in that same order and only store them. get() resolves every provider and passes
 * the values to the static provide. provide makes the single module call and returns its result
 * after Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.states.injector;

import authorization3.AuthorizationStorage;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.injection.Clock2;
import request.RiderRequestContext;
import app.rider.state.JourneyEventListener;
import routing.RouteProvider;
import app.journey.state2.QuaneVanFlow;
import app.user3.UserRepository;

/**
 * Supplies a QuaneVanFlow from StateModule using seven dependencies, each kept in its own f
 * field and fetched only when get() runs.
 */
public final class QuaneVanFlowFactory implements c_2<QuaneVanFlow> {
  /**
   * RHStateStoreFactory uses this same StateModule type as its source.
   */
  public final StateModule module;

  public final Provider<Environment2> dependency1Provider;

  public final Provider<RouteProvider> dependency2Provider;

  public final Provider<UserRepository> dependency3Provider;

  public final Provider<RiderRequestContext> dependency4Provider;

  public final Provider<AuthorizationStorage> dependency5Provider;

  public final Provider<Clock2> dependency6Provider;

  public final Provider<JourneyEventListener> dependency7Provider;

  /**
   * Only stores the providers. No provider's get() runs here, so constructing the factory creates
   * none of the seven inputs.
   */
  public QuaneVanFlowFactory(StateModule module, Provider<Environment2> dependency1Provider,
      Provider<RouteProvider> dependency2Provider, Provider<UserRepository> dependency3Provider,
      Provider<RiderRequestContext> dependency4Provider,
      Provider<AuthorizationStorage> dependency5Provider, Provider<Clock2> dependency6Provider,
      Provider<JourneyEventListener> dependency7Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
    this.dependency3Provider = dependency3Provider;
    this.dependency4Provider = dependency4Provider;
    this.dependency5Provider = dependency5Provider;
    this.dependency6Provider = dependency6Provider;
    this.dependency7Provider = dependency7Provider;
  }

  public static QuaneVanFlowFactory create(StateModule module, Provider<Environment2> dependency1Provider,
      Provider<RouteProvider> dependency2Provider, Provider<UserRepository> dependency3Provider,
      Provider<RiderRequestContext> dependency4Provider,
      Provider<AuthorizationStorage> dependency5Provider, Provider<Clock2> dependency6Provider,
      Provider<JourneyEventListener> dependency7Provider) {
    return new QuaneVanFlowFactory(module, dependency1Provider, dependency2Provider, dependency3Provider, dependency4Provider, dependency5Provider, dependency6Provider, dependency7Provider);
  }

  /**
   * The values are forwarded positionally, in the same order as the module method's parameters, so
   * any change to that method's signature must be mirrored here and in get().
   */
  public static QuaneVanFlow provide(StateModule module, Environment2 dependency1, RouteProvider dependency2, UserRepository dependency3, RiderRequestContext dependency4, AuthorizationStorage dependency5, Clock2 dependency6, JourneyEventListener dependency7) {
    return Preconditions2.checkProvidesReturn(module.provideStateUpdateApi(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7));
  }

  @Override
  public QuaneVanFlow get() {
    // On every call the providers are queried from dependency1 through dependency7, because Java
    // evaluates arguments left to right. If one throws, the later ones are not queried.
    return provide(module, dependency1Provider.get(), dependency2Provider.get(), dependency3Provider.get(), dependency4Provider.get(), dependency5Provider.get(), dependency6Provider.get(), dependency7Provider.get());
  }
}
