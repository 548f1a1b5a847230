/*
 * Maps an integer, in IntegrityEnvelope the seconds field of the capture time, to one of thirteen
 * fixed keys by its remainder modulo 13. The chosen key is appended to the formatted UTC timestamp
 * before hashing, so a given seconds value always yields the same key.
 */
package com.zenratro.metadata.entities

import app.detection.fps.ByteUtils

/**
 * Class containing the keys table used for building the key to hash the timestamps with.
 */
class KeyTable {

    companion object {
        // Picks one of the 13 keys from the seconds of the timestamp.
        fun selectKey(seconds: Int) = when (seconds % 13) {
            0 -> getKeyAlpha()
            1 -> getKeyBravo()
            2 -> getKeyCharlie()
            3 -> getKeyDelta()
            4 -> getKeyEcho()
            5 -> getKeyFoxtrot()
            6 -> getKeyGolf()
            7 -> getKeyHotel()
            8 -> getKeyIndia()
            9 -> getKeyJuliet()
            10 -> getKeyKilo()
            11 -> getKeyLima()
            12 -> getKeyMike()
            else -> getKeyAlpha()
        }


        fun getKeyAlpha(): ByteArray {
            return keyAlpha
        }

        fun getKeyBravo(): ByteArray {
            return keyBravo
        }

        fun getKeyKilo(): ByteArray {
            return keyKilo
        }

        fun getKeyLima(): ByteArray {
            return keyLima
        }

        fun getKeyMike(): ByteArray {
            return keyMike
        }

        fun getKeyCharlie(): ByteArray {
            return keyCharlie
        }

        fun getKeyDelta(): ByteArray {
            return keyDelta
        }

        fun getKeyEcho(): ByteArray {
            return keyEcho
        }

        fun getKeyFoxtrot(): ByteArray {
            return keyFoxtrot
        }

        fun getKeyGolf(): ByteArray {
            return keyGolf
        }

        fun getKeyHotel(): ByteArray {
            return keyHotel
        }

        fun getKeyIndia(): ByteArray {
            return keyIndia

        }

        fun getKeyJuliet(): ByteArray {
            return keyJuliet
        }

        /**
         * Each key is built once when the companion object initializes, and its getter returns
         * that same array every time, so a caller that changes its contents changes every later
         * selection of that key.
         */
        private val keyAlpha = ByteUtils.toBytes(*IntArray(32))

        private val keyBravo = ByteUtils.toBytes(*IntArray(32))

        private val keyCharlie = ByteUtils.toBytes(*IntArray(32))

        private val keyDelta = ByteUtils.toBytes(*IntArray(32))

        private val keyEcho = ByteUtils.toBytes(*IntArray(32))

        private val keyFoxtrot = ByteUtils.toBytes(*IntArray(32))

        private val keyGolf = ByteUtils.toBytes(*IntArray(32))

        private val keyHotel = ByteUtils.toBytes(*IntArray(32))

        private val keyIndia = ByteUtils.toBytes(*IntArray(32))

        private val keyJuliet = ByteUtils.toBytes(*IntArray(32))

        private val keyKilo = ByteUtils.toBytes(*IntArray(32))

        private val keyLima = ByteUtils.toBytes(*IntArray(32))

        private val keyMike = ByteUtils.toBytes(*IntArray(32))
    }
}
