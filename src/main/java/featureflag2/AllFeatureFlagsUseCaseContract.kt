/*
 * Contract for a use case that emits lists of FeatureFlag.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import io.reactivex.Observable

interface AllFeatureFlagsUseCaseContract {
  fun execute(): Observable<List<FeatureFlag>>
}
