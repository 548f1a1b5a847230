package analytics.impl

/**
 * An event payload as it goes over the wire in CydazaAnalyticsEventApiModel.data; Gson writes its
 * fields.
 */
interface ApiModel
