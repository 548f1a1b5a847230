package safety4

import com.cydaza.rider.domain.safety.SyviDexInfoItem
import io.reactivex.Single as a0_2

internal class SyviDexListUseCase(
    private val resource: SyviDexInfoResource
) : SyviDexListProvider {

    // Static items first, followed by the remote ones
    override fun invoke(): a0_2<List<SyviDexItem>> = a0_2.zip(staticItems(), dynamicItems(), ::concatLists)

    private fun staticItems(): a0_2<List<SyviDexItem>> {
        // Settings always comes before Tools.
        return a0_2.just(listOf(SyviDexItem.Settings, SyviDexItem.Tools))
    }

    // Falls back to an empty list when loading the remote items fails
    private fun dynamicItems(): a0_2<List<SyviDexItem.DynamicItem>> =
        resource.getSafetyInfo().map(::toDynamicItems).onErrorReturnItem(emptyList())

    /**
     * Each remote item keeps its id, and its type becomes the style name; an item whose type
     * matches no known style is skipped.
     */
    private fun toDynamicItems(syviDexInfo: List<SyviDexInfoItem>): List<SyviDexItem.DynamicItem> =
        syviDexInfo.mapNotNull {
            runCatching {
                SyviDexItem.DynamicItem(
                    dynamicId = it.id,
                    styleName = it.type,
                    syviDexInfoItem = it
                )
            }.getOrNull()
        }

    private fun concatLists(localItems: List<SyviDexItem>, remoteItems: List<SyviDexItem>): List<SyviDexItem> =
        localItems + remoteItems
}
