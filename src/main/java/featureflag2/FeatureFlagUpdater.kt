/*
 * Forwards one flag update to FeatureFlagResource.updateFlag and returns its stream passed through
 * applySchedulersObservable with the injected SchedulerProvider2; values and errors come from the
 * resource.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class FeatureFlagUpdater constructor(
  private val threadScheduler: SchedulerProvider2,
  private val featureFlagResource: FeatureFlagResource
) : FeatureFlagUpdate {
  override fun updateFlag(new: FeatureFlag): Observable<FeatureFlag> {
    return featureFlagResource.updateFlag(new).applySchedulersObservable(threadScheduler)
  }
}
