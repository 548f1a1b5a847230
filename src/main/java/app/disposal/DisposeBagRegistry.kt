/*
 * Keeps named dispose bags, creating each on first request, and disposes one bag or all of them.
 */
package app.disposal

class DisposeBagRegistry {

    private val bags = mutableMapOf<String, DisposeBag>()

    fun defaultBag(): DisposeBag {
        return bagFor("defaultDisposeBag")
    }

    fun bagFor(tag: String): DisposeBag {
        return bags.getOrPut(tag, { DisposeBag() })
    }

    /**
     * Disposed bags are also dropped, so a later bagFor with the same tag returns a fresh bag.
     */
    fun disposeAll() {
        bags.values.forEach { it.dispose() }
        bags.clear()
    }

    fun disposeBag(tag: String) {
        bags.remove(tag)?.dispose()
    }

}
