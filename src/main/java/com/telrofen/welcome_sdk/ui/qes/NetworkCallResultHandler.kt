/*
 * Provides a singleton function object that accepts a ResponseSignDocument and ignores it.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

internal object NetworkCallResultHandler : (ResponseSignDocument) -> Unit {
    override fun invoke(document: ResponseSignDocument) {
        //nothing
    }
}
