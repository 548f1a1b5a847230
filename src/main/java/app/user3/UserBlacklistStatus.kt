/*
 * Wraps optional blacklist information and caches whether that information marks the user as
 * blacklisted.
 */
package app.user3

import com.cydaza.rider.domain.user.UserBlacklistInformation

class UserBlacklistStatus(val info: UserBlacklistInformation? = null) {
    /**
     * Computed once at construction; a null info counts as not blacklisted.
     */
    private val blacklisted: Boolean = info?.isBlacklisted() == true

    fun isBlacklisted(): Boolean = blacklisted

    override fun toString(): String {
        return "UserBlacklistStatus(info=$info)"
    }

    /**
     * Equality and hashCode use only info, because blacklisted is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBlacklistStatus) return false

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info?.hashCode() ?: 0
    }
}
