/*
 * Defines a fixed set of signal kinds as singleton objects, each with a display name and a tag
 * from LazyStringCatalog. Most kinds get an empty tag. A lazily built list of all eighteen kinds
 * supports lookup by display name.
 */
package com.alvotia.internal

import java.util.Locale
import java.util.NoSuchElementException

internal sealed class SignalKind(val displayName: String, val tag: String) {
    /**
     * True for exactly five kinds: Location, Wifi, Cellular, Accounts and Usb. These are also the
     * only kinds whose tag comes from the catalog.
     */
    internal val isPrimary: Boolean
        get() = this is Location || this is Wifi || this is Cellular || this is Accounts || this is Usb

    companion object {
        /**
         * Built lazily, so the objects are first referenced on the first lookup. The order of this
         * list decides which kind wins if two share a display name.
         */
        internal val allKinds: Lazy<List<SignalKind>> = lazy {
            listOf(Location, Network, Bluetooth, Telephony, Sensor, Wifi, Camera, Audio, Storage, Battery,
                Screen, Clipboard, Cellular, Accounts, Usb, Display, Keyboard, Memory)
        }
    }

    internal object Location : SignalKind(LazyStringCatalog.locationName(), LazyStringCatalog.locationTag())
    internal object Network : SignalKind(LazyStringCatalog.networkName(), "")
    internal object Bluetooth : SignalKind(LazyStringCatalog.bluetoothName(), "")
    internal object Telephony : SignalKind(LazyStringCatalog.telephonyName(), "")
    internal object Sensor : SignalKind(LazyStringCatalog.sensorName(), "")
    internal object Wifi : SignalKind(LazyStringCatalog.wifiName(), LazyStringCatalog.wifiTag())
    internal object Camera : SignalKind(LazyStringCatalog.cameraName(), "")
    internal object Audio : SignalKind(LazyStringCatalog.audioName(), "")
    internal object Storage : SignalKind(LazyStringCatalog.storageName(), "")
    internal object Battery : SignalKind(LazyStringCatalog.batteryName(), "")
    internal object Screen : SignalKind(LazyStringCatalog.screenName(), "")
    internal object Clipboard : SignalKind(LazyStringCatalog.clipboardName(), "")
    internal object Cellular : SignalKind(LazyStringCatalog.cellularName(), LazyStringCatalog.cellularTag())
    internal object Accounts : SignalKind(LazyStringCatalog.accountsName(), LazyStringCatalog.accountsTag())
    internal object Usb : SignalKind(LazyStringCatalog.usbName(), LazyStringCatalog.usbTag())
    internal object Display : SignalKind(LazyStringCatalog.displayName(), "")
    internal object Keyboard : SignalKind(LazyStringCatalog.keyboardName(), "")
    internal object Memory : SignalKind(LazyStringCatalog.memoryName(), "")

    internal object TagParser {
        // The input is lowercased with Locale.US and matched against displayName, not tag. A match
        // is therefore possible only when the stored display name is itself lowercase. For
        // example, "WIFI" becomes "wifi" and matches only a kind whose display name is exactly
        // "wifi".
        fun fromTag(tag: String): SignalKind {
            val lowerTag = tag.lowercase(Locale.US)
            try {
                return allKinds.value.first {
                    it.displayName == lowerTag }
            } catch (e: NoSuchElementException) {
                throw IllegalArgumentException("Invalid value: $tag")
            }
        }
    }
}
