/*
 * Wraps the in-memory data source, exposing only its suspending state load.
 */
package app.faye2

import app.useraction.UserActionProcessorInMemoryDataSource

class UserActionSource(private val userActionProcessorInMemoryDataSource: UserActionProcessorInMemoryDataSource) {

    suspend fun loadState() = userActionProcessorInMemoryDataSource.loadState()
}
