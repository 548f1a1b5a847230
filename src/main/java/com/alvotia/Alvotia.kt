package com.alvotia

import android.app.Application

/**
 * The analytics core's entry object, as AlvotiaBootstrap and AlvotiaTracker call it: init once with
 * the app's options, then custom events and the account id. The core's session layer, which would
 * send the events, is not in the tree: the object keeps its state and sends nothing.
 */
object Alvotia {

    @Volatile
    private var options: AlvotiaOptions? = null

    @Volatile
    private var accountId: String? = null

    /**
     * A second call keeps the first options.
     */
    @JvmStatic
    fun init(application: Application, options: AlvotiaOptions) {
        if (this.options != null) return
        this.options = options
    }

    /**
     * Events sent before init are dropped; with no session layer every event ends here.
     */
    @JvmStatic
    fun sendCustomEvent(event: CustomEvent) {
        if (options == null) return
    }

    @JvmStatic
    fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    @JvmStatic
    fun clearAccountId() {
        accountId = null
    }
}
