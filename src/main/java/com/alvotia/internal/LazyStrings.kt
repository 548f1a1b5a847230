/*
 * Holds a fixed set of named String values, each wrapped in its own Lazy so its text is produced
 * only when a caller first reads .value and is then reused for every later read. Every field is
 * built by the one private helper hidden(), so all entries share the same construction and
 * thread-safety rules and differ only by name. Loading the object creates the Lazy wrappers but
 * runs none of their blocks. No initializer reads another field, so the order of declaration has
 * no effect at runtime. Kotlin callers read LazyStrings.name.value, and Java callers reach the
 * same Lazy through a static field.
 */
package com.alvotia.internal

/**
 * Hidden-string table read by index-named keys (LazyStrings.keyN etc.), each read on first use. Like
 * [LazyStringCatalog], the tables they would be decoded with are empty in this tree (see [ByteTableFactory]),
 * so every entry reads as the empty string: no hidden string is decoded or written out here.
 */
internal object LazyStrings {

    /**
     * Builds a new Lazy on each call, so each field gets its own cache and its own lock rather
     * than sharing one. lazy with no mode argument uses the synchronized mode: if two threads read
     * a field's value for the first time together, one runs the block and the other waits, then
     * receives the same stored String. Every entry takes its block from here and none supplies its
     * own, so a change to this block changes all of them at once.
     */
    private fun hidden(): Lazy<String> = lazy { "" }

    @JvmField
    val accessPointCodecConfig: Lazy<String> = hidden()

    @JvmField
    val actionStoreName: Lazy<String> = hidden()

    @JvmField
    val auxiliaryValue: Lazy<String> = hidden()

    /**
     * For example, the first read of baseUrl.value runs the block and stores its String. A second
     * read returns that stored String without running the block again. isInitialized() on this
     * Lazy is false before the first read and true after it.
     */
    @JvmField
    val baseUrl: Lazy<String> = hidden()

    @JvmField
    val cardFieldPattern: Lazy<String> = hidden()

    @JvmField
    val clusterTopicsActionCacheKey: Lazy<String> = hidden()

    @JvmField
    val contentFilePath: Lazy<String> = hidden()

    @JvmField
    val deviceIdKey: Lazy<String> = hidden()

    @JvmField
    val deviceKeyLazy: Lazy<String> = hidden()

    @JvmField
    val eventCounterKey: Lazy<String> = hidden()

    @JvmField
    val expiryMonthPattern: Lazy<String> = hidden()

    @JvmField
    val externalStorageFlagKey: Lazy<String> = hidden()

    @JvmField
    val fingerprintKey: Lazy<String> = hidden()

    @JvmField
    val firstPathSegment: Lazy<String> = hidden()

    /**
     * The flagsKey entries run from One to Fifteen, each number once. They are sorted by their
     * spelled-out names, so Eight, Eleven and Fifteen come before One. A search by number word,
     * not by position, finds a given entry.
     */
    @JvmField
    val flagsKeyEight: Lazy<String> = hidden()

    @JvmField
    val flagsKeyEleven: Lazy<String> = hidden()

    @JvmField
    val flagsKeyFifteen: Lazy<String> = hidden()

    @JvmField
    val flagsKeyFive: Lazy<String> = hidden()

    @JvmField
    val flagsKeyFour: Lazy<String> = hidden()

    @JvmField
    val flagsKeyFourteen: Lazy<String> = hidden()

    @JvmField
    val flagsKeyNine: Lazy<String> = hidden()

    @JvmField
    val flagsKeyOne: Lazy<String> = hidden()

    @JvmField
    val flagsKeySeven: Lazy<String> = hidden()

    @JvmField
    val flagsKeySix: Lazy<String> = hidden()

    @JvmField
    val flagsKeyTen: Lazy<String> = hidden()

    @JvmField
    val flagsKeyThirteen: Lazy<String> = hidden()

    @JvmField
    val flagsKeyThree: Lazy<String> = hidden()

    @JvmField
    val flagsKeyTwelve: Lazy<String> = hidden()

    @JvmField
    val flagsKeyTwo: Lazy<String> = hidden()

    /**
     * Only Entry1 exists for list Five, while list Six, further down, has Entry1 and Entry2. Each
     * entry is its own Lazy, so reading one entry of a list computes none of its neighbours.
     */
    @JvmField
    val flagsListFiveEntry1: Lazy<String> = hidden()

