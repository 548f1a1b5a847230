package com.alvotia.internal

import collections.ListUtils

/**
 * Singleton variants, so equality is identity and a `when` over them can be exhaustive without an
 * else branch.
 */
internal sealed class Category {
    object CategoryTwo : Category()
    object CategoryFour : Category()
    object CategorySix : Category()
    object CategoryFive : Category()
    object CategoryOne : Category()
    object CategoryThree : Category()

    companion object {
        init {
            // The lazy list of all categories is created but never kept.
            lazy {
                ListUtils.listOf(
                    arrayOf<Category>(
                        CategoryTwo,
                        CategoryFour,
                        CategorySix,
                        CategoryFive,
                        CategoryOne,
                        CategoryThree
                    )
                )
            }
        }
    }
}
