/*
 * Turns a CreditApiDefinition into a CreditStatusApi through CreditModule.provideCreditApi. Its
 * input type is what CreditApiDefinitionFactory builds, and its output type is the first input of
 * CreditStatusFactory. Each get() reads the provider again, and the module's result passes through
 * Preconditions2.checkProvidesReturn.
 */
package app.credit.usecase;

import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.credit.usecase2.CreditStatusApi;

public final class CreditDefinitionFactory implements c_2<CreditStatusApi> {
  public final CreditModule module;

  public final Provider<CreditApiDefinition> dataProvider;

  public CreditDefinitionFactory(
      CreditModule module, Provider<CreditApiDefinition> dataProvider) {

    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CreditStatusApi get() {
    return provideCreditDefinition(module, dataProvider.get());
  }

  public static CreditDefinitionFactory create(
      CreditModule module, Provider<CreditApiDefinition> dataProvider) {

    return new CreditDefinitionFactory(module, dataProvider);
  }

  public static CreditStatusApi provideCreditDefinition(
      CreditModule module, CreditApiDefinition api) {

    return Preconditions2.checkProvidesReturn(module.provideCreditApi(api));
  }
}
