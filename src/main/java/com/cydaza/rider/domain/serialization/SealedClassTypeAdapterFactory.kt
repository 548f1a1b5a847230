package com.cydaza.rider.domain.serialization

import adapters.SealedClassTypeAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class SealedClassTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // rawType drops generic arguments, so the sealed check works on the bare class.
        val clazz = type.rawType.kotlin

        // Sealed classes get a dedicated adapter; any other type falls through to Gson's delegate
        return if (clazz.sealedSubclasses.isNotEmpty()) {
            SealedClassTypeAdapter(clazz, gson) as TypeAdapter<T>
        } else {
            // getDelegateAdapter skips this factory, so the lookup does not call create again.
            gson.getDelegateAdapter(this, type)
        }
    }
}
