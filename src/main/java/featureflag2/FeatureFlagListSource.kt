/*
 * Source contract that emits the feature flag list as an Observable.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import io.reactivex.Observable

interface FeatureFlagListSource {
  fun fetchFlagList(): Observable<List<FeatureFlag>>
}
