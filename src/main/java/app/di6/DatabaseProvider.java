/*
 * Builds the SendRatingUseCase by passing a RatingResource and a SchedulerProvider2 to
 * RatingUseCaseModule.provideSendRatingUseCase. The result is the type RepositoryProvider takes
 * through its networkProvider field.
 */
package app.di6;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import rating4.RatingResource;
import app.rating.submit.SendRatingUseCase;
import scheduling.SchedulerProvider2;

public final class DatabaseProvider implements c_2<SendRatingUseCase> {
  public final RatingUseCaseModule module;

  /**
   * Holds the provider of the RatingResource, which the module method receives as its first
   * argument.
   */
  public final Provider<RatingResource> schemaProvider;

  /**
   * Holds the provider of the SchedulerProvider2, which the module method receives as its second
   * argument.
   */
  public final Provider<SchedulerProvider2> configProvider;

  public DatabaseProvider(RatingUseCaseModule module,
      Provider<RatingResource> schemaProvider,
      Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.schemaProvider = schemaProvider;
    this.configProvider = configProvider;
  }

  public static DatabaseProvider create(RatingUseCaseModule module,
      Provider<RatingResource> schemaProvider,
      Provider<SchedulerProvider2> configProvider) {
    return new DatabaseProvider(module, schemaProvider, configProvider);
  }

  public static SendRatingUseCase provideDatabase(RatingUseCaseModule instance,
      RatingResource resource, SchedulerProvider2 provider) {
    return Preconditions2.checkProvidesReturn(instance.provideSendRatingUseCase(resource, provider));
  }

  @Override
  public SendRatingUseCase get() {
    // Both providers are queried on every call, resource first and scheduler second, so nothing is
    // cached in this class.
    return provideDatabase(module, schemaProvider.get(), configProvider.get());
  }
}
