/*
 * Exposes the resource's distinct journeys stream unchanged, with no scheduler applied.
 */
package journeys

class DistinctJourneysStreamImpl(
    private val journeysResource: BelbeRexResource
) : DistinctJourneysStream {

    override fun getStream() = journeysResource.getDistinctJourneysStream()
}
