/*
 * Supplies the raw bytes of the resources database file and of named stencil and template files.
 */
package com.zenratro.resource.database.assetsprovider

import androidx.annotation.Keep

@Keep
interface IDatabaseAssetsProvider {
    fun getDataBaseBytes(): ByteArray
    fun getStencilBytes(stencilFileName: String): ByteArray?
    fun getTemplateBytes(templateFileName: String): ByteArray?
}
