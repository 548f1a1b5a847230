/*
 * Serializes any non-null receiver to JSON, using a new default Gson instance on each call.
 */
package app.json

import com.google.gson.Gson

fun <T : Any> T.toJson2(): String = Gson().toJson(this)
