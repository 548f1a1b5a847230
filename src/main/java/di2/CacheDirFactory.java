/*
 * Supplies the cache directory File by resolving a Context from its provider and handing it to the
 * network module's createCacheDir. Each get calls the module again, so any reuse depends on how
 * the caller wraps this factory.
 */
package di2;

import android.content.Context;

import di.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
  public final BenefitItemView networkModule;

  public final Provider<Context> contextProvider;

  public CacheDirFactory(BenefitItemView networkModule, Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheDir(networkModule, contextProvider.get());
  }

  public static CacheDirFactory create(BenefitItemView networkModule,
      Provider<Context> contextProvider) {
    return new CacheDirFactory(networkModule, contextProvider);
  }

  public static File provideCacheDir(BenefitItemView networkModule, Context context) {
    // A null directory from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(networkModule.createCacheDir(context));
  }
}
