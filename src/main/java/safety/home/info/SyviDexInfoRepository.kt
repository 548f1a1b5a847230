package safety.home.info

import com.cydaza.rider.data.safety.info.SyviDexInfoApiClientDefinition
import com.cydaza.rider.domain.safety.SyviDexInfoItem
import safety4.SyviDexInfoApi
import io.reactivex.Single as a0_2

class SyviDexInfoRepository(
    private val syviDexInfoApiClientDefinition: SyviDexInfoApiClientDefinition,
) : SyviDexInfoApi {

    override val safetyInfo: a0_2<List<SyviDexInfoItem>> get() {
        // Maps the response's API items to domain SyviDexInfoItem values through toItems.
        return syviDexInfoApiClientDefinition.getSafetyInfo().map { it.toItems() }
    }
}
