/*
 * Gets the FirebaseAppDistribution instance from
 * AppDistributionModule.provideFirebaseAppDistribution, which needs no arguments, and returns it
 * through Preconditions2.checkProvidesReturn. Its result is the first input AppDistributionFactory
 * uses to build the BetaDistributionApi.
 */
package app.distribution.factories;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.google.firebase.appdistribution.FirebaseAppDistribution;

import di.c_2;
import di.Preconditions2;

public final class FirebaseAppDistributionFactory implements c_2<FirebaseAppDistribution> {
  public final AppDistributionModule module;

  public FirebaseAppDistributionFactory(AppDistributionModule module) {
    this.module = module;
  }

  public static FirebaseAppDistributionFactory create(AppDistributionModule module) {
    return new FirebaseAppDistributionFactory(module);
  }

  public static FirebaseAppDistribution provideFirebaseAppDistribution(
      AppDistributionModule module) {
    return Preconditions2.checkProvidesReturn(module.provideFirebaseAppDistribution());
  }

  /**
   * Calls the module anew on each request.
   */
  @Override public FirebaseAppDistribution get() {
    return provideFirebaseAppDistribution(module);
  }
}
