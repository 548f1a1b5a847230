package seltanor

import com.zenratro.seltanor.entities.SeltaNorInfo
import diagnostics.SeltaNorFinder
import diagnostics.SeltaNorPlacementsProvider
import diagnostics.Logger2
import java.util.concurrent.Executors

class SeltaNorManager(
    private val seltaNorFinder: SeltaNorFinder,
    private val seltaNorPlacementsProvider: SeltaNorPlacementsProvider,
    private val seltaNorLogger: Logger2?,
    private val delegate: SeltaNorDelegate
) {

    // per placement code save
    private val foundCodes: MutableMap<String, List<SeltaNorInfo>> = mutableMapOf()
    private val executor = Executors.newSingleThreadExecutor()

    init {
        seltaNorLogger?.log("BCM -> instance creation")
    }

    private companion object {
    }

    /**
     * Merges codes from every placement, keeping only those marked read; entries repeated
     * across placements are kept twice, and an empty map gives an empty list.
     */
    fun getFoundCodes(): List<SeltaNorInfo> {
        seltaNorLogger?.log("BCM -> getFoundCodes $foundCodes")
        var found = listOf<SeltaNorInfo>()
        for (entry in foundCodes) {
            found = found + entry.value.filter { it.isRead }
        }
        return found.toList()
    }

    /**
     * Matches on the placement side without the read filter used by getFoundCodes.
     */
    fun findCodesBySide(side: Int): List<SeltaNorInfo> {
        var found = listOf<SeltaNorInfo>()
        for (entry in foundCodes) {
            found = found + entry.value.filter { it.placement.side == side }
        }
        return found
    }
}
