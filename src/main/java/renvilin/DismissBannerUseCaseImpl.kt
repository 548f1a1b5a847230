/*
 * Forwards the dismissal synchronously to IxdeNiaResource's banner data source.
 */
package renvilin

internal class DismissBannerUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource
) : DismissBannerUseCase {
    override fun execute() = ixdeNiaResource.dismissBanner()
}
