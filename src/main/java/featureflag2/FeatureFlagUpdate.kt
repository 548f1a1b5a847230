/*
 * Contract for updating one feature flag and emitting the resulting flag.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import io.reactivex.Observable

interface FeatureFlagUpdate {
  fun updateFlag(flag: FeatureFlag): Observable<FeatureFlag>
}
