/*
 * Wraps a list of JSON objects as one immutable batch of events.
 */
package com.alvotia.internal

import org.json.JSONObject as b_2

internal data class EventBatch (val events : List<b_2>)
