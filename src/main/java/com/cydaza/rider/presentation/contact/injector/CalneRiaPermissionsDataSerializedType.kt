package com.cydaza.rider.presentation.contact.injector

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData
import com.cydaza.rider.database.repository.CacheItem
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic cache item type so Gson can deserialize it.
 */
class CalneRiaPermissionsDataSerializedType : TypeToken<CacheItem<CalneRiaPermissionsData>>()
