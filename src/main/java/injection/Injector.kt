package injection

/**
 * Injects the members of one kind of target.
 */
interface Injector<T> {
    fun inject(target: T)
}
