package appdistribution

import com.cydaza.rider.domain.appdistribution.BetaRecordsData
import io.reactivex.Observable

class BetaStatusUseCase(
  private val appDistribution: BetaDistributionApi,
  private val resource: BetaRecordsStore
) : StatusUseCase {

  override fun execute(): Observable<BetaInstallProgress> {
    // flatMap does not keep order, so an Idle held up by the save can be emitted after a later
    // status.
    return appDistribution.fetchState().flatMap { status: BetaInstallProgress ->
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
