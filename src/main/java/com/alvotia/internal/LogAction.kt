/*
 * Deferred action that, when invoked, logs its fixed message through the owner's dispatcher.
 */
package com.alvotia.internal

internal class LogAction (
     private val owner : SessionHolder ,
     private val message : String
) : ( ) -> Unit {
    override fun invoke ( ) {
        owner.dispatcher.log ( message )
    }
}
