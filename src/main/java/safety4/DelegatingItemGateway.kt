/*
 * Serves single-item lookups by passing each id straight to the resource.
 */
package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

internal class DelegatingItemGateway(
    private val resource: SyviDexInfoResource
) : SyviDexItemGateway {
    override fun fetchItem(itemId: String): a0_2<SyviDexInfoItem> = resource.fetchItem(itemId)
}
