package com.talbetro.vdphotoselfiecapture.api.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import androidx.annotation.Keep

import com.google.gson.Gson

import java.util.Date

@Keep
class Token(var schema: String, var id: String, var timestamp : Date, var expires : Date, var challenge: Challenge) : Parcelable {

    private fun isValid() : Boolean{
        return challenge.isValid()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = object : Parcelable.Creator<Token> {
            /**
             * Provides the creator to support parcelables
             * @param parcel
             * @return Token
             */
            override fun createFromParcel(parcel: Parcel): Token {
                return Token(
                    schema = parcel.readString()!!,
                    id = parcel.readString()!!,
                    timestamp = parcel.readSerializable() as Date,
                    expires = parcel.readSerializable() as Date,
                    challenge = Challenge.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Provides the list for arrays of the token
             * @param size
             * @return Array<Token?>
             */
            override fun newArray(size: Int): Array<Token?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Provides the function which will extract the payload and decode it to a readable json
         * @param jwsChallenge
         * @return String
         * @throws Exception if the token can't be properly extracted.
         */
        @Throws(Exception::class)
        fun decodePayload(jwsChallenge: String): String{
            var payload = jwsChallenge.split("\\.".toRegex()).toTypedArray()[1]
            //padding adjustment, that way the decoder won't throw any exception
            if (payload.length % 4 != 0) {
                payload += "====".substring(payload.length % 4)
            }
            return Base64.decode(payload, Base64.URL_SAFE).toString(charset("UTF-8"))
        }

        /**
         * Provides the function which will parse a JWS signature into a Token.
         * @param JWSChallenge
         * @return Token if its challenge is valid, null otherwise
         * @throws Exception if the token can't be properly extracted.
         */
        @Throws(Exception::class)
        @JvmStatic
        fun getTokenFromJWS(JWSChallenge: String): Token? {
            val payload = decodePayload(JWSChallenge)
            val token = Gson().fromJson(payload, Token::class.java)!!
            return if (token.isValid()) token else null
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writeValue: Parcel, flags: Int) {
        writeValue.writeString(schema)
        writeValue.writeString(id)
        writeValue.writeSerializable(timestamp)
        writeValue.writeSerializable(expires)
        challenge.writeToParcel(writeValue, flags)
    }

}
