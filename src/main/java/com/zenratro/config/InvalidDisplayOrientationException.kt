package com.zenratro.config

/**
 * Exception that the config returns when a display orientation value is not a known one.
 */
class InvalidDisplayOrientationException(value: String?) : ConfigurationException("Invalid display orientation $value in configuration")
