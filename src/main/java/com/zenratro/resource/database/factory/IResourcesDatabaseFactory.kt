/*
 * A functional interface, so a lambda returning an IResourcesDatabase can implement it.
 */
package com.zenratro.resource.database.factory

import androidx.annotation.Keep
import com.zenratro.resource.database.IResourcesDatabase

@Keep
fun interface IResourcesDatabaseFactory {
    fun create(): IResourcesDatabase
}
