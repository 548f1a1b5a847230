package com.google.firebase.appdistribution.ktx

import androidx.annotation.Keep

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

/**
 * Registers the library version component of the App Distribution KTX library.
 */
@Keep
class FirebaseAppdistributionApiLegacyRegistrar : ComponentRegistrar {
  /**
   * Reports this library's name and version to Firebase platform information.
   */
  override fun getComponents(): List<Component<*>> = listOf(
    LibraryVersionComponent.create("fire-appdistribution-ktx", "16.0.0-beta15"))
}
