/*
 * Reads Google Play services identifiers while tolerating a missing or broken services library.
 * Lazy flags probe class presence and the services connection result once per instance, and each
 * identifier call checks them first, giving null instead of failing. The advertising ID and
 * tracking flag are read synchronously, with the flag optionally served from a timed cache, while
 * the app set ID arrives through a callback.
 */
package com.alvotia.internal

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationToken
import java.util.concurrent.TimeUnit

internal class AdvertisingIdProvider(private val context: Context, clock: Clock2) {
  private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)

  private val stringCache = TimedCache<String?>(clock, TIMEOUT_MILLIS)
  private val adTrackingCache = TimedCache<Boolean?>(clock, TIMEOUT_MILLIS)
  private val intCache = TimedCache<Int?>(clock, TIMEOUT_MILLIS)

  /**
   * Computed on first access; true only when GoogleApiAvailability loads and reports SUCCESS. Any
   * throwable yields false, and debug logging separates a returned error code from a missing
   * class.
   */
  private val playServicesAvailable: Boolean by lazy {
      CallTracer.trace(AdvertisingIdProvider::class.java.name)
      var result = false
      var error: Int? = null

      try {
        if (isClassAvailable("com.google.android.gms.common.GoogleApiAvailability")) {
          error = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
          result = error == ConnectionResult.SUCCESS
        }
      } catch (t: Throwable) {
        if (DebugFlags.isEnabled()) {
          Log.w("Nimbus", "GooglePlayServices access error. Did you add the dependency?")
        }
        return@lazy result
      }

      if (!result && error != null && DebugFlags.isEnabled()) {
        val errorString = getPlayServicesErrorMessage(error)
        Log.w("Nimbus", ("GooglePlayServices access error. \n                        |Google Play Services is available returned error code: \n                        |$error ($errorString)").trimMargin())
      } else if (!result && DebugFlags.isEnabled()) {
        Log.w("Nimbus", "GooglePlayServices access error. Did you add the dependency?")
      }
    result
  }

  private val adIdClientAvailable by lazy {
    playServicesAvailable && isClassAvailable(
      "com.google.android.gms.ads.identifier.AdvertisingIdClient"
    )
  }

  private val appSetClientAvailable by lazy {
    playServicesAvailable && isClassAvailable(
      "com.google.android.gms.appset.AppSetIdClient"
    )
  }

  private val fusedLocationAvailable by lazy {
    playServicesAvailable && isClassAvailable(
      "com.google.android.gms.location.FusedLocationProviderClient"
    )
  }

  /**
   * Also needs the getCurrentLocation(Int, CancellationToken) overload, so a library with the
   * class but not that overload gives false.
   */
  private val currentLocationAvailable by lazy {
    fusedLocationAvailable &&
      hasMethod(Int::class.java, CancellationToken::class.java)
  }

  /**
   * Looks up a public getCurrentLocation overload with the given parameter types; a missing class
   * or overload gives false instead of throwing.
   */
  private fun hasMethod(
    vararg parameterTypes: Class<*>
  ): Boolean = if (FusedLocationProviderClient::class.java.name.isNotBlank() && "getCurrentLocation".isNotBlank()) {
    try {
      FusedLocationProviderClient::class.java.getMethod("getCurrentLocation", *parameterTypes)
      true
    } catch (e: ClassNotFoundException) {
      false
    } catch (e: NoSuchMethodException) {
      false
    }
  } else {
    false
  }

  /**
   * Blank names give false without loading anything; only ClassNotFoundException is caught, so
   * other linkage errors reach the caller.
   */
  private fun isClassAvailable(className: String) = if (className.isNotBlank()) {
    try {
      Class.forName(className)
      true
    } catch (e: ClassNotFoundException) {
      false
    }
  } else {
    false
  }

  private fun getPlayServicesErrorMessage(error: Int): String {
    return when (error) {
      ConnectionResult.SERVICE_MISSING -> "Service Missing"
      ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Service Version Update Required"
      ConnectionResult.SERVICE_DISABLED -> "Service Disabled"
      ConnectionResult.SERVICE_INVALID -> "Service Invalid"
      18 -> "Service Updating"
      else -> "Unknown Code"
    }
  }

  /**
   * Returns null without calling Play services when the flag is false or the model fully matches
   * the regex, e.g. "Nexus 5X" or "nexus 5x"; a null model becomes "", which never matches. Any
   * throwable from the blocking lookup becomes null.
   */
  fun getAdvertisingId(): String? = if (adIdClientAvailable && !Regex("[Nn]exus.*5[xX]").matches(AndroidVersion.model ?: "")) {
    try {
      AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Throwable) {
      if (DebugFlags.isEnabled()) {
        Log.w("Nimbus", ("GooglePlayServices access error: \n                        |Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): \n                        |" + e.message).trimMargin())
      }
      null
    }
  } else {
    null
  }

  /**
   * Synchronized so concurrent callers refresh one at a time; a null from a failed lookup is
   * cached like any value until the cache is stale again.
   */
  @Synchronized
  fun getCachedAdTracking(): Boolean? {
    if (adTrackingCache.isStale) {
      adTrackingCache.value = getAdTrackingEnabled()
    }
    return adTrackingCache.value
  }

  /**
   * Negates the limit flag, so true means tracking is allowed; null follows the same rules as
   * getAdvertisingId.
   */
  fun getAdTrackingEnabled(): Boolean? = if (adIdClientAvailable && !Regex("[Nn]exus.*5[xX]").matches(AndroidVersion.model ?: "")) {
    try {
      !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
    } catch (e: Throwable) {
      if (DebugFlags.isEnabled()) {
        Log.w("Nimbus", ("GooglePlayServices access error: \n                        |Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): \n                        |" + e.message).trimMargin())
      }
      null
    }
  } else {
    null
  }

  /**
   * Uses SdkContext.appContext, not the constructor context, and throws if it is unset. When
   * unavailable the callback runs synchronously with null; otherwise later from the task
   * listeners, null on failure.
   */
  fun fetchAppSetId(callback: AppSetIdReceiver) {
    if (appSetClientAvailable) {
      val context = SdkContext.appContext ?: throw NullPointerException(
        "Using SDK context before initialization"
      )
      val onSuccess = AppSetIdCallback(callback)
      AppSet.getClient(context).appSetIdInfo
        .addOnSuccessListener { onSuccess.invoke(it) }
        .addOnFailureListener { callback.invoke(null) }
    } else {
      callback.invoke(null)
    }
  }
}
