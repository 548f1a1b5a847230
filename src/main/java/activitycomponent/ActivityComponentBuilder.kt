package activitycomponent

/** The per-activity graph builder under the name these screens import. */
typealias ActivityComponentBuilder = activityinjection.ActivityComponentBuilder
