/*
 * Wires the wallet data layer. A Retrofit service aimed at the environment's server URL is wrapped
 * by IxdeNiaApiClient and exposed as RenviLinApi. Together with two Context-backed local stores
 * for banner and terms data, it feeds one IxdeNiaResource, and each repository and use case below
 * is built on top of that resource. No provider here has a scope, so each injection point runs its
 * provider again and gets a new resource, API client and Retrofit service.
 */
package com.cydaza.movo.presentation.ixdenia.injector

import android.content.Context
import com.cydaza.movo.data.ixdenia.IxdeNiaApiClient
import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import api.ApiClient
import api.RetrofitServiceFactory
import app.wallet.storage.WalletBannerPrefs
import app.wallet.storage.WalletTermsPrefs
import app.di.modules4.PaymentModule
import app.di15.PaymentMethodModule
import app.di15.UserUseCaseModule
import app.environment2.Environment2
import app.user3.UserRepository
import renvilin.AcceptTermsOfServiceUseCase
import renvilin.AcceptTermsOfServiceUseCaseImpl
import renvilin.IxdeNiaBannerDataSource
import renvilin.IxdeNiaLocalTermsOfServiceDataSource
import renvilin.IxdeNiaResource
import renvilin.RenviLinApi
import renvilin.BannerCountUseCase
import renvilin.BannerCountUseCaseImpl
import renvilin.DismissBannerUseCase
import renvilin.DismissBannerUseCaseImpl
import renvilin.HasAcceptedTermsOfServiceUseCase
import renvilin.HasAcceptedTermsOfServiceUseCaseImpl
import renvilin.RechargeHistoryRepository
import renvilin.RechargeHistoryRepositoryImpl
import renvilin.RechargeOptionsUseCase
import renvilin.RechargeOptionsUseCaseImpl
import renvilin.RechargePaymentRepository
import renvilin.RechargePaymentRepositoryImpl
import renvilin.ReceiptUrlRepository
import renvilin.ReceiptUrlRepositoryImpl
import renvilin.ShouldShowKtuExperienceUseCase
import renvilin.ShouldShowKtuExperienceUseCaseImpl
import dagger.Module
import dagger.Provides
import featureflag2.FeatureFlagResource
import scheduling.SchedulerProvider2

/**
 * PaymentModule and UserUseCaseModule are also included by IxdeNiaPresentationModule. Dagger
 * installs a module once however many times it is included.
 */
@Module(
  includes = [
    PaymentModule::class,
    PaymentDataModule::class,
    PaymentMethodModule::class,
    UserUseCaseModule::class
  ]
)
class IxdeNiaDataModule {
  /**
   * Binds the RenviLinApi interface to IxdeNiaApiClient, so consumers depend only on the
   * interface.
   */
  @Provides
  fun provideIxdeNiaApi(apiDefinition: IxdeNiaApiDefinition): RenviLinApi =
    IxdeNiaApiClient(apiDefinition)

  /**
   * Reads the base URL from Environment2 each time this runs. Retrofit then creates an
   * implementation of IxdeNiaApiDefinition using the shared ApiClient.
   */
  @Provides
  fun provideIxdeNiaApiDefinition(
    environment: Environment2,
    client: ApiClient
  ): IxdeNiaApiDefinition =
    RetrofitServiceFactory(environment.getServerApiUrl(), client)
      .createService(IxdeNiaApiDefinition::class)

  /**
   * Needs a Context binding somewhere in the graph. The returned store backs the banner state that
   * BannerCountUseCase and DismissBannerUseCase read through IxdeNiaResource.
   */
  @Provides
  fun provideBannerDataSource(context: Context): IxdeNiaBannerDataSource =
    WalletBannerPrefs(context)

  /**
   * Local store for the terms-of-service flag, used through IxdeNiaResource by the has-accepted
   * and accept use cases.
   */
  @Provides
  fun provideLocalTermsDataSource(context: Context): IxdeNiaLocalTermsOfServiceDataSource =
    WalletTermsPrefs(context)

  /**
   * IxdeNiaResource joins the remote API and both local stores. Every provider after this one
   * takes it as its single data source.
   */
  @Provides
  fun provideIxdeNiaResource(
    ixdeNiaApi: RenviLinApi,
    ixdeNiaBannerDataSource: IxdeNiaBannerDataSource,
    ixdeNiaLocalTermsOfServiceDataSource: IxdeNiaLocalTermsOfServiceDataSource
  ): IxdeNiaResource =
    IxdeNiaResource(ixdeNiaApi, ixdeNiaBannerDataSource, ixdeNiaLocalTermsOfServiceDataSource)

  /**
   * Method names here do not match the types they return. Dagger keys bindings by return type, so
   * renaming a method leaves the binding unchanged, but changing a return type does change it.
   */
  @Provides
  fun provideBalanceHistoryUseCase(
    ixdeNiaResource: IxdeNiaResource,
    threadScheduler: SchedulerProvider2
  ): RechargeHistoryRepository =
    RechargeHistoryRepositoryImpl(ixdeNiaResource, threadScheduler)

  /**
   * Both terms use cases pair IxdeNiaResource with UserRepository. Reading the flag and writing it
   * go through the same two sources.
   */
  @Provides
  fun provideAreTermsAcceptedUseCase(
    ixdeNiaResource: IxdeNiaResource,
    userResource: UserRepository
  ): HasAcceptedTermsOfServiceUseCase =
    HasAcceptedTermsOfServiceUseCaseImpl(ixdeNiaResource, userResource)

  @Provides
  fun provideSetTermsAcceptedUseCase(
    ixdeNiaResource: IxdeNiaResource,
    userResource: UserRepository
  ): AcceptTermsOfServiceUseCase =
    AcceptTermsOfServiceUseCaseImpl(ixdeNiaResource, userResource)

  @Provides
  fun provideConfirmRechargeUseCase(
    ixdeNiaResource: IxdeNiaResource
  ): RechargePaymentRepository =
    RechargePaymentRepositoryImpl(ixdeNiaResource)

  /**
   * Unlike the other constructors, this one takes the scheduler first and the resource second.
   */
  @Provides
  fun provideBalanceMovementReceiptUseCase(
    ixdeNiaResource: IxdeNiaResource,
    threadScheduler: SchedulerProvider2
  ): ReceiptUrlRepository =
    ReceiptUrlRepositoryImpl(threadScheduler, ixdeNiaResource)

  @Provides
  fun provideBannerUseCase(ixdeNiaResource: IxdeNiaResource): BannerCountUseCase =
    BannerCountUseCaseImpl(ixdeNiaResource)

  @Provides
  fun provideRechargeOptionsUseCase(
    ixdeNiaResource: IxdeNiaResource
  ): RechargeOptionsUseCase =
    RechargeOptionsUseCaseImpl(ixdeNiaResource)

  @Provides
  fun provideIxdeNiaStatusUseCase(ixdeNiaResource: IxdeNiaResource): DismissBannerUseCase =
    DismissBannerUseCaseImpl(ixdeNiaResource)

  /**
   * Decides whether to show the KTU experience by combining wallet data from the resource with
   * FeatureFlagResource.
   */
  @Provides
  fun provideFeatureFlagUseCase(
    ixdeNiaResource: IxdeNiaResource,
    featureFlagResource: FeatureFlagResource
  ): ShouldShowKtuExperienceUseCase =
    ShouldShowKtuExperienceUseCaseImpl(ixdeNiaResource, featureFlagResource)
}
