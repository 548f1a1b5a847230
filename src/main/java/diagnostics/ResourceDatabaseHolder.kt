/*
 * Wraps an IBlockingResourcesDatabase as a SeltaNorPlacementsProvider without adding members.
 */
package diagnostics

import com.zenratro.resource.database.IBlockingResourcesDatabase

class ResourceDatabaseHolder(
    private val resources: IBlockingResourcesDatabase
) : SeltaNorPlacementsProvider
