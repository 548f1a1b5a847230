/*
 * Gathers named strings in three forms that callers read differently: Lazy<String> fields, worked
 * out on the first getValue and then kept; plain String fields, set when the object is first
 * loaded; and @JvmStatic functions, which build their result again on each call. No entry holds
 * state that another reads, so entries can be read in any order and from any thread. Six names,
 * deviceInfoName, nameKey, prefix, storageName, timestampKey and versionKey, exist both as a Lazy
 * field and as a function, and each pair holds two separate values.
 */
package com.alvotia.internal

/**
 * Catalog of the SDK's hidden strings, each read on first use. The tables they are decoded with
 * are empty in this tree (see [ByteTableFactory]), so every entry reads as the empty string: no
 * hidden string is decoded or written out here.
 */
internal object LazyStringCatalog {

    /**
     * Each call makes its own Lazy, so reading one entry never computes another. The default
     * synchronized mode of lazy runs the initializer once, even if two threads make the first read
     * of an entry at the same time.
     */
    private fun hidden(): Lazy<String> = lazy { "" }

    @JvmField
    val accuracyFlag: Lazy<String> = hidden()

    @JvmField
    val androidIdKey: Lazy<String> = hidden()

    @JvmField
    val bootCountName: Lazy<String> = hidden()

    @JvmField
    val keyStoreResultName: Lazy<String> = hidden()

    @JvmField
    val appInfoName: Lazy<String> = hidden()

    @JvmField
    val cachedResultName: Lazy<String> = hidden()

    @JvmField
    val tokenFetcherName: Lazy<String> = hidden()

    @JvmField
    val appSetIdSourceName: Lazy<String> = hidden()

    /**
     * The eight fields above follow no name order. From this one on, the Lazy fields are listed by
     * character code, so upper case sorts before lower case: for example, timeKey comes before
     * timedKeyLabel.
     */
    @JvmField
    val batchTagLazy: Lazy<String> = hidden()

    @JvmField
    val cacheDurationKey: Lazy<String> = hidden()

    @JvmField
    val cacheKey: Lazy<String> = hidden()

    @JvmField
    val cacheName: Lazy<String> = hidden()

    @JvmField
    val cacheTtlKey: Lazy<String> = hidden()

    @JvmField
    val callStateKey: Lazy<String> = hidden()

    @JvmField
    val checksumKey: Lazy<String> = hidden()

    @JvmField
    val config: Lazy<String> = hidden()

    @JvmField
    val configLabel: Lazy<String> = hidden()

    @JvmField
    val constantProviderValue: Lazy<String> = hidden()

    @JvmField
    val country: Lazy<String> = hidden()

    @JvmField
    val currentLocationLabel: Lazy<String> = hidden()

    @JvmField
    val databaseCleanupTag: Lazy<String> = hidden()

    @JvmField
    val debuggerStatus: Lazy<String> = hidden()

    @JvmField
    val defaultEnvValuePattern: Lazy<String> = hidden()

    @JvmField
    val defaultName: Lazy<String> = hidden()

    @JvmField
    val defaultSignalName: Lazy<String> = hidden()

    @JvmField
    val defaultSourceName: Lazy<String> = hidden()

    @JvmField
    val defaultText: Lazy<String> = hidden()

    @JvmField
    val developmentSettingsSignalName: Lazy<String> = hidden()

    @JvmField
    val deviceInfoName: Lazy<String> = hidden()

    @JvmField
    val deviceName: Lazy<String> = hidden()

    @JvmField
    val disabledWarning: Lazy<String> = hidden()

    @JvmField
    val displayNameSource: Lazy<String> = hidden()

    @JvmField
    val distanceKey: Lazy<String> = hidden()

    @JvmField
    val drmIdsKey: Lazy<String> = hidden()

    @JvmField
    val drmPropertyName: Lazy<String> = hidden()

    @JvmField
    val ecCurveName: Lazy<String> = hidden()

    @JvmField
    val eighthMatcherText: Lazy<String> = hidden()

    @JvmField
    val enabledFlag: Lazy<String> = hidden()

    @JvmField
    val endpointLazy: Lazy<String> = hidden()

    @JvmField
    val endpointText: Lazy<String> = hidden()

    @JvmField
    val enteredSignalKey: Lazy<String> = hidden()

    @JvmField
    val envKeysConfigKey: Lazy<String> = hidden()

    @JvmField
    val envPatternsConfigKey: Lazy<String> = hidden()

    @JvmField
    val errorKey: Lazy<String> = hidden()

    @JvmField
    val eventBatchName: Lazy<String> = hidden()

