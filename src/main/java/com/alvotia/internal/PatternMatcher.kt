package com.alvotia.internal

/**
 * Selects a bounded, deduplicated list of [EventRecord3]s, ordered by source,
 * presence of entries and risk level.
 */
class PatternMatcher (
    private val maxResults: Int,
    private val strict: Boolean
) {
    companion object {
        /**
         * Read from the catalog once, when the class is loaded, and shared by all instances.
         */
        private val firstPattern: String = LazyStringCatalog.firstMatcherPattern.value as String
        private val secondPattern: String = LazyStringCatalog.secondMatcherPattern.value as String
        private val thirdPattern: String = LazyStringCatalog.thirdMatcherPattern.value as String
        private val fourthPattern: String = LazyStringCatalog.fourthMatcherPattern.value as String
        private val fifthPattern: String = LazyStringCatalog.fifthMatcherPattern.value as String
        private val sixthPattern: String = LazyStringCatalog.sixthMatcherPattern.value as String
        private val firstText: String = LazyStringCatalog.firstMatcherText.value as String
        private val secondText: String = LazyStringCatalog.secondMatcherText.value as String
        private val thirdText: String = LazyStringCatalog.thirdMatcherText.value as String
        private val fourthText: String = LazyStringCatalog.fourthMatcherText.value as String
        private val fifthText: String = LazyStringCatalog.fifthMatcherText.value as String
        private val sixthText: String = LazyStringCatalog.sixthMatcherText.value as String
        private val seventhText: String = LazyStringCatalog.seventhMatcherText.value as String
        private val eighthText: String = LazyStringCatalog.eighthMatcherText.value as String
        private val ninthText: String = LazyStringCatalog.ninthMatcherText.value as String
        private val tenthText: String = LazyStringCatalog.tenthMatcherText.value as String
    }

    /**
     * Compiled for each instance from the shared patterns.
     */
    private val firstRegex = Regex(firstPattern)
    private val secondRegex = Regex(secondPattern)
    private val thirdRegex = Regex(thirdPattern)
    private val fourthRegex = Regex(fourthPattern)
    private val fifthRegex = Regex(fifthPattern)
    private val sixthRegex = Regex(sixthPattern)

    /**
     * Selects up to [maxResults] records.
     *
     * Algorithm:
     * 1. Find the first [Source2.MainSource] record → result[0] (if present)
     * 2. Add all [Source2.SdkSource] records with non-empty entries
     * 3. Add all other records with non-empty entries
     * 4. Add all [Source2.SdkSource] records whose risk level is elevated or [RiskLevel.AesCipher]
     * 5. Add all other records whose risk level is elevated or [RiskLevel.AesCipher]
     * 6. Remove records with an already seen timestamp
     * 7. Cap to [maxResults]
     */
    fun selectResults(records: ArrayList<EventRecord3>): List<EventRecord3> {
        // A zero or negative limit returns empty without scanning the records.
        if (maxResults <= 0) return emptyList()

        val result = ArrayList<EventRecord3>()

        // 1. Main source (first match)
        val mainSourceRecord = records.firstOrNull {
            it.details == Source2.MainSource
        }
        if (mainSourceRecord != null) {
            result.add(mainSourceRecord)
        }

        // 2. SDK source with content
        val sdkWithContent = records.filter { it.details == Source2.SdkSource }
            .filter { !it.getEntries().isNullOrEmpty() }
        // Within each step, records keep their input order.
        result.addAll(sdkWithContent)

        // 3. Other sources with content
        val otherWithContent = records.filter { it.details != Source2.SdkSource }
            .filter { !it.getEntries().isNullOrEmpty() }
        // This step also matches the main-source record, so it can be added twice. The timestamp
        // dedup below removes the repeat.
        result.addAll(otherWithContent)

        // 4. SDK source risk records
        val sdkRisk = records.filter { it.details == Source2.SdkSource }
            .filter { it.location?.isElevated() == true || it.location == RiskLevel.AesCipher }
        // A record with entries and an elevated risk is added twice. Only its earlier position
        // survives deduplication.
        result.addAll(sdkRisk)

        // 5. Other sources risk records
        val otherRisk = records.filter { it.details != Source2.SdkSource }
            .filter { it.location?.isElevated() == true || it.location == RiskLevel.AesCipher }
        result.addAll(otherRisk)

        // 6. Deduplicate by timestamp
        val deduplicated = mutableSetOf<Any>()
        // The first occurrence wins, so step order decides which record keeps a timestamp.
        // Distinct records sharing a timestamp collapse to one. For example, a main record and an
        // SDK record both at t=5 leave only the main record.
        val uniqueResult = result.filter { deduplicated.add(it.timestamp) }
        // 7. Cap
        return uniqueResult.take(maxResults)
    }
}
