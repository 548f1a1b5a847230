/*
 * Builds a CreditApiDefinition by taking an Environment2 and an ApiClient from two providers and
 * passing them to CreditModule.provideCreditApiDefinition. The constructor only stores its
 * arguments, so nothing is resolved until get() runs, and each get() asks both providers again.
 * The CreditApiDefinition it yields is the input type that CreditDefinitionFactory takes.
 */
package app.credit.usecase;

import api.ApiClient;
import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class CreditApiDefinitionFactory implements c_2<CreditApiDefinition> {
  public final CreditModule module;

  public final Provider<Environment2> dataProvider;

  public final Provider<ApiClient> dataProvider2;

  public CreditApiDefinitionFactory(
      CreditModule module,
      Provider<Environment2> dataProvider,
      Provider<ApiClient> dataProvider2) {

    this.module = module;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
  }

  @Override
  public CreditApiDefinition get() {
    // Java evaluates arguments left to right, so the environment is fetched before the API client;
    // both then go through the same static helper that callers without providers can use.
    return provideCreditApi(module, dataProvider.get(), dataProvider2.get());
  }

  public static CreditApiDefinitionFactory create(
      CreditModule module,
      Provider<Environment2> dataProvider,
      Provider<ApiClient> dataProvider2) {

    return new CreditApiDefinitionFactory(module, dataProvider, dataProvider2);
  }

  public static CreditApiDefinition provideCreditApi(
      CreditModule module, Environment2 environment, ApiClient apiClient) {

    // Whatever the module returns is passed through Preconditions2.checkProvidesReturn before it
    // reaches the caller.
    return Preconditions2.checkProvidesReturn(module.provideCreditApiDefinition(environment, apiClient));
  }
}
