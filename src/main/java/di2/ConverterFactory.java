/*
 * Adapts a Json provider into the Retrofit converter used by the analytics component. The
 * component passes a mapper factory from DaggerSerializationModule and memoizes the result with
 * DoubleCheck, so RetrofitFactory receives one converter per component.
 */
package di2;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

import kotlinx.serialization.json.Json;

/**
 * Builds a Retrofit Converter.Factory from a Json through createConverter, calling the
 * module again on each get.
 */
public final class ConverterFactory implements Factory<Converter.Factory> {
  public final BenefitItemView networkModule;

  public final Provider<Json> mapperProvider;

  public ConverterFactory(BenefitItemView networkModule, Provider<Json> mapperProvider) {
    this.networkModule = networkModule;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Json is resolved only when get runs, not when the factory is created.
    return provideConverter(networkModule, mapperProvider.get());
  }

  public static ConverterFactory create(BenefitItemView networkModule,
      Provider<Json> mapperProvider) {
    return new ConverterFactory(networkModule, mapperProvider);
  }

  public static Converter.Factory provideConverter(BenefitItemView networkModule,
      Json mapper) {
    // A null converter from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(networkModule.createConverter(mapper));
  }
}
