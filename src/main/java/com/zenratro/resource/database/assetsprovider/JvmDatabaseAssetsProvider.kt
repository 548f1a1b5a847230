/*
 * Loads the same files as classpath resources under /assets/resources/. A missing stencil or
 * template gives null, but a missing database makes requireNotNull throw IllegalArgumentException.
 * Other read errors propagate.
 */
package com.zenratro.resource.database.assetsprovider

import androidx.annotation.Keep

@Keep
class JvmDatabaseAssetsProvider : IDatabaseAssetsProvider {

    private fun getJvmAssetAsBytes(name: String): ByteArray? {
        return JvmDatabaseAssetsProvider::class.java.getResourceAsStream(name)?.use { it.readBytes() }
    }

    override fun getDataBaseBytes(): ByteArray {
        return requireNotNull(getJvmAssetAsBytes("/assets/resources/resources.data"))
    }

    override fun getStencilBytes(stencilFileName: String): ByteArray? {
        return getJvmAssetAsBytes("/assets/resources/stencils/$stencilFileName")
    }

    override fun getTemplateBytes(templateFileName: String): ByteArray? {
        return getJvmAssetAsBytes("/assets/resources/templates/$templateFileName")
    }
}
