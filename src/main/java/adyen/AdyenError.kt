/*
 * Throwable that carries the ScaAuthMethod action alongside its wrapped underlying cause.
 */
package adyen

data class AdyenError(
    val action: ScaAuthMethod,
    override val cause: Throwable?
) : Throwable(cause)