    @JvmField
    val executionCounterName: Lazy<String> = hidden()

    @JvmField
    val exitedSignalKey: Lazy<String> = hidden()

    @JvmField
    val fifthDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val fifthGroupFormat: Lazy<String> = hidden()

    @JvmField
    val fifthMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val fifthMatcherText: Lazy<String> = hidden()

    @JvmField
    val fifthRuleKey: Lazy<String> = hidden()

    @JvmField
    val fifthSourceFirstEntry: Lazy<String> = hidden()

    @JvmField
    val fifthSourceFormat: Lazy<String> = hidden()

    @JvmField
    val fifthSourceSecondEntry: Lazy<String> = hidden()

    @JvmField
    val filesDirName: Lazy<String> = hidden()

    @JvmField
    val finishActivitiesKey: Lazy<String> = hidden()

    @JvmField
    val firstConfigKey: Lazy<String> = hidden()

    @JvmField
    val firstDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val firstGroupEntry: Lazy<String> = hidden()

    @JvmField
    val firstMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val firstMatcherText: Lazy<String> = hidden()

    @JvmField
    val firstName: Lazy<String> = hidden()

    @JvmField
    val firstPrefsName: Lazy<String> = hidden()

    @JvmField
    val firstRuleKey: Lazy<String> = hidden()

    @JvmField
    val firstSplitEntry: Lazy<String> = hidden()

    @JvmField
    val firstSuffix: Lazy<String> = hidden()

    @JvmField
    val flagKey: Lazy<String> = hidden()

    @JvmField
    val fourthDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val fourthGroupEntry: Lazy<String> = hidden()

    @JvmField
    val fourthMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val fourthMatcherText: Lazy<String> = hidden()

    @JvmField
    val fourthRuleKey: Lazy<String> = hidden()

    @JvmField
    val fourthSplitEntry: Lazy<String> = hidden()

    @JvmField
    val hashSaltLazy: Lazy<String> = hidden()

    @JvmField
    val idKey: Lazy<String> = hidden()

    @JvmField
    val idLabel: Lazy<String> = hidden()

    @JvmField
    val idText: Lazy<String> = hidden()

    @JvmField
    val infoFilePath: Lazy<String> = hidden()

    @JvmField
    val installedAppsKey: Lazy<String> = hidden()

    @JvmField
    val intervalKey: Lazy<String> = hidden()

    @JvmField
    val keyA: Lazy<String> = hidden()

    @JvmField
    val keyAliasPrefix: Lazy<String> = hidden()

    @JvmField
    val keyB: Lazy<String> = hidden()

    @JvmField
    val keyC: Lazy<String> = hidden()

    @JvmField
    val keyD: Lazy<String> = hidden()

    @JvmField
    val keyE: Lazy<String> = hidden()

    @JvmField
    val keyF: Lazy<String> = hidden()

    @JvmField
    val keyStoreProvider: Lazy<String> = hidden()

    @JvmField
    val kindKey: Lazy<String> = hidden()

    @JvmField
    val lastRunKey: Lazy<String> = hidden()

    @JvmField
    val latestValueSource: Lazy<String> = hidden()

    @JvmField
    val lazyValue: Lazy<String> = hidden()

    @JvmField
    val lengthLimitKey: Lazy<String> = hidden()

    @JvmField
    val levelGateKey: Lazy<String> = hidden()

    @JvmField
    val levelHeaderName: Lazy<String> = hidden()

    @JvmField
    val lineMarker: Lazy<String> = hidden()

    @JvmField
    val listConfigKey: Lazy<String> = hidden()

    @JvmField
    val listLimitKey: Lazy<String> = hidden()

    @JvmField
    val locationFlag: Lazy<String> = hidden()

    @JvmField
    val locationSamplerName: Lazy<String> = hidden()

    @JvmField
    val logTag: Lazy<String> = hidden()

    @JvmField
    val maxBatchSetting: Lazy<String> = hidden()

    @JvmField
    val maxCount: Lazy<String> = hidden()

    @JvmField
    val maxHistorySizeKey: Lazy<String> = hidden()

    @JvmField
    val mockLocationKey: Lazy<String> = hidden()

    @JvmField
    val mockNameLazy: Lazy<String> = hidden()

    @JvmField
    val moduleName: Lazy<String> = hidden()

    @JvmField
    val name: Lazy<String> = hidden()

    /**
     * name1 to name14 sort as text, so name10 to name14 sit before name2, and the bare name comes
     * first.
     */
    @JvmField
    val name1: Lazy<String> = hidden()

    @JvmField
    val name10: Lazy<String> = hidden()

