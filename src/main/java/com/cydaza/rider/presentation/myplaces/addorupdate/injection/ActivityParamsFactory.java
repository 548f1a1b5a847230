package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.PlaceFlowNavigation;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import viewstate.ViewStateSink;

/**
 * Supplies PlaceFlowNavigation through provideMyPlacesNavigator. The component also calls
 * provide() directly for the view model, so both paths share this module method.
 */
public final class ActivityParamsFactory implements gg0.c_2<PlaceFlowNavigation> {
  public final AddOrUpdatePlaceFlowNavigationModule module;

  public final gg0.f<ViewStateSink> viewStateSinkProvider;

  public final gg0.f<StateWriter> stateWriterProvider;

  public final gg0.f<AddOrUpdatePlaceFlowActivity> activityProvider;

  public ActivityParamsFactory(AddOrUpdatePlaceFlowNavigationModule module,
      gg0.f<ViewStateSink> viewStateSinkProvider, gg0.f<StateWriter> stateWriterProvider,
      gg0.f<AddOrUpdatePlaceFlowActivity> activityProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaceFlowNavigation get() {
    return provide(module, viewStateSinkProvider.get(), stateWriterProvider.get(), activityProvider.get());
  }

  public static ActivityParamsFactory create(AddOrUpdatePlaceFlowNavigationModule module,
      gg0.f<ViewStateSink> viewStateSinkProvider, gg0.f<StateWriter> stateWriterProvider,
      gg0.f<AddOrUpdatePlaceFlowActivity> activityProvider) {
    return new ActivityParamsFactory(module, viewStateSinkProvider, stateWriterProvider, activityProvider);
  }

  public static PlaceFlowNavigation provide(AddOrUpdatePlaceFlowNavigationModule instance,
      ViewStateSink screenState, StateWriter resultStateSink,
      AddOrUpdatePlaceFlowActivity addOrUpdatePlaceFlowActivity) {
    return gg0.e_2.e(instance.provideMyPlacesNavigator(screenState, resultStateSink, addOrUpdatePlaceFlowActivity));
  }
}
