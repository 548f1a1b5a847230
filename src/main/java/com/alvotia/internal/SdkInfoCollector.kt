/*
 * Wraps the network details from the monitor in an entry named by the lazily read key and passes
 * it to the callback, with any thrown error delivered as a failed Result.
 */
package com.alvotia.internal

/**
 * Collect information from [NetworkStateMonitor]
 * into a generic [KeyValuePair].
 */
class SdkInfoCollector(
   private val context: NetworkStateMonitor,
) : Callbacks<KeyValuePair> {

   private val key = lazy { LazyStringCatalog.sdkInfoKey.value }

   override val name: String get() {
       return key.value
   }

   override fun dispatch(
       checkContext: GuardedCheckRunner,
       callback: RetryCallback,
   ) {
       callback.invoke(
           runCatching {
               ObjectEntry2(
                   name,
                   context.getNetworkDetails(),
               )
           }
       )
   }
}
