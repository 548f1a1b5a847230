/*
 * Returns FeatureFlagResource.fetchFlagList, not fetchAllFlags, passed through
 * applySchedulersObservable with the injected SchedulerProvider2; AllFeatureFlagsUseCase is the
 * counterpart built on fetchAllFlags.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class FeatureFlagsUseCase constructor(
  private val threadScheduler: SchedulerProvider2,
  private val featureFlagResource: FeatureFlagResource
) : FeatureFlagsUseCaseContract {
  override fun execute(): Observable<List<FeatureFlag>> {
    return featureFlagResource.fetchFlagList().applySchedulersObservable(threadScheduler)
  }
}
