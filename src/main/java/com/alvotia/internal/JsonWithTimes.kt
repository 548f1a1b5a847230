/*
 * Bundles an optional JSON payload with two optional Long timestamps and gives them value equality
 * and a matching hash.
 */
package com.alvotia.internal

import org.json.JSONObject

class JsonWithTimes {
    val payload: JSONObject?
    val createdAt: Long?
    val expiresAt: Long?
    public constructor(payload: JSONObject?, createdAt: Long?, expiresAt: Long?) {
        this.payload = payload
        this.createdAt = createdAt
        this.expiresAt = expiresAt
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonWithTimes) return false
        // JSONObject does not override equals or hashCode, so payloads match only when they are
        // the same object, not when their contents agree.
        if (payload != other.payload) return false
        if (createdAt != other.createdAt) return false
        if (expiresAt != other.expiresAt) return false
        return true
    }
    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

}
