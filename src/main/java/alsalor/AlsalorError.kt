/*
 * Two domain failures a journey fetch can end in: expired or generic.
 */
package alsalor

internal sealed class AlsalorError : Throwable() {
    data object ExpiredError : AlsalorError()
    data object GenericError : AlsalorError()
}