    /**
     * List Four has entries 1 to 17. Their numbers are not zero-padded and the names are sorted as
     * text, so Entry10 to Entry17 sit between Entry1 and Entry2. Check the full name before
     * editing an entry here.
     */
    @JvmField
    val flagsListFourEntry1: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry10: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry11: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry12: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry13: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry14: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry15: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry16: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry17: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry2: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry3: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry4: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry5: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry6: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry7: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry8: Lazy<String> = hidden()

    @JvmField
    val flagsListFourEntry9: Lazy<String> = hidden()

    /**
     * List One has entries 1 to 25, in the same text order: Entry1, then Entry10 to Entry19, then
     * Entry2, then Entry20 to Entry25, then Entry3 to Entry9.
     */
    @JvmField
    val flagsListOneEntry1: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry10: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry11: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry12: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry13: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry14: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry15: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry16: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry17: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry18: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry19: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry2: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry20: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry21: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry22: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry23: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry24: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry25: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry3: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry4: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry5: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry6: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry7: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry8: Lazy<String> = hidden()

    @JvmField
    val flagsListOneEntry9: Lazy<String> = hidden()

    @JvmField
    val flagsListSixEntry1: Lazy<String> = hidden()

    @JvmField
    val flagsListSixEntry2: Lazy<String> = hidden()

    /**
     * List Three has entries 1 to 20. Entry2 is followed by Entry20 before Entry3 because of the
     * text sorting.
     */
    @JvmField
    val flagsListThreeEntry1: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry10: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry11: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry12: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry13: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry14: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry15: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry16: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry17: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry18: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry19: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry2: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry20: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry3: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry4: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry5: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry6: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry7: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry8: Lazy<String> = hidden()

    @JvmField
    val flagsListThreeEntry9: Lazy<String> = hidden()

    /**
     * List Two is the longest flags list, with entries 1 to 28. Entry2 is followed by Entry20 to
     * Entry28 before Entry3.
     */
    @JvmField
    val flagsListTwoEntry1: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry10: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry11: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry12: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry13: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry14: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry15: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry16: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry17: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry18: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry19: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry2: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry20: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry21: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry22: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry23: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry24: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry25: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry26: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry27: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry28: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry3: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry4: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry5: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry6: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry7: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry8: Lazy<String> = hidden()

    @JvmField
    val flagsListTwoEntry9: Lazy<String> = hidden()

    /**
     * Like every field here, this is a plain Lazy<String> built by hidden(). The Lazy at the end
     * of the name marks nothing different in its type or in how it is computed, and the same holds
     * for deviceKeyLazy, nonceKeyLazy, pubKeyLazy and the others with that suffix.
     */
    @JvmField
    val hashKeyLazy: Lazy<String> = hidden()

    /**
     * key01 to key55 are zero-padded to two digits, so their text order matches their numeric
     * order, unlike the flagsList and policyList entries. A new key beyond key55 keeps that order
     * only if it stays at two digits or the padding is widened for all of them.
     */
    @JvmField
    val key01: Lazy<String> = hidden()

    @JvmField
    val key02: Lazy<String> = hidden()

    @JvmField
    val key03: Lazy<String> = hidden()

    @JvmField
    val key04: Lazy<String> = hidden()

    @JvmField
    val key05: Lazy<String> = hidden()

    @JvmField
    val key06: Lazy<String> = hidden()

    @JvmField
    val key07: Lazy<String> = hidden()

    @JvmField
    val key08: Lazy<String> = hidden()

    @JvmField
    val key09: Lazy<String> = hidden()

    @JvmField
    val key10: Lazy<String> = hidden()

    @JvmField
    val key11: Lazy<String> = hidden()

    @JvmField
    val key12: Lazy<String> = hidden()

    @JvmField
    val key13: Lazy<String> = hidden()

    @JvmField
    val key14: Lazy<String> = hidden()

    @JvmField
    val key15: Lazy<String> = hidden()

    @JvmField
    val key16: Lazy<String> = hidden()

