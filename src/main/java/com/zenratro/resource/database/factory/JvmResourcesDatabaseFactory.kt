/*
 * Each create() call builds a fresh ResourcesDatabase that loads its files from classpath
 * resources, without needing an Android Context.
 */
package com.zenratro.resource.database.factory

import androidx.annotation.Keep
import com.zenratro.resource.database.IResourcesDatabase
import com.zenratro.resource.database.ResourcesDatabase
import com.zenratro.resource.database.assetsprovider.JvmDatabaseAssetsProvider

@Keep
class JvmResourcesDatabaseFactory: IResourcesDatabaseFactory {
    override fun create(): IResourcesDatabase {
        return ResourcesDatabase(JvmDatabaseAssetsProvider())
    }
}
