package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The documents of the session to sign, or signed, as the server lists them. */
class ResponseDocuments(val documents: List<Document>) {

    companion object : ResponseMapper {
        override fun map(responseBody: ResponseBody): Any {
            val array = JSONObject(responseBody.string()).optJSONArray("documents")
            val documents = List(array?.length() ?: 0) { index ->
                val item = array!!.getJSONObject(index)
                Document(item.optString("documentRef"), item.optString("documentUrl"))
            }
            return ResponseDocuments(documents)
        }
    }
}
