/*
 * Returns the stream from FeatureFlagResource.fetchAllFlags, passed through
 * applySchedulersObservable with the injected SchedulerProvider2; the list itself is neither
 * cached nor changed here.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class AllFeatureFlagsUseCase constructor(
  private val threadScheduler: SchedulerProvider2,
  private val featureFlagResource: FeatureFlagResource
) : AllFeatureFlagsUseCaseContract {

  override fun execute(): Observable<List<FeatureFlag>> {
    return featureFlagResource.fetchAllFlags().applySchedulersObservable(threadScheduler)
  }
}
