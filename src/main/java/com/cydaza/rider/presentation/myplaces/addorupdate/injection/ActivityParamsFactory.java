/*
 * Supplies the flow's PlaceFlowNavigation by calling
 * AddOrUpdatePlaceFlowNavigationModule.provideMyPlacesNavigator with the view state sink, the
 * result state writer and the activity. get() pulls all three from their providers on every call
 * and forwards them to the static provide, which the component also calls directly when it builds
 * the view model.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.PlaceFlowNavigation;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import viewstate.ViewStateSink;

public final class ActivityParamsFactory implements di.c_2<PlaceFlowNavigation> {
  public final AddOrUpdatePlaceFlowNavigationModule module;

  public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

  public final dagger.internal.Provider<StateWriter> stateWriterProvider;

  public final dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider;

  public ActivityParamsFactory(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<StateWriter> stateWriterProvider,
      dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is memoized, so each call re-reads the three providers and asks the module again.
   */
  @Override
  public PlaceFlowNavigation get() {
    return provide(module, viewStateSinkProvider.get(), stateWriterProvider.get(), activityProvider.get());
  }

  public static ActivityParamsFactory create(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<StateWriter> stateWriterProvider,
      dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider) {
    return new ActivityParamsFactory(module, viewStateSinkProvider, stateWriterProvider, activityProvider);
  }

  /**
   * The ViewStateSink arrives as screenState and the StateWriter as resultStateSink; both go to
   * the module in that order, with the activity last.
   */
  public static PlaceFlowNavigation provide(AddOrUpdatePlaceFlowNavigationModule instance,
      ViewStateSink screenState, StateWriter resultStateSink,
      AddOrUpdatePlaceFlowActivity addOrUpdatePlaceFlowActivity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyPlacesNavigator(screenState, resultStateSink, addOrUpdatePlaceFlowActivity));
  }
}
