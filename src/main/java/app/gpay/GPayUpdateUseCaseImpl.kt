/*
 * Syncs a user's GPay state. It reads the stored status, asks the availability checker whether the
 * device is ready, enables or disables GPay through the facade, saves the new status and records a
 * sync metric for each outcome. If reading the stored status fails, the sync restarts from the
 * region config and saves a fresh status built from it. Readiness-check errors count as not ready.
 * Failures while enabling or disabling are logged, recorded as a metric and replaced by a fallback
 * result, so these paths end with a result rather than an error.
 */
package app.gpay

import com.cydaza.rider.domain.gpay.GPayStatus
import com.cydaza.rider.domain.user.DomainUser
import gpay2.GPayAvailabilityChecker
import gpay2.GPayConfig
import gpay2.GPayException
import gpay2.GPayFacade
import logging.loggerOf
import metrics.Metric
import metrics.Metric.GPaySyncProcess.GPaySyncResult
import metrics.Metric.GPaySyncProcess.GPaySyncResult.DeviceNotReady
import metrics.Metric.GPaySyncProcess.GPaySyncResult.DisabledByRegionConfig
import metrics.Metric.GPaySyncProcess.GPaySyncResult.EnablingGPay
import metrics.Metric.GPaySyncProcess.GPaySyncResult.FailedToDisable
import metrics.Metric.GPaySyncProcess.GPaySyncResult.FailedToEnabled
import metrics.Metric.GPaySyncProcess.GPaySyncResult.FailedToObtainPosition
import metrics.Metric.GPaySyncProcess.GPaySyncResult.FailedToReturnConfig
import metrics.Metric.GPaySyncProcess.GPaySyncResult.GPayAlreadySelected
import metrics.Metric.GPaySyncProcess.GPaySyncResult.RegionWithoutConfig
import metrics.MetricsCollector
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import java.util.concurrent.TimeoutException
import io.reactivex.Completable
import io.reactivex.Observable

