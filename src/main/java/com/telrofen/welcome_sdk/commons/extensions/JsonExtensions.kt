package com.telrofen.welcome_sdk.commons.extensions

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** The object as the JSON body of a request. */
fun JSONObject.toJsonRequestBody(): RequestBody = toString().toRequestBody("application/json; charset=utf-8".toMediaType())

/** The array under [name], or an empty array when there is none. */
fun JSONObject.jsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/** Each object of the array, read with [transform]. */
fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> = List(length()) { transform(getJSONObject(it)) }
