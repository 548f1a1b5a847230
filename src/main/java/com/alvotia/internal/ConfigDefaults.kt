/*
 * Builds a fresh list of five rule entries from strings held in LazyStringCatalog, and every
 * getter below re-reads the catalog's lazy value on each access. The first four entries are fixed,
 * while the fifth is assembled at call time because two of its items are formatted with the
 * current process id. Each group list starts with the same two shared entries and ends with one
 * entry of its own. Several entries reuse another entry's group or split list, so changing one
 * catalog value changes more than one rule.
 */
package com.alvotia.internal

import android.os.Process

/**
 * Default rule entries; the lists of the last entry embed the current process id.
 */
object ConfigDefaults {
    private val firstKey: String
        get() = LazyStringCatalog.firstRuleKey.value
    private val secondKey: String
        get() = LazyStringCatalog.secondRuleKey.value
    private val thirdKey: String
        get() = LazyStringCatalog.thirdRuleKey.value
    private val fourthKey: String
        get() = LazyStringCatalog.fourthRuleKey.value
    private val primaryNames: List<String>
        get() = listOf(LazyStringCatalog.primaryNameA.value, LazyStringCatalog.primaryNameB.value)

    /**
     * The two shared entries followed by this group's own entry; the list is the third argument of
     * the first rule and the second argument of the second rule.
     */
    private val firstGroup: List<String>
        get() = listOf(
            LazyStringCatalog.sharedGroupEntryA.value,
            LazyStringCatalog.sharedGroupEntryB.value,
            LazyStringCatalog.firstGroupEntry.value,
        )
    private val firstSplit: List<String>
        get() = listOf(LazyStringCatalog.firstSplitEntry.value)

    private val secondGroup: List<String>
        get() = listOf(
            LazyStringCatalog.sharedGroupEntryA.value,
            LazyStringCatalog.sharedGroupEntryB.value,
            LazyStringCatalog.secondGroupEntry.value,
        )
    private val secondSplit: List<String>
        get() = listOf(LazyStringCatalog.secondSplitEntry.value)

    private val thirdGroup: List<String>
        get() = listOf(
            LazyStringCatalog.sharedGroupEntryA.value,
            LazyStringCatalog.sharedGroupEntryB.value,
            LazyStringCatalog.thirdGroupEntry.value,
        )
    private val thirdSplit: List<String>
        get() = listOf(LazyStringCatalog.thirdSplitEntry.value)

    private val fourthGroup: List<String>
        get() = listOf(
            LazyStringCatalog.sharedGroupEntryA.value,
            LazyStringCatalog.sharedGroupEntryB.value,
            LazyStringCatalog.fourthGroupEntry.value,
        )
    private val fourthSplit: List<String>
        get() = listOf(LazyStringCatalog.fourthSplitEntry.value)

    private val fifthKey: String
        get() = LazyStringCatalog.fifthRuleKey.value
    private val singleA: String
        get() = LazyStringCatalog.sharedGroupEntryA.value
    private val singleB: String
        get() = LazyStringCatalog.sharedGroupEntryB.value
    private val singleC: String
        get() = LazyStringCatalog.fifthSourceSecondEntry.value
    private val singleD: String
        get() = LazyStringCatalog.fifthSourceFirstEntry.value
    private val formatA: String
        get() = LazyStringCatalog.fifthSourceFormat.value
    private val formatB: String
        get() = LazyStringCatalog.fifthGroupFormat.value

    /**
     * Returns a new mutable list on every call, so callers may add or remove entries without
     * affecting later calls; the order is always first, second, third, fourth, then fifth key.
     */
    fun buildRules(): MutableList<DataEntry> {
        val rules = mutableListOf(
            DataEntry(firstKey, primaryNames, firstGroup),
            DataEntry(secondKey, firstGroup, secondGroup, firstSplit),
            DataEntry(thirdKey, secondSplit, thirdGroup),
            DataEntry(fourthKey, secondSplit, fourthGroup, thirdSplit),
        )
        // Process.myPid() is read when buildRules runs, so the formatted items reflect the calling
        // process; the sources are ordered singleD, singleC, then the formatted string.
        val fifthSources = listOf(singleD, singleC, String.format(formatA, Process.myPid()))
        val fifthGroup = listOf(singleA, singleB, String.format(formatB, Process.myPid()))
        // The fifth rule is appended last and reuses fourthSplit as its split list.
        rules.add(DataEntry(fifthKey, fifthSources, fifthGroup, fourthSplit))
        return rules
    }
}