    @JvmField
    val name11: Lazy<String> = hidden()

    @JvmField
    val name12: Lazy<String> = hidden()

    @JvmField
    val name13: Lazy<String> = hidden()

    @JvmField
    val name14: Lazy<String> = hidden()

    @JvmField
    val name2: Lazy<String> = hidden()

    @JvmField
    val name3: Lazy<String> = hidden()

    @JvmField
    val name4: Lazy<String> = hidden()

    @JvmField
    val name5: Lazy<String> = hidden()

    @JvmField
    val name6: Lazy<String> = hidden()

    @JvmField
    val name7: Lazy<String> = hidden()

    @JvmField
    val name8: Lazy<String> = hidden()

    @JvmField
    val name9: Lazy<String> = hidden()

    /**
     * The function nameKey() also exists. In Kotlin, nameKey gives this Lazy and nameKey() gives a
     * String, so leaving off the parentheses yields a Lazy, not a String.
     */
    @JvmField
    val nameKey: Lazy<String> = hidden()

    @JvmField
    val nameLabel: Lazy<String> = hidden()

    @JvmField
    val nameLazy: Lazy<String> = hidden()

    @JvmField
    val nativeLibName: Lazy<String> = hidden()

    @JvmField
    val ninthMatcherText: Lazy<String> = hidden()

    @JvmField
    val pairKey: Lazy<String> = hidden()

    @JvmField
    val payloadName: Lazy<String> = hidden()

    @JvmField
    val pcaDrmIdEnabledKey: Lazy<String> = hidden()

    @JvmField
    val pendingKey: Lazy<String> = hidden()

    @JvmField
    val permissionStateKey: Lazy<String> = hidden()

    @JvmField
    val phoneSlotKey: Lazy<String> = hidden()

    @JvmField
    val pidFilePathFormat: Lazy<String> = hidden()

    @JvmField
    val pluggedInSettingName: Lazy<String> = hidden()

    @JvmField
    val powerInfo: Lazy<String> = hidden()

    @JvmField
    val prefKey: Lazy<String> = hidden()

    /**
     * Paired with the function prefix() further down, in the same way as nameKey and nameKey().
     */
    @JvmField
    val prefix: Lazy<String> = hidden()

    @JvmField
    val primaryDirName: Lazy<String> = hidden()

    @JvmField
    val primaryFlagKey: Lazy<String> = hidden()

    @JvmField
    val primaryKey1: Lazy<String> = hidden()

    @JvmField
    val primaryKey2: Lazy<String> = hidden()

    @JvmField
    val primaryKey3: Lazy<String> = hidden()

    @JvmField
    val primaryNameA: Lazy<String> = hidden()

    @JvmField
    val primaryNameB: Lazy<String> = hidden()

    @JvmField
    val primaryPackage: Lazy<String> = hidden()

    @JvmField
    val primaryPrefsName: Lazy<String> = hidden()

    @JvmField
    val procValueName: Lazy<String> = hidden()

    @JvmField
    val processFileFormat: Lazy<String> = hidden()

    @JvmField
    val profileId: Lazy<String> = hidden()

    @JvmField
    val providerKey: Lazy<String> = hidden()

    @JvmField
    val providerNameLazy: Lazy<String> = hidden()

    @JvmField
    val reflectedClassName: Lazy<String> = hidden()

    @JvmField
    val remoteConfigLabel: Lazy<String> = hidden()

    @JvmField
    val remoteValueAKey: Lazy<String> = hidden()

    @JvmField
    val remoteValueBKey: Lazy<String> = hidden()

    @JvmField
    val remoteValueCKey: Lazy<String> = hidden()

    @JvmField
    val requestKey: Lazy<String> = hidden()

    @JvmField
    val resultStoreKey: Lazy<String> = hidden()

    @JvmField
    val retryKey: Lazy<String> = hidden()

    @JvmField
    val ringtoneKey: Lazy<String> = hidden()

    @JvmField
    val rootProbeEntryName: Lazy<String> = hidden()

    @JvmField
    val rootProbeEnvVar: Lazy<String> = hidden()

    @JvmField
    val rootProbeName: Lazy<String> = hidden()

    @JvmField
    val sampleKey: Lazy<String> = hidden()

    @JvmField
    val scanChangeSignalKey: Lazy<String> = hidden()

    @JvmField
    val sdkInfoKey: Lazy<String> = hidden()

    @JvmField
    val secondConfigKey: Lazy<String> = hidden()

    @JvmField
    val secondConfigLabel: Lazy<String> = hidden()

