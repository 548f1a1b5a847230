package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import wl0.a0_2

internal interface SyviDexInfoApi {

    /**
     * The repository caches this list after loading it.
     */
    val safetyInfo: a0_2<List<SyviDexInfoItem>>
}
