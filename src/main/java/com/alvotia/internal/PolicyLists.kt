/*
 * Holds nine optional policy values, seven lists and two flags, as public JVM fields with value
 * equality. Every field defaults to null, so callers can tell an absent list from an empty one.
 */
package com.alvotia.internal

internal class PolicyLists {
    @JvmField val hosts: List<String>?
    @JvmField val paths: List<String>?
    @JvmField val headers: List<String>?
    @JvmField val enabled: Boolean?
    @JvmField val cookies: List<String>?
    @JvmField val tags: List<String>?
    @JvmField val labels: List<String>?
    @JvmField val rules: List<SessionInfo>?
    @JvmField val verified: Boolean?
    public constructor(
        hosts: List<String>? = null, paths: List<String>? = null, headers: List<String>? = null, enabled: Boolean? = null,
        cookies: List<String>? = null, tags: List<String>? = null, labels: List<String>? = null,
        rules: List<SessionInfo>? = null, verified: Boolean? = null
    ) {
        this.hosts = hosts
        this.paths = paths
        this.headers = headers
        this.enabled = enabled
        this.cookies = cookies
        this.tags = tags
        this.labels = labels
        this.rules = rules
        this.verified = verified
    }
    /**
     * Lists compare element by element in order, so the rules entries rely on SessionInfo's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyLists) return false
        if (hosts != other.hosts) return false
        if (paths != other.paths) return false
        if (headers != other.headers) return false
        if (enabled != other.enabled) return false
        if (cookies != other.cookies) return false
        if (tags != other.tags) return false
        if (labels != other.labels) return false
        if (rules != other.rules) return false
        if (verified != other.verified) return false
        return true
    }
    /**
     * Fields are folded in declaration order with null counted as 0. With only verified set to
     * true, the result is 1231, the hash of Boolean true, since every earlier step adds 0.
     */
    override fun hashCode(): Int {
        var result = hosts?.hashCode() ?: 0
        result = 31 * result + (paths?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (cookies?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (verified?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

}
