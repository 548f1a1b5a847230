/*
 * Each get() pulls an AnalyticsRepository from sourceProvider and builds a new ProvidedModel from
 * it, so no model is shared between calls.
 */
package app.factories2;

import app.analytics.AnalyticsRepository;

import di.c_2;

import javax.inject.Provider;

public final class ProvidedModelFactory implements c_2<ProvidedModel> {
  public final Provider<AnalyticsRepository> sourceProvider;

  public ProvidedModelFactory(Provider<AnalyticsRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProvidedModel get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * create and newInstance let callers skip the constructor and build either the factory or the
   * model directly.
   */
  public static ProvidedModelFactory create(Provider<AnalyticsRepository> sourceProvider) {
    return new ProvidedModelFactory(sourceProvider);
  }

  public static ProvidedModel newInstance(AnalyticsRepository source) {
    return new ProvidedModel(source);
  }
}
