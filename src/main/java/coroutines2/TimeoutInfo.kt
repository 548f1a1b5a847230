/*
 * Extends AuthSessionStoreFactory with describeTimeout, which turns a timeout value into a String.
 */
package coroutines2

internal interface TimeoutInfo : AuthSessionStoreFactory
{
    fun describeTimeout(timeout: Long): String
}
