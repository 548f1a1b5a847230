/*
 * Reads the database, stencil and template files from the app's assets under resources/. The
 * database read lets any IOException propagate. Stencil and template reads turn any failure, such
 * as a missing file, into null, and each stream is closed after reading.
 */
package com.zenratro.resource.database.assetsprovider

import android.content.Context
import androidx.annotation.Keep

@Keep
class AndroidDatabaseAssetsProvider(private val context: Context) : IDatabaseAssetsProvider {

    override fun getDataBaseBytes(): ByteArray {
        return context.assets.open("resources/resources.data").use { it.readBytes() }
    }

    override fun getStencilBytes(stencilFileName: String): ByteArray? {
        return kotlin.runCatching {
            context.assets.open("resources/stencils/$stencilFileName").use { it.readBytes() }
        }.getOrNull()
    }

    override fun getTemplateBytes(templateFileName: String): ByteArray? {
        return kotlin.runCatching {
            context.assets.open("resources/templates/$templateFileName").use { it.readBytes() }
        }.getOrNull()
    }
}