    @JvmField
    val secondDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val secondGroupEntry: Lazy<String> = hidden()

    @JvmField
    val secondMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val secondMatcherText: Lazy<String> = hidden()

    @JvmField
    val secondName: Lazy<String> = hidden()

    @JvmField
    val secondPrefsName: Lazy<String> = hidden()

    @JvmField
    val secondRuleKey: Lazy<String> = hidden()

    @JvmField
    val secondSplitEntry: Lazy<String> = hidden()

    @JvmField
    val secondSuffix: Lazy<String> = hidden()

    @JvmField
    val secondaryDirName: Lazy<String> = hidden()

    /**
     * The First, Last and Next source keys of the secondary group are split by the numbered keys,
     * because Key sorts between First and Last. The three tertiary source keys lie together.
     */
    @JvmField
    val secondaryFirstSourceKey: Lazy<String> = hidden()

    /**
     * secondaryKey1 to secondaryKey108 are listed as text. Each digit starts a run holding that
     * digit's one-, two- and three-digit keys: secondaryKey1, then 10, then 100 to 108, then 11 to
     * 19.
     */
    @JvmField
    val secondaryKey1: Lazy<String> = hidden()

    @JvmField
    val secondaryKey10: Lazy<String> = hidden()

    /**
     * secondaryKey100 to secondaryKey108 are the only three-digit keys, so all of them sit inside
     * the run of keys that start with 1.
     */
    @JvmField
    val secondaryKey100: Lazy<String> = hidden()

    @JvmField
    val secondaryKey101: Lazy<String> = hidden()

    @JvmField
    val secondaryKey102: Lazy<String> = hidden()

    @JvmField
    val secondaryKey103: Lazy<String> = hidden()

    @JvmField
    val secondaryKey104: Lazy<String> = hidden()

    @JvmField
    val secondaryKey105: Lazy<String> = hidden()

    @JvmField
    val secondaryKey106: Lazy<String> = hidden()

    @JvmField
    val secondaryKey107: Lazy<String> = hidden()

    @JvmField
    val secondaryKey108: Lazy<String> = hidden()

    @JvmField
    val secondaryKey11: Lazy<String> = hidden()

    @JvmField
    val secondaryKey12: Lazy<String> = hidden()

    @JvmField
    val secondaryKey13: Lazy<String> = hidden()

    @JvmField
    val secondaryKey14: Lazy<String> = hidden()

    @JvmField
    val secondaryKey15: Lazy<String> = hidden()

    @JvmField
    val secondaryKey16: Lazy<String> = hidden()

    @JvmField
    val secondaryKey17: Lazy<String> = hidden()

    @JvmField
    val secondaryKey18: Lazy<String> = hidden()

    @JvmField
    val secondaryKey19: Lazy<String> = hidden()

    /**
     * The twos begin here: secondaryKey20 to secondaryKey29 follow before secondaryKey3.
     */
    @JvmField
    val secondaryKey2: Lazy<String> = hidden()

    @JvmField
    val secondaryKey20: Lazy<String> = hidden()

    @JvmField
    val secondaryKey21: Lazy<String> = hidden()

    @JvmField
    val secondaryKey22: Lazy<String> = hidden()

    @JvmField
    val secondaryKey23: Lazy<String> = hidden()

    @JvmField
    val secondaryKey24: Lazy<String> = hidden()

    @JvmField
    val secondaryKey25: Lazy<String> = hidden()

    @JvmField
    val secondaryKey26: Lazy<String> = hidden()

    @JvmField
    val secondaryKey27: Lazy<String> = hidden()

    @JvmField
    val secondaryKey28: Lazy<String> = hidden()

    @JvmField
    val secondaryKey29: Lazy<String> = hidden()

    @JvmField
    val secondaryKey3: Lazy<String> = hidden()

    @JvmField
    val secondaryKey30: Lazy<String> = hidden()

    @JvmField
    val secondaryKey31: Lazy<String> = hidden()

    @JvmField
    val secondaryKey32: Lazy<String> = hidden()

    @JvmField
    val secondaryKey33: Lazy<String> = hidden()

    @JvmField
    val secondaryKey34: Lazy<String> = hidden()

    @JvmField
    val secondaryKey35: Lazy<String> = hidden()

    @JvmField
    val secondaryKey36: Lazy<String> = hidden()

    @JvmField
    val secondaryKey37: Lazy<String> = hidden()

    @JvmField
    val secondaryKey38: Lazy<String> = hidden()

    @JvmField
    val secondaryKey39: Lazy<String> = hidden()

    @JvmField
    val secondaryKey4: Lazy<String> = hidden()

