/*
 * Contract for the use case that emits the feature flag list.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import io.reactivex.Observable

interface FeatureFlagsUseCaseContract {
  fun execute(): Observable<List<FeatureFlag>>
}
