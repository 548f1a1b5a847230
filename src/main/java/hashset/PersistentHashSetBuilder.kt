package hashset

import app.collections.immutable.PersistentSet

/**
 * A mutable set that is turned into a [PersistentHashSet] by [build].
 */
public class PersistentHashSetBuilder<E> internal constructor(
    private val builder: kotlinx.collections.immutable.PersistentSet.Builder<E>
) : PersistentSet.PersistentSetBuilder<E>, MutableSet<E> by builder {

    override fun build(): PersistentHashSet<E> = PersistentHashSet(builder.build())
}