    @JvmField
    val secondaryKey40: Lazy<String> = hidden()

    @JvmField
    val secondaryKey41: Lazy<String> = hidden()

    @JvmField
    val secondaryKey42: Lazy<String> = hidden()

    @JvmField
    val secondaryKey43: Lazy<String> = hidden()

    @JvmField
    val secondaryKey44: Lazy<String> = hidden()

    @JvmField
    val secondaryKey45: Lazy<String> = hidden()

    @JvmField
    val secondaryKey46: Lazy<String> = hidden()

    @JvmField
    val secondaryKey47: Lazy<String> = hidden()

    @JvmField
    val secondaryKey48: Lazy<String> = hidden()

    @JvmField
    val secondaryKey49: Lazy<String> = hidden()

    @JvmField
    val secondaryKey5: Lazy<String> = hidden()

    @JvmField
    val secondaryKey50: Lazy<String> = hidden()

    @JvmField
    val secondaryKey51: Lazy<String> = hidden()

    @JvmField
    val secondaryKey52: Lazy<String> = hidden()

    @JvmField
    val secondaryKey53: Lazy<String> = hidden()

    @JvmField
    val secondaryKey54: Lazy<String> = hidden()

    @JvmField
    val secondaryKey55: Lazy<String> = hidden()

    @JvmField
    val secondaryKey56: Lazy<String> = hidden()

    @JvmField
    val secondaryKey57: Lazy<String> = hidden()

    @JvmField
    val secondaryKey58: Lazy<String> = hidden()

    @JvmField
    val secondaryKey59: Lazy<String> = hidden()

    @JvmField
    val secondaryKey6: Lazy<String> = hidden()

    @JvmField
    val secondaryKey60: Lazy<String> = hidden()

    @JvmField
    val secondaryKey61: Lazy<String> = hidden()

    @JvmField
    val secondaryKey62: Lazy<String> = hidden()

    @JvmField
    val secondaryKey63: Lazy<String> = hidden()

    @JvmField
    val secondaryKey64: Lazy<String> = hidden()

    @JvmField
    val secondaryKey65: Lazy<String> = hidden()

    @JvmField
    val secondaryKey66: Lazy<String> = hidden()

    @JvmField
    val secondaryKey67: Lazy<String> = hidden()

    @JvmField
    val secondaryKey68: Lazy<String> = hidden()

    @JvmField
    val secondaryKey69: Lazy<String> = hidden()

    @JvmField
    val secondaryKey7: Lazy<String> = hidden()

    @JvmField
    val secondaryKey70: Lazy<String> = hidden()

    @JvmField
    val secondaryKey71: Lazy<String> = hidden()

    @JvmField
    val secondaryKey72: Lazy<String> = hidden()

    @JvmField
    val secondaryKey73: Lazy<String> = hidden()

    @JvmField
    val secondaryKey74: Lazy<String> = hidden()

    @JvmField
    val secondaryKey75: Lazy<String> = hidden()

    @JvmField
    val secondaryKey76: Lazy<String> = hidden()

    @JvmField
    val secondaryKey77: Lazy<String> = hidden()

    @JvmField
    val secondaryKey78: Lazy<String> = hidden()

    @JvmField
    val secondaryKey79: Lazy<String> = hidden()

    @JvmField
    val secondaryKey8: Lazy<String> = hidden()

    @JvmField
    val secondaryKey80: Lazy<String> = hidden()

    @JvmField
    val secondaryKey81: Lazy<String> = hidden()

    @JvmField
    val secondaryKey82: Lazy<String> = hidden()

    @JvmField
    val secondaryKey83: Lazy<String> = hidden()

    @JvmField
    val secondaryKey84: Lazy<String> = hidden()

    @JvmField
    val secondaryKey85: Lazy<String> = hidden()

    @JvmField
    val secondaryKey86: Lazy<String> = hidden()

    @JvmField
    val secondaryKey87: Lazy<String> = hidden()

    @JvmField
    val secondaryKey88: Lazy<String> = hidden()

    @JvmField
    val secondaryKey89: Lazy<String> = hidden()

    /**
     * secondaryKey90 to secondaryKey99 follow and end the numbered keys. The highest number, 108,
     * is in the run of ones.
     */
    @JvmField
    val secondaryKey9: Lazy<String> = hidden()

    @JvmField
    val secondaryKey90: Lazy<String> = hidden()

    @JvmField
    val secondaryKey91: Lazy<String> = hidden()

    @JvmField
    val secondaryKey92: Lazy<String> = hidden()

    @JvmField
    val secondaryKey93: Lazy<String> = hidden()

