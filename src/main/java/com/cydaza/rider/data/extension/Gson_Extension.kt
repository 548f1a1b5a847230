/*
 * Adds a reified Gson parse helper so callers need not build a TypeToken.
 */
package com.cydaza.rider.data.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    this.fromJson(json, object : TypeToken<T>() {}.type)
