package com.cydaza.rider.presentation.contact.injector

import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.domain.calneria.CallContext
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic cache item type so Gson can deserialize it.
 */
class CallContextSerializedType : TypeToken<CacheItem<CallContext>>()