    @JvmField
    val secondaryKey94: Lazy<String> = hidden()

    @JvmField
    val secondaryKey95: Lazy<String> = hidden()

    @JvmField
    val secondaryKey96: Lazy<String> = hidden()

    @JvmField
    val secondaryKey97: Lazy<String> = hidden()

    @JvmField
    val secondaryKey98: Lazy<String> = hidden()

    @JvmField
    val secondaryKey99: Lazy<String> = hidden()

    /**
     * Named keys resume after the numbered ones, because the L of Last sorts after the K of Key.
     */
    @JvmField
    val secondaryLastSourceKey: Lazy<String> = hidden()

    @JvmField
    val secondaryNextSourceKey: Lazy<String> = hidden()

    @JvmField
    val secondaryPackage: Lazy<String> = hidden()

    @JvmField
    val secondaryPrefsName: Lazy<String> = hidden()

    @JvmField
    val sequenceKey: Lazy<String> = hidden()

    @JvmField
    val sessionFirstKey: Lazy<String> = hidden()

    @JvmField
    val sessionFourthKey: Lazy<String> = hidden()

    @JvmField
    val sessionKey: Lazy<String> = hidden()

    @JvmField
    val sessionSecondKey: Lazy<String> = hidden()

    @JvmField
    val sessionThirdKey: Lazy<String> = hidden()

    @JvmField
    val sessionTtlKey: Lazy<String> = hidden()

    @JvmField
    val settingsValue: Lazy<String> = hidden()

    @JvmField
    val seventhMatcherText: Lazy<String> = hidden()

    @JvmField
    val sharedGroupEntryA: Lazy<String> = hidden()

    @JvmField
    val sharedGroupEntryB: Lazy<String> = hidden()

    @JvmField
    val signatureHashSignalName: Lazy<String> = hidden()

    @JvmField
    val signaturePackageName: Lazy<String> = hidden()

    @JvmField
    val simInfo: Lazy<String> = hidden()

    @JvmField
    val sixthDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val sixthMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val sixthMatcherText: Lazy<String> = hidden()

    @JvmField
    val smValue: Lazy<String> = hidden()

    @JvmField
    val stateText: Lazy<String> = hidden()

    @JvmField
    val storageInfoKey: Lazy<String> = hidden()

    /**
     * Also exists as the function storageName(), a separate String entry.
     */
    @JvmField
    val storageName: Lazy<String> = hidden()

    @JvmField
    val storedValueStoreKey: Lazy<String> = hidden()

    @JvmField
    val stringsLazy: Lazy<String> = hidden()

    @JvmField
    val stripText: Lazy<String> = hidden()

    @JvmField
    val tagKey: Lazy<String> = hidden()

    @JvmField
    val targetLineKey: Lazy<String> = hidden()

    @JvmField
    val taxNumberPattern: Lazy<String> = hidden()

    @JvmField
    val telephonyKey: Lazy<String> = hidden()

    @JvmField
    val tenthMatcherText: Lazy<String> = hidden()

    @JvmField
    val tertiaryDirName: Lazy<String> = hidden()

    @JvmField
    val tertiaryFirstSourceKey: Lazy<String> = hidden()

    @JvmField
    val tertiaryLastSourceKey: Lazy<String> = hidden()

    @JvmField
    val tertiaryNextSourceKey: Lazy<String> = hidden()

    @JvmField
    val tertiaryPrefsName: Lazy<String> = hidden()

    @JvmField
    val thermalInfo: Lazy<String> = hidden()

    @JvmField
    val thirdConfigKey: Lazy<String> = hidden()

    @JvmField
    val thirdConfigLabel: Lazy<String> = hidden()

    @JvmField
    val thirdDefaultEnvKey: Lazy<String> = hidden()

    @JvmField
    val thirdGroupEntry: Lazy<String> = hidden()

    @JvmField
    val thirdMatcherPattern: Lazy<String> = hidden()

    @JvmField
    val thirdMatcherText: Lazy<String> = hidden()

    @JvmField
    val thirdPrefsName: Lazy<String> = hidden()

    @JvmField
    val thirdRuleKey: Lazy<String> = hidden()

    @JvmField
    val thirdSplitEntry: Lazy<String> = hidden()

    @JvmField
    val thresholdLevelKey: Lazy<String> = hidden()

    @JvmField
    val timeKey: Lazy<String> = hidden()

    @JvmField
    val timedKeyLabel: Lazy<String> = hidden()

    @JvmField
    val timedKeyStoreName: Lazy<String> = hidden()

    @JvmField
    val timeoutKey: Lazy<String> = hidden()

