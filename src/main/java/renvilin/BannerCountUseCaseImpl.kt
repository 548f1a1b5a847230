/*
 * Reads the count synchronously from IxdeNiaResource, without caching.
 */
package renvilin

internal class BannerCountUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource
) : BannerCountUseCase {
    override fun execute(): Int = ixdeNiaResource.getBannerCount()
}
