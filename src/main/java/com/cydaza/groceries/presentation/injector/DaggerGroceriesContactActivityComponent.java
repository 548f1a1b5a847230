/*
 * Builds the contact screen's component: the Builder checks and stores a user component and an
 * activity, build passes them with a new ContactModule to the implementation, and each inject
 * casts the activity and assigns a presenter made from that module.
 */
package com.cydaza.groceries.presentation.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;
import app.injector2.UserComponent;

import com.cydaza.groceries.presentation.contact.GroceriesContactActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import groceriesmodules.ContactModule;

/**
 * Assembles GroceriesContactActivity's presenter from the rider's UserComponent and the activity. Instances are
 * obtained only through builder(); every inject call creates the presenter anew.
 */
public final class DaggerGroceriesContactActivityComponent {
  private DaggerGroceriesContactActivityComponent() {
  }

  public static GroceriesContactActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates a new ContactModule.
   */
  public static final class Builder implements GroceriesContactActivityComponent.Builder {
    public UserComponent userComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies userComponent) {
      // The cast throws ClassCastException when the given dependencies are not a UserComponent, so
      // the failure appears here rather than at build.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public GroceriesContactActivityComponent build() {
      // Both values are checked before anything is constructed, so an incomplete builder never
      // yields a component.
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      return new GroceriesContactActivityComponentImpl(new ContactModule(), userComponent, activity);
    }
  }

  public static final class GroceriesContactActivityComponentImpl implements GroceriesContactActivityComponent {
    public final ContactModule contactModule;

    public final UserComponent userComponent;

    public final AppCompatActivity activity;

    public GroceriesContactActivityComponentImpl(final ContactModule module, final UserComponent userComponent,
        final AppCompatActivity activity) {
      this.contactModule = module;
      this.userComponent = userComponent;
      this.activity = activity;
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // Any AppCompatActivity is accepted by the signature, but one that is not a
      // GroceriesContactActivity throws ClassCastException here.
      injectGroceriesContactActivity((GroceriesContactActivity) activity);
    }

    @CanIgnoreReturnValue
    public final GroceriesContactActivity injectGroceriesContactActivity(GroceriesContactActivity instance) {
      // The presenter receives the builder's activity, not the injected instance, and the
      // repository and scheduler are read from the user component on each injection.
      instance.presenter = contactModule.provideGroceriesContactPresenter(activity,
          di.Preconditions2.checkComponentReturn(userComponent.getUserRepository()), di.Preconditions2.checkComponentReturn(userComponent.getThreadScheduler()));
      return instance;
    }
  }
}
