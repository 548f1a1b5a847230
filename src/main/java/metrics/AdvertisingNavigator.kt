package metrics

/**
 * Body of the app metrics request: the batch of metrics, in the order they were recorded.
 */
class AdvertisingNavigator(val metrics: List<Metric>)
