/*
 * Wires the add-comment activity: a builder collects a UserComponent and an AddCommentActivity,
 * then constructs the component, which creates its own AddCommentModule. initialize chains
 * CommentProvider, which pulls the result StateWriter from the UserComponent, into
 * CommentViewModelFactory. inject hands the activity a RiderViewModelFactory built from a
 * one-entry map from AddCommentViewModel to that view-model provider. Both builder setters have to
 * be called before build.
 */
package com.cydaza.rider.presentation.addcomment.injector;

import androidx.lifecycle.ViewModel;

import com.cydaza.rider.presentation.addcomment.AddCommentActivity;
import com.cydaza.rider.presentation.addcomment.AddCommentViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import injection.AddCommentMembersInjector;

import app.injector2.UserComponent;

import java.util.Map;

import javax.inject.Provider;

import app.state2.StateWriter;

import app.viewmodel.RiderViewModelFactory;

public final class DaggerAddCommentActivityComponent {
  private DaggerAddCommentActivityComponent() {
  }

  public static AddCommentActivityComponent.Builder builder() {
    // The token argument is never read, so null is enough to reach the public constructor.
    return new AddCommentActivityBuilder(null);
  }

  public static final class AddCommentActivityBuilder implements AddCommentActivityComponent.Builder {
    /**
     * Holds the dependency component once setDependencyComponent has cast it; it is null until
     * that call.
     */
    public UserComponent module;

    public AddCommentActivity activity;

    public AddCommentActivityBuilder(BuilderToken token) {
      this();
    }

    private AddCommentActivityBuilder() {
    }

    @Override
    public AddCommentActivityBuilder setDependencyComponent(app.injector2.AppDependencies module) {
      // The checked value is cast to UserComponent, so this builder accepts only a UserComponent
      // as its dependency.
      this.module = (UserComponent) Preconditions2.checkInstance(module);
      return this;
    }

    @Override
    public AddCommentActivityBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Likewise narrows the activity to AddCommentActivity; any other non-null AppCompatActivity
      // fails at this cast with ClassCastException.
      this.activity = (AddCommentActivity) Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public AddCommentActivityComponent build() {
      Preconditions2.checkSet(module, UserComponent.class);
      Preconditions2.checkSet(activity, AddCommentActivity.class);
      // A new AddCommentModule is created on every build, so each component gets its own module
      // instance.
      return new AddCommentActivityComponentImpl(new AddCommentModule(), module, activity);
    }
  }

  public static final class AddCommentActivityComponentImpl implements AddCommentActivityComponent {
    public final AddCommentModule addCommentModule;

    public final AddCommentActivityComponentImpl component = this;

    /**
     * Assigned once in initialize and passed to CommentViewModelFactory, which reads it on each
     * get.
     */
    public dagger.internal.Provider<StateWriter> commentProvider;

    /**
     * The provider registered in the view-model map under AddCommentViewModel.class.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public AddCommentActivityComponentImpl(AddCommentModule addCommentModule,
        UserComponent userComponent, AddCommentActivity activityParam) {
      this.addCommentModule = addCommentModule;

      // initialize runs inside the constructor, so both providers are set before any inject call
      // reads viewModelProvider.
      initialize(addCommentModule, userComponent, activityParam);

    }

    public final void initialize(final AddCommentModule addCommentModule,
        final UserComponent userComponent, final AddCommentActivity activityParam) {
      this.commentProvider = new CommentProvider(userComponent);
      // Order matters: commentProvider has to be assigned before it is passed to
      // CommentViewModelFactory.create, or the factory would hold null.
      this.viewModelProvider = CommentViewModelFactory.create(addCommentModule, commentProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Bridges the interface's AppCompatActivity signature to the typed overload; an activity of
      // any other non-null type throws ClassCastException at the cast.
      inject((AddCommentActivity) activity);
    }

    public void inject(AddCommentActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final AddCommentActivity injectActivity(AddCommentActivity instance) {
      // A new RiderViewModelFactory is built for each injection and handed to
      // AddCommentMembersInjector together with the activity.
      AddCommentMembersInjector.injectMembers(instance, getViewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a new one-entry Guava ImmutableMap on each call, keyed by
      // AddCommentViewModel.class, whose value is the CommentViewModelFactory held in
      // viewModelProvider.
      return ImmutableMap.of(AddCommentViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory getViewModelFactory() {
      // Returns whatever AddCommentModule.provideViewModelFactory makes from that map, reached
      // through ViewModelFactoryProvider's static create.
      return ViewModelFactoryProvider.create(addCommentModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Adapts UserComponent.getResultStateWriter into a Provider, so the StateWriter is read from
     * the parent component each time get is called, not once during wiring.
     */
    public static final class CommentProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent userComponent;

      public CommentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return Preconditions2.checkComponentReturn(userComponent.getResultStateWriter());
      }
    }
  }
}
