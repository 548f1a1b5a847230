/*
 * Collects a capped sample of an app scan report as a named entry and passes it to the callback
 * wrapped in a Result. The cap comes from remote config (default 5). The scan is read from the
 * inspector's timed cache, which is rebuilt first when stale.
 */
package com.alvotia.internal

internal class BatchSampler (
     private val settings : RemoteConfig ,
     private val inspector : AppScanner
) : Callbacks < ListFlagHolder > {
    override val name by lazy { LazyStringCatalog.nameLabel.value }
    override fun dispatch (
         context : GuardedCheckRunner ,
          callback : RetryCallback
    ) {
         val result = runCatching {
             val maxApps = settings.getInt (
                  defaultValue = 5 ,
                  key = sampleKey )
             // A zero or negative cap gives an entry with no holder at all, and the scanner is
             // never touched.
             if ( maxApps <= 0 )
                  AppSampleEntry ( name , null )
             else {
                  // Any failure while rebuilding or reading the cache becomes null, so the entry
                  // carries null items and a null flag instead of failing the whole result.
                  val scan = try {
                      if ( inspector.timedCache.isStale ( ) )
                           inspector.timedCache.put ( inspector.buildReport ( ) )
                      inspector.timedCache.value
                  } catch ( e : Throwable ) {
                      null
                  }
                  val all = scan?.items
                  // Takes the first maxApps items, clamped to the list size: a cap of 5 with 3
                  // items takes indices 0 until 3.
                  val sampled =
                       all?.subList ( fromIndex = 0 , toIndex = maxApps
                                                 .coerceAtMost ( maximumValue = all.size ) )
                  AppSampleEntry (
                        name , ListFlagHolder (
                       items = sampled , flag = scan?.flag ) )
             }
        }
         callback.invoke ( result )
    }
    companion object {
        private val sampleKey : String = LazyStringCatalog.sampleKey.value
    }
}
