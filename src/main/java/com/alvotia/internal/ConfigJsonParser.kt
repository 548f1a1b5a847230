package com.alvotia.internal

import org.json.JSONObject

/** Parses [PolicyLists] from [JSONObject]. */
internal object ConfigJsonParser : (JSONObject) -> PolicyLists {
    /**
     * isNull is true for a missing key and for JSON null alike, so either gives a null field,
     * while an empty array gives an empty list.
     */
    override fun invoke(json: JSONObject): PolicyLists {
        return PolicyLists(
            hosts = if (!json.isNull(RequestJsonMapper2.keyListA)) {
                val list = ArrayList<String>()
                // getJSONArray throws when the value exists but is not an array, failing the whole
                // parse instead of nulling one field.
                val array = json.getJSONArray(RequestJsonMapper2.keyListA)
                val count = array.length()
                var index = 0
                while (index < count) {
                    // readStringInto returns the next index to read; the loop only ends once that
                    // reaches count, so each call must advance it.
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            paths = if (!json.isNull(RequestJsonMapper2.keyListB)) {
                val list = ArrayList<String>()
                val array = json.getJSONArray(RequestJsonMapper2.keyListB)
                val count = array.length()
                var index = 0
                while (index < count) {
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            headers = if (!json.isNull(RequestJsonMapper2.keyListC)) {
                val list = ArrayList<String>()
                val array = json.getJSONArray(RequestJsonMapper2.keyListC)
                val count = array.length()
                var index = 0
                while (index < count) {
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            enabled = if (!json.isNull(RequestJsonMapper2.keyFlag)) json.getBoolean(RequestJsonMapper2.keyFlag) else null,
            cookies = if (!json.isNull(RequestJsonMapper2.keyListD)) {
                val list = ArrayList<String>()
                val array = json.getJSONArray(RequestJsonMapper2.keyListD)
                val count = array.length()
                var index = 0
                while (index < count) {
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            tags = if (!json.isNull(RequestJsonMapper2.keyListE)) {
                val list = ArrayList<String>()
                val array = json.getJSONArray(RequestJsonMapper2.keyListE)
                val count = array.length()
                var index = 0
                while (index < count) {
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            labels = if (!json.isNull(RequestJsonMapper2.keyListF)) {
                val list = ArrayList<String>()
                val array = json.getJSONArray(RequestJsonMapper2.keyListF)
                val count = array.length()
                var index = 0
                while (index < count) {
                    index = JsonArrayHelper.addAndSum(array, index, list, index, 1)
                }
                list
            } else null,
            rules = if (!json.isNull(RequestJsonMapper2.keyItems)) {
                val list = ArrayList<SessionInfo>()
                val array = json.getJSONArray(RequestJsonMapper2.keyItems)
                val count = array.length()
                for (i in 0 until count) {
                    // getJSONObject throws if any element is not an object, so one bad entry fails
                    // the whole list.
                    val item = array.getJSONObject(i)
                    // Each SessionInfo field is checked on its own, so a missing key nulls only
                    // that field.
                    list.add(
                        SessionInfo(
                            if (!item.isNull(SessionInfoKeys.key)) item.getString(SessionInfoKeys.key) else null,
                            if (!item.isNull(SessionInfoKeys.value)) item.getString(SessionInfoKeys.value) else null,
                            if (!item.isNull(SessionInfoKeys.flag)) item.getBoolean(SessionInfoKeys.flag) else null,
                        )
                    )
                }
                list
            } else null,
            verified = if (!json.isNull(RequestJsonMapper2.keyEnabled)) json.getBoolean(RequestJsonMapper2.keyEnabled) else null,
        )
    }
}
