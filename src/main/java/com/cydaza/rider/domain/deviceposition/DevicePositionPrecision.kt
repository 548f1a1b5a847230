package com.cydaza.rider.domain.deviceposition

enum class DevicePositionPrecision {

    /**
     * Declared coarsest to finest; each step has a tighter distance and age threshold than the one
     * before.
     */
    ANY, DISTRICT, NEIGHBORHOOD, BLOCK, HOUSE;

    /// Max distance between two positions to be considered valid
    fun getValidDistanceThresholdInMeters(): Double = when (this) {
        ANY -> 20_000.0
        DISTRICT -> 3_000.0
        NEIGHBORHOOD -> 1_000.0
        BLOCK -> 100.0
        HOUSE -> 15.0
    }

    /// Max age for a position to be considered valid
    fun getValidAgeThresholdInSeconds(): Int = when (this) {
        ANY -> 31_536_000 /* 1 year */
        DISTRICT -> 86_400 /* 1 day */
        NEIGHBORHOOD -> 300 /* 5 min */
        BLOCK -> 60 /* 1 min */
        HOUSE -> 15
    }

    /// Only HOUSE precision is enough to create a journey
    fun isPreciseEnoughToCreateAJourney(): Boolean = when (this) {
        // Listing every constant with no else means a new precision will not compile until it is
        // classified here.
        ANY, DISTRICT, NEIGHBORHOOD, BLOCK -> false
        HOUSE -> true
    }
}
