package com.alvotia.internal


internal sealed class Level2(val index: Int) {
    companion object {
        /**
         * Array is in ascending index order: Weak 0, Medium 1, Strong 2.
         */
        internal val levels: List<Level2> by lazy { listOf(Weak, Medium, Strong) }
        /**
         * Matches the index of Weak.
         */
        internal const val DEFAULT_LEVEL = 0
    }

    object Strong : Level2(2)
    object Medium : Level2(1)
    object Weak : Level2(0)
}
