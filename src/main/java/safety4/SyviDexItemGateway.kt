/*
 * Single-item lookup of an info item by its id.
 */
package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

interface SyviDexItemGateway {

    fun fetchItem(itemId: String): a0_2<SyviDexInfoItem>
}
