package app.disposal

import am0.b_2
import am0.c_2

class DisposeBag {

    private val disposables = b_2()

    /**
     * Each added item is held until dispose() releases the whole group.
     */
    fun add(disposable: c_2) {
        disposables.b(disposable)
    }

    fun dispose() {
        disposables.d()
    }

}
