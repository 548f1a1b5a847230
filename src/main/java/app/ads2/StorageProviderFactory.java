/*
 * Supplies an AdsInitializer from AdsModule2.provideAdsCache, which takes no inputs, so only the
 * module is held; each get() asks the module again and passes the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.ads2;

import app.resource.ids.AdsInitializer;
import di.c_2;
import di.Preconditions2;

public final class StorageProviderFactory implements c_2<AdsInitializer> {
  public final AdsModule2 module;

  public StorageProviderFactory(AdsModule2 module) {
    this.module = module;
  }

  public static StorageProviderFactory create(AdsModule2 module) {
    return new StorageProviderFactory(module);
  }

  public static AdsInitializer provideStorage(AdsModule2 instance) {
    return Preconditions2.checkProvidesReturn(instance.provideAdsCache());
  }

  @Override
  public AdsInitializer get() {
    return provideStorage(module);
  }
}
