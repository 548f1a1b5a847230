/*
 * Holds one histogram sample: name, value, unit, description, string attributes and the bucket
 * bounds to record it into. Unit defaults to milliseconds, attributes default to empty, and bounds
 * default to DEFAULT_BUCKETS. The getters return exactly the constructor values, and the class is
 * open so subclasses can fix them.
 */
package app.tracing2

import app.timeunit.Representable
import app.timeunit.TimeUnit2

open class HistogramMetric(
    private val name: String,
    private val value: Double,
    private val unit: Representable = TimeUnit2.MILLISECONDS,
    private val description: String,
    private val attributes: Map<String, String> = mapOf(),
    private val bucketDistribution: List<Double> = DEFAULT_BUCKETS,
) {
    companion object {
        /**
         * Ascending bounds from 500 to 10000, denser between 1000 and 3000. They apply only when
         * passed explicitly as bucketDistribution.
         */
        val LATENCY_BUCKETS = listOf(500.0, 800.0, 1000.0, 1250.0, 1500.0, 2000.0, 2500.0, 3000.0, 4000.0, 5000.0, 7000.0, 10000.0)
        /**
         * Ascending bounds from 25 to 10000, used whenever no bucketDistribution is given.
         */
        val DEFAULT_BUCKETS = listOf(25.0, 50.0, 100.0, 250.0, 500.0, 1000.0, 2500.0, 5000.0, 10000.0)
    }

    fun getAttributes(): Map<String, String> = attributes

    fun getBucketBounds(): List<Double> = bucketDistribution

    fun getDescription(): String = description

    fun getMetricName(): String = name

    fun getUnit(): Representable = unit

    fun getValue(): Double = value
}
