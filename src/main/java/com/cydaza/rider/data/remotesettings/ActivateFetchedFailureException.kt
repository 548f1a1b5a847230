/*
 * Raised when fetched remote config data cannot be activated.
 */
package com.cydaza.rider.data.remotesettings

class ActivateFetchedFailureException: Exception("Failure to activate fetched data from remote config server")
