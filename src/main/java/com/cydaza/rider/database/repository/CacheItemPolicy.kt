package com.cydaza.rider.database.repository

// Cache's internal policy used to identify the data is valid
abstract class CacheItemPolicy(
        val version: Int,
        val timestamp: Long)
