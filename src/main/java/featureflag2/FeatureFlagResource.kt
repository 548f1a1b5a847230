/*
 * Feature flag store contract: list fetches and updates are reactive, while getFlag returns a flag
 * synchronously.
 */
package featureflag2

import com.cydaza.rider.domain.featureflag.FeatureFlag
import io.reactivex.Observable

interface FeatureFlagResource {
  fun fetchFlagList(): Observable<List<FeatureFlag>>
  fun updateFlag(flag: FeatureFlag): Observable<FeatureFlag>
  fun fetchAllFlags(): Observable<List<FeatureFlag>>
  fun getFlag(name: FeatureFlagKey): FeatureFlag
}
