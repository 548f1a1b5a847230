package app.help2

/**
 * Builds the URL of a page of the in-app help centre.
 */
interface DestinationUrlBuilder {

    fun buildUrl(
        destination: Destination,
        params: List<QueryParam> = emptyList(),
        source: RequestSource = RequestSource.AppRequestSource
    ): String

    operator fun invoke(parameters: Destination): String = buildUrl(parameters)
}
