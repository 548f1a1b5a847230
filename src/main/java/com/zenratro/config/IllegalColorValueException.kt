package com.zenratro.config

/**
 * Exception that the config returns when a color value can't be parsed.
 */
class IllegalColorValueException(value: String?) : ConfigurationException("Illegal color value $value in configuration")
