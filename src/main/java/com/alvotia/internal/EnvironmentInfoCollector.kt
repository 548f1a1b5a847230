/*
 * Reports a filtered copy of the process environment variables as a named signal. The allowed keys
 * and the blocked value patterns are read from RemoteConfig, with the companion lists passed as
 * defaults. A variable is kept only when its key is allowed and its value matches none of the
 * patterns. If System.getenv throws, the map is null. Any other failure becomes a failed Result
 * for the retry callback.
 */
package com.alvotia.internal

internal class EnvironmentInfoCollector(
    private val logger: Placeholder2,
    private val filterer: RemoteConfig
): Callbacks<Map<String, String>?> {


    override val name by lazy {
        LazyStringCatalog.environmentSignalName()
    }




    override fun dispatch(
        checkRunner: GuardedCheckRunner,
        callback: RetryCallback
    ) {
        return callback(
                runCatching {
                    val environment =
                        runCatching { System.getenv() }.getOrNull()
                    // The list becomes a set for fast membership checks inside the filter.
                    val allowedKeys =
                        filterer.getStringList(
                            LazyStringCatalog.envKeysConfigKey.value as String,
                            ALLOWED_ENV_KEYS
                        ).toSet()
                    // Regex.matches must match the whole value, so a pattern blocks a variable
                    // only when it covers the entire value, not just part of it.
                    val regexList =
                        RegexList(
                            filterer.getStringList(
                                LazyStringCatalog.envPatternsConfigKey.value as String,
                                BLOCKED_ENV_PATTERNS
                            ).toSet()
                        )
                    // Keeps a variable when its key is allowed and its value matches none of the patterns
                    val envMap =
                        environment?.filter { (key, value) ->
                            key in allowedKeys && regexList.compiledPatterns.none { (it as Regex).matches(value) }
                        }
                    NamedValue(
                        name,
                        envMap,
                        ActionAdapter(EnvMapValue(envMap))
                    )
                }
            )
    }

    companion object {
        /**
         * Six default keys, passed as the fallback argument to getStringList.
         */
        private val ALLOWED_ENV_KEYS =
            listOf(
                LazyStringCatalog.firstDefaultEnvKey.value as String,
                LazyStringCatalog.secondDefaultEnvKey.value as String,
                LazyStringCatalog.thirdDefaultEnvKey.value as String,
                LazyStringCatalog.fourthDefaultEnvKey.value as String,
                LazyStringCatalog.fifthDefaultEnvKey.value as String,
                LazyStringCatalog.sixthDefaultEnvKey.value as String
            )
        /**
         * A single default value pattern, also passed as the fallback to getStringList.
         */
        private val BLOCKED_ENV_PATTERNS =
            listOf(LazyStringCatalog.defaultEnvValuePattern.value as String)
    }
}
