package com.alvotia.internal

/**
 * Holds a list of package snapshots together with the enabled state of each flag entry.
 */
internal class CapabilitySet(items: List<PackageInfoSnapshot>, states: Map<PendingIntentFlags, Boolean>) {
    val items: List<PackageInfoSnapshot>
    val states: Map<PendingIntentFlags, Boolean>

    init {
        this.items = items
        this.states = states
    }

    /**
     * ORs every entry's flags whether enabled or not, e.g. 0x1 and 0x4 give 0x5.
     */
    fun combinedFlags(): Int {
        var total = 0
        for (flag in states.keys) {
            total = total or flag.flags
        }
        return total
    }

    fun isSatisfied(flag: PendingIntentFlags): Boolean {
        val flags = flag.flags
        // If no entry has some requested bit, no combination can cover it.
        if (combinedFlags() and flags != flags) return false
        if (states[flag] == true) return true
        // Look for a combination of entries whose flags cover the requested bits and are all enabled
        val subsets = ArrayList<List<PendingIntentFlags>?>()
        SimilarityUtils.combinations(subsets, ArrayList(states.keys), ArrayList(), 0)
        // A combination counts only if its ORed flags include every requested bit and all its
        // entries are enabled.
        val covering = subsets.filterNotNull().filter { combo ->
            combo.fold(0) { acc, f -> acc or f.flags } and flags == flags &&
            combo.all { states[it] == true }
        }
        return covering.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapabilitySet) return false
        if (items != other.items) return false
        if (states != other.states) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals, so equal sets hash alike.
        val result = items.hashCode() * 31
        return states.hashCode() + result
    }

    override fun toString(): String = super.toString()
}