    /**
     * Also exists as the function timestampKey(), a separate String entry.
     */
    @JvmField
    val timestampKey: Lazy<String> = hidden()

    @JvmField
    val timestampName: Lazy<String> = hidden()

    @JvmField
    val tokenCacheTtlKey: Lazy<String> = hidden()

    @JvmField
    val uploadFlagKey: Lazy<String> = hidden()

    @JvmField
    val useBigTableEncryptionKey: Lazy<String> = hidden()

    @JvmField
    val useInMemoryEncryptionKey: Lazy<String> = hidden()

    @JvmField
    val variantHeaderName: Lazy<String> = hidden()

    /**
     * Also exists as the function versionKey(), a separate String entry.
     */
    @JvmField
    val versionKey: Lazy<String> = hidden()

    /**
     * The last Lazy field. Every entry after it is either a plain String or a function, and
     * neither form has a getValue step.
     */
    @JvmField
    val versionLazy: Lazy<String> = hidden()

    /**
     * First of the plain String fields. They are not const, so each is a static final field read
     * at run time rather than copied into callers at compile time, and its value is fixed once the
     * object is loaded.
     */
    @JvmField
    val cacheDirPath: String = ""

    @JvmField
    val connectionFallbackKey: String = ""

    @JvmField
    val connectionFallbackValueKey: String = ""

    @JvmField
    val connectionPrimaryKey: String = ""

    @JvmField
    val connectionPrimaryValueKey: String = ""

    @JvmField
    val connectionSecondaryKey: String = ""

    @JvmField
    val connectionSecondaryValueKey: String = ""

    @JvmField
    val connectionTimestampKey: String = ""

    @JvmField
    val connectionTimestampValueKey: String = ""

    @JvmField
    val datePattern: String = ""

    @JvmField
    val flagName: String = ""

    @JvmField
    val longListSourceName: String = ""

    @JvmField
    val networkInterfacesSourceName: String = ""

    @JvmField
    val pendingName: String = ""

    @JvmField
    val permissionSnapshotName: String = ""

    @JvmField
    val primaryVariantName: String = ""

    @JvmField
    val reporterName: String = ""

    @JvmField
    val secondaryVariantName: String = ""

    @JvmField
    val settingsName: String = ""

    /**
     * Sits out of name order at the end of the String fields. The Lazy field constantProviderValue
     * above is a separate entry.
     */
    @JvmField
    val constantProviderName: String = ""

    @JvmField
    val timeZoneId: String = ""

    @JvmStatic
    fun accountsName(): String = ""

    /**
     * The one function out of name order in this group; the rest run by character code from
     * accountsTag on.
     */
    @JvmStatic
    fun sharedValue(): String = ""

    @JvmStatic
    fun accountsTag(): String = ""

    @JvmStatic
    fun addressKey(): String = ""

    @JvmStatic
    fun alphaTypeValue(): String = ""

    @JvmStatic
    fun arrayKey(): String = ""

    @JvmStatic
    fun audioName(): String = ""

    @JvmStatic
    fun batteryName(): String = ""

    @JvmStatic
    fun betaTypeValue(): String = ""

    @JvmStatic
    fun bluetoothName(): String = ""

    @JvmStatic
    fun cameraName(): String = ""

    @JvmStatic
    fun catalogLookup(): String = ""

    @JvmStatic
    fun cellularName(): String = ""

    @JvmStatic
    fun cellularTag(): String = ""

    @JvmStatic
    fun charsetName(): String = ""

    @JvmStatic
    fun clipboardName(): String = ""

    @JvmStatic
    fun create(): String = ""

    /**
     * Sorted by character code, so dSourceLabel, with its upper-case S, comes before defaultList.
     * For the same reason, nSourceLabel comes before nameKey.
     */
    @JvmStatic
    fun dSourceLabel(): String = ""

    @JvmStatic
    fun defaultList(): String = ""

    @JvmStatic
    fun deltaTypeValue(): String = ""

    /**
     * Same name as the Lazy field deviceInfoName, but a separate String value that is built again
     * on every call.
     */
    @JvmStatic
    fun deviceInfoName(): String = ""

    @JvmStatic
    fun directory(): String = ""

    @JvmStatic
    fun displayName(): String = ""

    @JvmStatic
    fun environmentSignalName(): String = ""

    @JvmStatic
    fun extensionOid(): String = ""

    @JvmStatic
    fun fileListName(): String = ""

    @JvmStatic
    fun fixedHeaderName(): String = ""

    @JvmStatic
    fun fixedHeaderValue(): String = ""

