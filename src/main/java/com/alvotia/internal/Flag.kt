package com.alvotia.internal

import collections.ListUtils

/**
 * Each variant's init prepares its catalog entries the first time that object is touched.
 */
internal sealed class Flag {
    fun isFlagTwo(): Boolean {
        return this is FlagTwo
    }

    fun isFlagThree(): Boolean {
        return this is FlagThree
    }

    /**
     * True for FlagTwo, FlagThree and FlagFour, and false only for FlagNone.
     */
    fun isNotNone(): Boolean {
        return this !is FlagNone
    }

    object FlagNone : Flag() {
        init {
            LazyStringCatalog.prepareFlagNone()
        }
    }

    object FlagTwo : Flag() {
        init {
            LazyStringCatalog.prepareFlagTwo()
        }
    }

    object FlagThree : Flag() {
        init {
            LazyStringCatalog.prepareFlagThree()
        }
    }

    object FlagFour : Flag() {
        init {
            LazyStringCatalog.prepareFlagFour()
        }
    }

    companion object {
        init {
            // The lazy list of all flags is created but never kept.
            lazy {
                ListUtils.listOf(
                    arrayOf<Flag>(
                        FlagFour,
                        FlagThree,
                        FlagNone,
                        FlagTwo
                    )
                )
            }
        }
    }
}
