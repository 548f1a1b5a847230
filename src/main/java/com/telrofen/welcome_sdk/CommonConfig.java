package com.telrofen.welcome_sdk;

/**
 * The SDK's common configuration for a session: the repository hands it to LocalDataSource
 * (persistCommonConfig) and reads it back (getPersistedCommonConfig). Nothing in the code reads a
 * setting from it yet, so it carries none.
 */
public class CommonConfig {
}