    @JvmField
    val key17: Lazy<String> = hidden()

    @JvmField
    val key18: Lazy<String> = hidden()

    @JvmField
    val key19: Lazy<String> = hidden()

    @JvmField
    val key20: Lazy<String> = hidden()

    @JvmField
    val key21: Lazy<String> = hidden()

    @JvmField
    val key22: Lazy<String> = hidden()

    @JvmField
    val key23: Lazy<String> = hidden()

    @JvmField
    val key24: Lazy<String> = hidden()

    @JvmField
    val key25: Lazy<String> = hidden()

    @JvmField
    val key26: Lazy<String> = hidden()

    @JvmField
    val key27: Lazy<String> = hidden()

    @JvmField
    val key28: Lazy<String> = hidden()

    @JvmField
    val key29: Lazy<String> = hidden()

    @JvmField
    val key30: Lazy<String> = hidden()

    @JvmField
    val key31: Lazy<String> = hidden()

    @JvmField
    val key32: Lazy<String> = hidden()

    @JvmField
    val key33: Lazy<String> = hidden()

    @JvmField
    val key34: Lazy<String> = hidden()

    @JvmField
    val key35: Lazy<String> = hidden()

    @JvmField
    val key36: Lazy<String> = hidden()

    @JvmField
    val key37: Lazy<String> = hidden()

    @JvmField
    val key38: Lazy<String> = hidden()

    @JvmField
    val key39: Lazy<String> = hidden()

    @JvmField
    val key40: Lazy<String> = hidden()

    @JvmField
    val key41: Lazy<String> = hidden()

    @JvmField
    val key42: Lazy<String> = hidden()

    @JvmField
    val key43: Lazy<String> = hidden()

    @JvmField
    val key44: Lazy<String> = hidden()

    @JvmField
    val key45: Lazy<String> = hidden()

    @JvmField
    val key46: Lazy<String> = hidden()

    @JvmField
    val key47: Lazy<String> = hidden()

    @JvmField
    val key48: Lazy<String> = hidden()

    @JvmField
    val key49: Lazy<String> = hidden()

    @JvmField
    val key50: Lazy<String> = hidden()

    @JvmField
    val key51: Lazy<String> = hidden()

    @JvmField
    val key52: Lazy<String> = hidden()

    @JvmField
    val key53: Lazy<String> = hidden()

    @JvmField
    val key54: Lazy<String> = hidden()

    @JvmField
    val key55: Lazy<String> = hidden()

    /**
     * After the numbered keys the remaining fields go back to plain alphabetical order by name, so
     * related names such as the Column and TimeoutKey entries are spread through the rest of the
     * object rather than grouped.
     */
    @JvmField
    val keyAlias: Lazy<String> = hidden()

    @JvmField
    val keyColumn: Lazy<String> = hidden()

    @JvmField
    val keyName: Lazy<String> = hidden()

    @JvmField
    val legacyKey: Lazy<String> = hidden()

    @JvmField
    val listUnavailableMessage: Lazy<String> = hidden()

    /**
     * Nine entries share the location prefix, from locationAccuracyFilterKey to
     * locationNetworkEnabledKey. Because each is a separate Lazy, reading one does not compute or
     * lock any of the others.
     */
    @JvmField
    val locationAccuracyFilterKey: Lazy<String> = hidden()

    @JvmField
    val locationCacheKey: Lazy<String> = hidden()

    @JvmField
    val locationCustomIntervalKey: Lazy<String> = hidden()

    @JvmField
    val locationDistanceFilterKey: Lazy<String> = hidden()

    @JvmField
    val locationGpsEnabledKey: Lazy<String> = hidden()

    @JvmField
    val locationIntervalKey: Lazy<String> = hidden()

    @JvmField
    val locationMinDistanceKey: Lazy<String> = hidden()

    @JvmField
    val locationMinIntervalKey: Lazy<String> = hidden()

    @JvmField
    val locationNetworkEnabledKey: Lazy<String> = hidden()

    /**
     * Three fields end in CodecConfig: accessPointCodecConfig at the top, this one, and
     * stringMapCodecConfig further down. They are ordinary entries with the same once-only
     * computation.
     */
    @JvmField
    val longListCodecConfig: Lazy<String> = hidden()

    @JvmField
    val lookupKey: Lazy<String> = hidden()

