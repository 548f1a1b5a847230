/*
 * Injects the trust configuration into TrustOverrideGlideModule. The Builder collects an
 * AppComponent, and the component it builds copies that AppComponent's trust config provider into
 * each module passed to inject.
 */
package com.cydaza.rider.glide;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import glideinjection.BuilderAccessor;
import app.glide.injectors.GlideModuleComponent;
import app.glide.injectors.TrustOverrideGlideModuleInjector;

import app.injector2.AppComponent;

public final class TrustOverrideGlideComponent {
  private TrustOverrideGlideComponent() {
  }

  /**
   * The Builder constructor ignores its BuilderAccessor argument, so the null passed here has no
   * effect.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static final class TrustOverrideGlideComponentImpl implements GlideModuleComponent {
    public final TrustOverrideGlideComponentImpl self = this;

    public final AppComponent appDependencies;

    public TrustOverrideGlideComponentImpl(AppComponent appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public void inject(TrustOverrideGlideModule trustOverrideGlideModule) {
      injectTrustOverrideGlideModule(trustOverrideGlideModule);
    }

    /**
     * Asks appDependencies for the trust config provider on every injection and passes it through
     * checkComponentReturn. It returns the same module instance, which callers may ignore.
     */
    @CanIgnoreReturnValue
    public final TrustOverrideGlideModule injectTrustOverrideGlideModule(
        TrustOverrideGlideModule instance) {
      TrustOverrideGlideModuleInjector.injectTrustConfig(instance, Preconditions2.checkComponentReturn(appDependencies.getTrustConfigProvider()));
      return instance;
    }
  }

  public static final class Builder {
    public AppComponent appDependencies;

    private Builder() {
    }

    public Builder(BuilderAccessor accessor) {
      this();
    }

    /**
     * The value passes through Preconditions2.checkInstance before it is stored; a second call
     * replaces the first AppComponent.
     */
    public Builder appDependencies(AppComponent appDependencies) {
      this.appDependencies = Preconditions2.checkInstance(appDependencies);
      return this;
    }

    /**
     * appDependencies is set only through appDependencies(). Calling build() first hands a null
     * field to Preconditions2.checkSet.
     */
    public GlideModuleComponent build(
        ) {
      Preconditions2.checkSet(appDependencies, AppComponent.class);
      return new TrustOverrideGlideComponentImpl(appDependencies);
    }
  }
}
