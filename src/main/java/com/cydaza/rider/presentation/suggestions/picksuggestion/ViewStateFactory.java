/*
 * Supplies a PlaceFlowNavigation from PickSuggestionUseCasesModule.provideMyPlacesNavigator, given
 * a ViewStateSink, a StateWriter and the PickSuggestionActivity. The component creates it in
 * initialize after activityProvider and the sink and writer providers exist, and hands it to
 * ViewModelMapFactory as viewStateProvider.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.myplaces.flow.PlaceFlowNavigation;
import app.state2.StateWriter;
import viewstate.ViewStateSink;

public final class ViewStateFactory implements Factory<PlaceFlowNavigation> {
  public final PickSuggestionUseCasesModule module;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public final Provider<StateWriter> stateWriterProvider;

  public final Provider<PickSuggestionActivity> activityProvider;

  public ViewStateFactory(PickSuggestionUseCasesModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<StateWriter> stateWriterProvider,
      Provider<PickSuggestionActivity> activityProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaceFlowNavigation get() {
    // In the component wiring the StateWriter comes from UserComponent.getResultStateWriter and
    // the activity from InstanceFactory. The activity is therefore the same on every call, while
    // the module is asked again each time.
    return provideViewState(module, viewStateSinkProvider.get(), stateWriterProvider.get(), activityProvider.get());
  }

  public static ViewStateFactory create(PickSuggestionUseCasesModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<StateWriter> stateWriterProvider,
      Provider<PickSuggestionActivity> activityProvider) {
    return new ViewStateFactory(module, viewStateSinkProvider, stateWriterProvider, activityProvider);
  }

  public static PlaceFlowNavigation provideViewState(PickSuggestionUseCasesModule instance,
      ViewStateSink viewStateSink, StateWriter stateWriter, PickSuggestionActivity activity) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlacesNavigator(viewStateSink, stateWriter, activity));
  }
}
