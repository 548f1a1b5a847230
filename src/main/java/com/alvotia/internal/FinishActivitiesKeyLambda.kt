/*
 * Supplies the string held in LazyStringCatalog.finishActivitiesKey each time it is invoked.
 */
package com.alvotia.internal

internal object FinishActivitiesKeyLambda : () -> String {
    override fun invoke() =
        LazyStringCatalog.finishActivitiesKey.value
}
