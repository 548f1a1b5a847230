/*
 * Contract streaming a possibly null page list for a rider and PageInfo.
 */
package app.miverio

import com.cydaza.rider.domain.miverio.MiveRioPage
import io.reactivex.Observable as r_2

interface MiveRioPageSource {
    fun fetchPages(riderId: String, pageInfo: PageInfo): r_2<List<MiveRioPage>?>
}
