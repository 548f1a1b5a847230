/*
 * Supplies a PositionSupplier, made by MenuModule.provideUnreadNewsCountUseCase from an Android
 * Context. get() reads the context provider and delegates to the static provide. provide returns
 * whatever Preconditions2.checkProvidesReturn gives back for the module's value. create is the
 * static equivalent of the constructor.
 */
package modules;

import android.content.Context;
import app.di15.MenuModule;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import menu3.PositionSupplier;

/**
 * Builds a PositionSupplier through MenuModule.provideUnreadNewsCountUseCase.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PositionSupplierFactory implements c_2<PositionSupplier> {
  public final MenuModule module;

  public final Provider<Context> contextProvider;

  public PositionSupplierFactory(MenuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PositionSupplier get() {
    return provide(module, contextProvider.get());
  }

  public static PositionSupplierFactory create(MenuModule module, Provider<Context> contextProvider) {
    return new PositionSupplierFactory(module, contextProvider);
  }

  public static PositionSupplier provide(MenuModule instance, Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideUnreadNewsCountUseCase(context));
  }
}

