/*
 * Builds a set of allowed keys from the policy config and lowercases it. It then asks ListConfig
 * for a list filtered by those keys and reports that list under name through the callback.
 * allowedKeys keeps the set computed by the latest dispatch and stays null until dispatch first
 * runs.
 */
package com.alvotia.internal

import kotlin.collections.toMutableSet

internal class StringSetProvider(
    private val policy: PolicyDefaultsA,
    private val listConfig: ListConfig,
) : Callbacks<List<String>> {
    override val name by lazy(StringSetKeyLambda)
    var allowedKeys: Set<String>? = null

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val input =
            runCatching {
                val config = this.policy.config
                // The list stored under PolicyDefaultsA.key falls back to the defaults when
                // absent. Neither of the two outer let blocks uses its argument.
                val defaultKeys =
                    (
                        PolicyDefaultsA.key
                            .let {
                                PolicyDefaultsA.defaults.let {
                                    config.getStringList(
                                        PolicyDefaultsA.key,
                                        PolicyDefaultsA.defaults,
                                    ).toMutableSet()
                                }
                            }
                        )
                        .apply {
                            // When includeDefaults is true, the defaults are added on top of the
                            // configured list and duplicates collapse in the set. For example,
                            // configured [a] plus defaults [a, b] gives {a, b}.
                            if (
                                config.getBoolean(
                                    PolicyDefaultsA.includeDefaults,
                                    false,
                                )
                            ) {
                                addAll(PolicyDefaultsA.defaults)
                            }
                        }
                // Set before resolveList runs, so the field holds the same keys that this dispatch
                // filters by.
                this.allowedKeys = LowercaseSetConverter.toLowerCaseSet(defaultKeys.toMutableSet())
                val configList = this.listConfig.resolveList(lowerCaseKeysToKeep = this.allowedKeys, keyName = LazyStringCatalog.listConfigKey.value)
                NamedValue(
                    key = name,
                    value = configList,
                    source = configList.let(::NamesAssigner).let(::ActionAdapter),
                )
            }
        k(input)
    }
}
