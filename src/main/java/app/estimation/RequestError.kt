/*
 * Defines a closed set of request failures as Throwables. The path variants carry an optional
 * path, and ActionRequiredError carries the requested action instead.
 */
package app.estimation

import actions.SingleActionRequested

sealed class RequestError(val path: String? = null): Throwable() {
  class InvalidPathError(path: String?): RequestError(path)
  class UnknownPathError(path: String?): RequestError(path)
  class ActionRequiredError(val actionRequested: SingleActionRequested): RequestError()
  class RedirectError(path: String?): RequestError(path)
  class CancelledError: RequestError()
}