    @JvmStatic
    fun gammaTypeValue(): String = ""

    @JvmStatic
    fun getListKey(): String = ""

    @JvmStatic
    fun getProcListKey(): String = ""

    @JvmStatic
    fun getStringListEntry(): String = ""

    @JvmStatic
    fun hashKey(): String = ""

    @JvmStatic
    fun headerName(): String = ""

    @JvmStatic
    fun headerValue(): String = ""

    @JvmStatic
    fun keyboardName(): String = ""

    @JvmStatic
    fun kqSourceLabel(): String = ""

    @JvmStatic
    fun listKey(): String = ""

    @JvmStatic
    fun listName(): String = ""

    @JvmStatic
    fun locationName(): String = ""

    @JvmStatic
    fun locationTag(): String = ""

    @JvmStatic
    fun lxSourceLabel(): String = ""

    @JvmStatic
    fun memoryName(): String = ""

    @JvmStatic
    fun nSourceLabel(): String = ""

    /**
     * Counterpart of the Lazy field nameKey. Here the parentheses give a String directly.
     */
    @JvmStatic
    fun nameKey(): String = ""

    @JvmStatic
    fun networkName(): String = ""

    /**
     * The eleven os…Field functions run by name from osArchField to osVersionField.
     */
    @JvmStatic
    fun osArchField(): String = ""

    @JvmStatic
    fun osBrandField(): String = ""

    @JvmStatic
    fun osBuildField(): String = ""

    @JvmStatic
    fun osDeviceField(): String = ""

    @JvmStatic
    fun osHostField(): String = ""

    @JvmStatic
    fun osModelField(): String = ""

    @JvmStatic
    fun osNameField(): String = ""

    @JvmStatic
    fun osProductField(): String = ""

    @JvmStatic
    fun osTagsField(): String = ""

    @JvmStatic
    fun osUserField(): String = ""

    @JvmStatic
    fun osVersionField(): String = ""

    @JvmStatic
    fun phoneHistoryKey(): String = ""

    /**
     * Counterpart of the Lazy field prefix; it is read without getValue.
     */
    @JvmStatic
    fun prefix(): String = ""

    /**
     * The four prepareFlag functions sort by the words in their names, so Four, None, Three and
     * Two appear in that order.
     */
    @JvmStatic
    fun prepareFlagFour(): String = ""

    @JvmStatic
    fun prepareFlagNone(): String = ""

    @JvmStatic
    fun prepareFlagThree(): String = ""

    @JvmStatic
    fun prepareFlagTwo(): String = ""

    @JvmStatic
    fun primaryStateValue(): String = ""

    @JvmStatic
    fun primaryTagName(): String = ""

    @JvmStatic
    fun priorityKey(): String = ""

    @JvmStatic
    fun propertyDefault(): String = ""

    @JvmStatic
    fun revisionKey(): String = ""

    @JvmStatic
    fun scanCacheKey(): String = ""

    @JvmStatic
    fun scanResultsSignalName(): String = ""

    @JvmStatic
    fun schemaKey(): String = ""

    @JvmStatic
    fun screenName(): String = ""

    @JvmStatic
    fun secondaryFlagKey(): String = ""

    @JvmStatic
    fun secondaryStateValue(): String = ""

    @JvmStatic
    fun secondaryTagName(): String = ""

    @JvmStatic
    fun sensorListKey(): String = ""

    @JvmStatic
    fun sensorName(): String = ""

    @JvmStatic
    fun sensorsKey(): String = ""

    @JvmStatic
    fun sourceKey(): String = ""

    /**
     * Counterpart of the Lazy field storageName.
     */
    @JvmStatic
    fun storageName(): String = ""

    @JvmStatic
    fun stringSetKey(): String = ""

    @JvmStatic
    fun suffix(): String = ""

    @JvmStatic
    fun telephonyName(): String = ""

    @JvmStatic
    fun tertiaryTagName(): String = ""

    /**
     * Counterpart of the Lazy field timestampKey.
     */
    @JvmStatic
    fun timestampKey(): String = ""

    @JvmStatic
    fun tokenKey(): String = ""

    @JvmStatic
    fun usbName(): String = ""

    @JvmStatic
    fun usbTag(): String = ""

    /**
     * Counterpart of the Lazy field versionKey.
     */
    @JvmStatic
    fun versionKey(): String = ""

    @JvmStatic
    fun wifiName(): String = ""

    @JvmStatic
    fun wifiTag(): String = ""

    @JvmStatic
    fun yqSourceLabel(): String = ""

    @JvmStatic
    fun zarSourceLabel(): String = ""

}
