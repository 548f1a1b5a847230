/*
 * Builds an IdTimestamp from a JSONObject, reading an Int and a Long under the two keys in
 * CryptoConstants3. A missing or JSON-null key throws IllegalArgumentException before getInt or
 * getLong runs.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object KxJsonParser :
    ( JSONObject ) -> IdTimestamp {
    override fun invoke ( json : JSONObject ) = IdTimestamp (
        CryptoConstants3.valueA.let {
            if ( json.isNull ( it ) ) throw IllegalArgumentException ( "Non-nullable field missing in JSON." )
            json.getInt ( it )
        } ,
        CryptoConstants3.valueB.let {
            if ( json.isNull ( it ) ) throw IllegalArgumentException ( "Non-nullable field missing in JSON." )
            json.getLong ( it )
        } )
}
