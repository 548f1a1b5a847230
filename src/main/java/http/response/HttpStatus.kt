/*
 * Named integer constants for the HTTP status codes the program refers to, read as HttpStatus.OK
 * and so on.
 */
package http.response

class HttpStatus {
    companion object {
        val OK = 200
        val PRECONDITION_FAILED = 412
        val NO_CONTENT = 204
        val BAD_REQUEST = 400
        val UNAUTHORIZED = 401
        val FORBIDDEN = 403
        val NOT_FOUND = 404
        val REQUEST_TIMEOUT = 408
        val NOT_ACCEPTABLE = 406
        val INTERNAL_SERVER_ERROR = 500
    }
}
