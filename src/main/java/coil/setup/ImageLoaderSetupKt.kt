/*
 * Wires up the image loader's components. One builder extension registers fixed fetchers and
 * keyers by input type. A second one can also add fetcher and mapper factories found through
 * ServiceLoaderComponentRegistry, sorted by the two private comparators. Two functions build the
 * coroutine scope for loader work. Both builder extensions return the builder, so they can be
 * chained.
 */
package coil.setup

import app.cache.keys.FileKeyer
import app.cache.keys.StringKeyer
import app.comparisons.compareNullable
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.Logger
import coil3.util.MapperServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import coil3.util.log
import fetch.ByteArrayFetcher
import fetch2.FileFetcher
import fetch2.UriFetcher
import fetch2.PathFetcher
import fetch2.StringFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okio.Path

/**
 * Each add returns the builder so the calls chain; ImageUri gets two keyers and two fetchers,
 * added in the order written.
 */
internal fun ComponentRegistry.Builder.registerDefaultComponents(): ComponentRegistry.Builder =
    add(StringFetcher(), String::class)
        .add(PathFetcher(), Path::class)
        .add(FileKeyer(), ImageUri::class)
        .add(StringKeyer(), ImageUri::class)
        .add(FileFetcher.Factory(), ImageUri::class)
        .add(ByteArrayFetcher.Factory(), ByteArray::class)
        .add(UriFetcher.Factory(), ImageUri::class)

internal fun ComponentRegistry.Builder.registerOptionalServices(
    options: ImageLoaderImpl.Options,
): ComponentRegistry.Builder = apply {
    // When serviceLoaderEnabled(options) is false, the builder comes back unchanged.
    if (serviceLoaderEnabled(options)) {
        fetcherFactories {
            ServiceLoaderComponentRegistry.fetchers()
                .sortedWith(ServiceComparator())
                .mapNotNull { loader ->
                    loader as FetcherServiceLoaderTarget<Any>
                    // A target whose factory() is null is dropped before type() is even called;
                    // one with a factory but a null type() is dropped as well.
                    loader.factory()?.to(loader.type() ?: return@mapNotNull null)
                }
        }
        mapperFactories {
            ServiceLoaderComponentRegistry.mappers()
                .sortedWith(FactoryComparator())
                .mapNotNull { loader -> loader.factory() }
        }
    }
}

internal fun createLoaderScope(logger: Logger?): CoroutineScope {
    // SupervisorJob keeps one failing child from cancelling its siblings or the scope; the handler
    // logs uncaught failures, or drops them silently when logger is null.
    val job = SupervisorJob()
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger?.log("RealImageLoader", throwable)
    }
    return CoroutineScope(job + exceptionHandler)
}

/**
 * Each call builds a new, independent scope.
 */
internal fun loaderScope(logger: Logger?): CoroutineScope = createLoaderScope(logger)

/**
 * Sorts targets by descending priority.
 */
private class ServiceComparator : Comparator<FetcherServiceLoaderTarget<*>> {

    override fun compare(o: FetcherServiceLoaderTarget<*>, o1: FetcherServiceLoaderTarget<*>): Int {
        // The arguments are passed swapped, so the order is the reverse of compareNullable's own.
        return compareNullable(o1.priority(), o.priority())
    }
}

/**
 * Sorts targets by descending priority.
 */
private class FactoryComparator : Comparator<MapperServiceLoaderTarget> {

    override fun compare(o: MapperServiceLoaderTarget, o1: MapperServiceLoaderTarget): Int {
        // Same swapped-argument ordering as ServiceComparator, applied to mapper targets.
        return compareNullable(o1.priority(), o.priority())
    }
}
