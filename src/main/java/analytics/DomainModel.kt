package analytics

/**
 * The payload an analytics event carries (see AnalyticsEvent.data); each api model maps the one
 * payload type it accepts.
 */
interface DomainModel
