package config

/**
 * Where the app's configuration is read from, as the legacy activity components hand it to their
 * factories. Those factories use nothing of it beyond the type.
 */
interface ConfigSource
