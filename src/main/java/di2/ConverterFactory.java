package di2;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

import serialization.json.JsonFormat;

/**
 * Builds a Retrofit Converter.Factory from a JsonFormat through createConverter, calling the
 * module again on each get.
 */
public final class ConverterFactory implements Factory<Converter.Factory> {
  public final BenefitItemView networkModule;

  public final Provider<JsonFormat> mapperProvider;

  public ConverterFactory(BenefitItemView networkModule, Provider<JsonFormat> mapperProvider) {
    this.networkModule = networkModule;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverter(networkModule, mapperProvider.get());
  }

  public static ConverterFactory create(BenefitItemView networkModule,
      Provider<JsonFormat> mapperProvider) {
    return new ConverterFactory(networkModule, mapperProvider);
  }

  public static Converter.Factory provideConverter(BenefitItemView networkModule,
      JsonFormat mapper) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(networkModule.createConverter(mapper));
  }
}
