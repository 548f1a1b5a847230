package com.alvotia.internal

/** `data class` holding scan entries with two counts and a completion flag. */
internal data class ScanResult2(@JvmField val entries: ArrayList<ScanEntry>, @JvmField val count: Int, @JvmField val total: Int, @JvmField val complete: Boolean) {
    /**
     * This prints the class name and hash code, not the entries or counts.
     */
    override fun toString(): String = super.toString()
}
