package frontendevents

/**
 * The messaging front-end events, as the proactive-messaging coordinator is given them. It uses
 * nothing of them beyond the type.
 */
interface FrontendEventsRepository
