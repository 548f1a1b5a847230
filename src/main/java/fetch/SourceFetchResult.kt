package fetch

import decode.DataSource
import app.imageloader.ImageSource

/** The result of a [Fetcher] that returns an [ImageSource] as the result image. */
internal data class SourceFetchResult constructor(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