class GPayUpdateUseCaseImpl(
  private val resource: GPayFacade,
  private val gPayChecker: GPayAvailabilityChecker,
  private val threadScheduler: SchedulerProvider,
  private val metricManager: MetricsCollector
) : GPayUpdateUseCase {

  /**
   * Users who cannot add a payment method get (false, false) without any facade call or metric.
   */
  override fun updateGPay(user: DomainUser): Observable<GPayUpdateResult> {
    return if (user.canAddPaymentMethod) updateGPayForUser(user) else Observable.just(GPayUpdateResult(false, false))
  }

  /**
   * The onErrorResumeNext below catches errors from the status read and from the whole chain after
   * it, so any error there reruns the sync from the config; schedulers are applied once here for
   * both paths.
   */
  private fun updateGPayForUser(user: DomainUser): Observable<GPayUpdateResult> {
    return resource
      .observeStatus()
      .flatMap { updateIfEnabled(user, it) }
      // Falls back to checking the config when reading the stored status fails
      .onErrorResumeNext(checkConfigForUser(user))
      .applySchedulers(threadScheduler)
  }

  private fun updateIfEnabled(
    user: DomainUser,
    status: GPayStatus
  ): Observable<GPayUpdateResult> {

    // A stored status with a disabled config only records the metric; nothing is written back to
    // the facade.
    return if (status.config.enabled) {
      updateWhenReady(status, user)
    } else {
      publishEvent(DisabledByRegionConfig)
        .andThen(Observable.just(GPayUpdateResult(false, false)))
    }
  }

  private fun updateWhenReady(status: GPayStatus, user: DomainUser): Observable<GPayUpdateResult> {
    // A failing readiness check is treated as not ready instead of failing the sync.
    return gPayChecker
      .isReadyToPay(status.config)
      .onErrorReturnItem(false)
      .flatMap { applyReadyToPay(status, user, it) }
  }

  private fun applyReadyToPay(
    status: GPayStatus,
    user: DomainUser,
    readyToPay: Boolean
  ): Observable<GPayUpdateResult> {
    // Example: stored readyToPay false and checker true gives a change; if the user's method is
    // already GPay only GPayAlreadySelected is recorded, otherwise setEnabled(true) runs and
    // EnablingGPay is recorded.
    val fetchedChanged = status.readyToPay != readyToPay
    return if (fetchedChanged) {
      val newStatus = status.copy(readyToPay = readyToPay)
      // fetchedChanged is always true inside this branch, so this reduces to "not (ready and
      // already on GPay)".
      val updateSelectedOption = fetchedChanged && !(readyToPay && hasGPayMethod(user))
      val enablePayment = if (updateSelectedOption) {
        resource.setEnabled(readyToPay)
          .andThen(
            publishEvent(
              if (readyToPay) EnablingGPay
              else DeviceNotReady
            )
          )
      } else {
        publishEvent(GPayAlreadySelected)
      }
        .andThen(Completable.defer { pushStatus(newStatus) })
        .andThen(Observable.just(GPayUpdateResult(updateSelectedOption && user.hasPaymentMethod.not(), readyToPay)))
      // On error the previously stored readiness, status.readyToPay, is reported instead of the
      // new one.
      enablePayment
        .doOnError { e -> logEnableError(e) }
        .onErrorResumeNext(
          publishEvent(
            if (readyToPay) FailedToEnabled
            else FailedToDisable
          )
            .andThen(Observable.just(GPayUpdateResult(false, status.readyToPay)))
        )
    } else {
      // Unchanged readiness saves nothing and reports updatedSelected false, but still records
      // EnablingGPay or DeviceNotReady.
      publishEvent(
        if (readyToPay) EnablingGPay
        else DeviceNotReady
      )
        .andThen(Observable.just(GPayUpdateResult(false, readyToPay)))
    }
  }

  private fun pushStatus(newStatus: GPayStatus) = resource.saveStatus(newStatus)

  private fun logEnableError(e: Throwable) =
    loggerOf(this).error(e, "Error Trying to update GPay status")

  /**
   * Config-based path used when the stored status cannot be read; errors from reading the config
   * are turned into metrics by fallbackOnError.
   */
  private fun checkConfigForUser(user: DomainUser): Observable<GPayUpdateResult> {
    return resource
      .observeConfig()
      .flatMap { resolveConfig(user, it) }
      .onErrorResumeNext { throwable: Throwable -> fallbackOnError(throwable) }
  }

  private fun resolveConfig(user: DomainUser, config: GPayConfig): Observable<GPayUpdateResult> {
    return if (config.enabled) {
      updateForConfig(config, user)
    } else {
      // A disabled region config turns GPay off, saves a not-ready status built from the config,
      // records DisabledByRegionConfig and reports (true, false).
      resource
        .setEnabled(false)
        .andThen(Completable.defer { updateStatusFromConfig(config) })
        .andThen(publishEvent(DisabledByRegionConfig))
        .andThen(Observable.just(GPayUpdateResult(true, false)))
        .doOnError { e -> logDisableError(e) }
        .onErrorResumeNext(
          publishEvent(FailedToDisable)
            .andThen(Observable.just(GPayUpdateResult(false, false)))
        )
    }
  }

  private fun logDisableError(e: Throwable) =
    loggerOf(this).error(e, "Error Trying to update GPay status")

  private fun updateStatusFromConfig(config: GPayConfig) =
    resource.saveStatus(GPayStatus(config, false))

  private fun updateForConfig(config: GPayConfig, user: DomainUser): Observable<GPayUpdateResult> {
    return gPayChecker.isReadyToPay(config)
      .onErrorReturnItem(false)
      .flatMap { applyConfigUpdate(config, user, it) }
  }

  private fun applyConfigUpdate(
    config: GPayConfig,
    user: DomainUser,
    readyToPay: Boolean
  ): Observable<GPayUpdateResult> {
    val status = GPayStatus(config, readyToPay)
    // With no earlier status to compare, the option is updated unless the device is ready and the
    // user already uses GPay; for example, not ready gives setEnabled(false), DeviceNotReady and
    // (true, false).
    val updateSelectedOption = !(readyToPay && hasGPayMethod(user))
    val enablePayment =
      if (updateSelectedOption) {
        resource
          .setEnabled(readyToPay)
          .andThen(
            publishEvent(
              if (readyToPay) EnablingGPay
              else DeviceNotReady
            )
          )
      } else {
        publishEvent(GPayAlreadySelected)
      }
        .andThen(Completable.defer { pushConfigStatus(status) })
        .andThen(Observable.just(GPayUpdateResult(updateSelectedOption, readyToPay)))
    // Failures here report (false, false), since there is no earlier readiness to fall back on.
    return enablePayment
      .doOnError { e -> logUpdateError(e) }
      .onErrorResumeNext(
        publishEvent(
          if (readyToPay) FailedToEnabled
          else FailedToDisable
        )
          .andThen(Observable.just(GPayUpdateResult(false, false)))
      )
  }

  private fun pushConfigStatus(status: GPayStatus) = resource.saveStatus(status)

  private fun logUpdateError(e: Throwable) =
    loggerOf(this).error(e, "Error Trying to update GPay status")

  private fun fallbackOnError(throwable: Throwable): Observable<GPayUpdateResult> {
    // TimeoutException maps to FailedToObtainPosition, GPayException to RegionWithoutConfig, and
    // anything else to FailedToReturnConfig; each case yields (false, false).
    val msg = when (throwable) {
      is TimeoutException -> FailedToObtainPosition
      is GPayException -> RegionWithoutConfig
      else -> FailedToReturnConfig
    }
    return publishEvent(msg).andThen(Observable.just(GPayUpdateResult(false, false)))
  }

  /**
   * A null payment method counts as not GPay.
   */
  private fun hasGPayMethod(user: DomainUser) = user.userPaymentMethod?.isGPay() == true


  private fun publishResult(result: GPaySyncResult) =
    metricManager.record(Metric.GPaySyncProcess(result))


  /**
   * fromCallable waits for subscription to record the metric, so each event is recorded in stream
   * order and only once the previous step has completed.
   */
  private fun publishEvent(result: GPaySyncResult): Completable {
    return Completable.fromCallable { publishResult(result) }
  }
}
