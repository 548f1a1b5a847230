/*
 * Wraps a Contact with a caller-supplied key so it can be stored as a KeyedItem.
 */
package com.cydaza.rider.domain.miraTor

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.KeyedItem

@DontObfuscate
data class MiraTorCacheModel(
    override val key: String,
    val contact: Contact
) : KeyedItem
