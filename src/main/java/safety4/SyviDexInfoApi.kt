/*
 * Source of the full info item list, delivered as one Single.
 */
package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

interface SyviDexInfoApi {

    val safetyInfo: a0_2<List<SyviDexInfoItem>>
}
