/*
 * Contract for reading one info item by id, or the whole list.
 */
package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

interface SyviDexInfoResource {

    fun fetchItem(id: String): a0_2<SyviDexInfoItem>

    fun getSafetyInfo(): a0_2<List<SyviDexInfoItem>>
}
