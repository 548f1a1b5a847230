package appdistribution

import com.cydaza.rider.domain.appdistribution.BetaRecordsData
import io.reactivex.Observable

class BetaStatusUseCase(
  private val appDistribution: BetaDistributionApi,
  private val resource: BetaRecordsStore
) : StatusUseCase {

  override fun execute(): Observable<BetaInstallProgress> {
    // concatMap keeps order, so a later status waits until the Idle save has been emitted.
    return appDistribution.fetchState().concatMap { status: BetaInstallProgress ->
      when (status) {
        // Resets the stored beta records; the status is emitted even if that fails
        is BetaInstallProgress.Idle ->
          resource.saveRecordsAsync(BetaRecordsData())
            .map {
              // Emits the original Idle status, not the save result.
              status
            }
            .onErrorReturnItem(status)
        else -> Observable.just(status)
      }
    }
  }
}
