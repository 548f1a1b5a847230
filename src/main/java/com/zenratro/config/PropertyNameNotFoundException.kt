package com.zenratro.config

/**
 * Exception that the config return when the given property name doesn't exists.
 *
 */
public class PropertyNameNotFoundException(propertyName: String) : ConfigurationException("Property name $propertyName not found in configuration")