    @JvmField
    val nameColumn: Lazy<String> = hidden()

    @JvmField
    val nonceKeyLazy: Lazy<String> = hidden()

    @JvmField
    val obsoleteKey: Lazy<String> = hidden()

    /**
     * policyKeyOne, policyKeyThree and policyKeyTwo are sorted by name, so Three comes before Two.
     * Nothing depends on that order.
     */
    @JvmField
    val policyKeyOne: Lazy<String> = hidden()

    @JvmField
    val policyKeyThree: Lazy<String> = hidden()

    @JvmField
    val policyKeyTwo: Lazy<String> = hidden()

    /**
     * Policy list One has entries 1 to 10, with Entry10 placed second by the text sorting. Policy
     * list Two, below, has entries 1 to 7, all single digits and so in plain numeric order.
     */
    @JvmField
    val policyListOneEntry1: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry10: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry2: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry3: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry4: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry5: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry6: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry7: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry8: Lazy<String> = hidden()

    @JvmField
    val policyListOneEntry9: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry1: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry2: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry3: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry4: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry5: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry6: Lazy<String> = hidden()

    @JvmField
    val policyListTwoEntry7: Lazy<String> = hidden()

    /**
     * Six fields end in TimeoutKey: pollingTimeoutKey, primaryTimeoutKey, secondaryTimeoutKey,
     * timedRequestTimeoutKey, timeoutKey and watchListActionTimeoutKey. Like the rest, each yields
     * a String and not a number, so any caller that needs a duration does its own conversion.
     */
    @JvmField
    val pollingTimeoutKey: Lazy<String> = hidden()

    @JvmField
    val primaryLazy: Lazy<String> = hidden()

    @JvmField
    val primaryTimeoutKey: Lazy<String> = hidden()

    @JvmField
    val pubKeyLazy: Lazy<String> = hidden()

    @JvmField
    val qualityKeyLazy: Lazy<String> = hidden()

    @JvmField
    val retryDelaysKey: Lazy<String> = hidden()

    /**
     * sdkDisabledError, listUnavailableMessage, tokenRequestError and unavailableMessage are built
     * the same way as the key entries. Nothing here marks a field as message text rather than a
     * key.
     */
    @JvmField
    val sdkDisabledError: Lazy<String> = hidden()

    @JvmField
    val secondPathSegment: Lazy<String> = hidden()

    @JvmField
    val secondaryLazy: Lazy<String> = hidden()

    @JvmField
    val secondaryTimeoutKey: Lazy<String> = hidden()

    @JvmField
    val storageDirName: Lazy<String> = hidden()

    @JvmField
    val storageFileName: Lazy<String> = hidden()

    @JvmField
    val storageKey: Lazy<String> = hidden()

    @JvmField
    val stringMapCodecConfig: Lazy<String> = hidden()

    @JvmField
    val suffix: Lazy<String> = hidden()

    /**
     * The Column-suffixed fields, keyColumn, nameColumn, textColumn, timeColumn, timestampColumn
     * and valueColumn, are spread through the alphabetical order around tableName. A search by
     * suffix finds them all.
     */
    @JvmField
    val tableName: Lazy<String> = hidden()

    @JvmField
    val textColumn: Lazy<String> = hidden()

    @JvmField
    val timeColumn: Lazy<String> = hidden()

    @JvmField
    val timeKeyLazy: Lazy<String> = hidden()

    @JvmField
    val timedRequestTimeoutKey: Lazy<String> = hidden()

    @JvmField
    val timeoutKey: Lazy<String> = hidden()

    /**
     * timeColumn and timestampColumn are separate entries with separate Lazy objects, so reading
     * one never yields or fills in the other.
     */
    @JvmField
    val timestampColumn: Lazy<String> = hidden()

    @JvmField
    val tokenRequestError: Lazy<String> = hidden()

    @JvmField
    val unavailableMessage: Lazy<String> = hidden()

    @JvmField
    val userKeyLazy: Lazy<String> = hidden()

    @JvmField
    val valueColumn: Lazy<String> = hidden()

    @JvmField
    val watchListActionCacheKey: Lazy<String> = hidden()

    @JvmField
    val watchListActionTimeoutKey: Lazy<String> = hidden()
}
