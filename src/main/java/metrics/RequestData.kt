/*
 * Value record of one request's host, path, method, status and duration.
 */
package metrics

data class RequestData(
        val host: String,
        val path: String,
        val method: String,
        val status: Int,
        val duration: Long
)
