package com.zenratro.config

/**
 * Base exception for configuration errors.
 */
abstract class ConfigurationException(message: String) : Exception(message)
