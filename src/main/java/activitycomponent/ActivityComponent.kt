package activitycomponent

/** The per-activity graph under the name these screens import. */
typealias ActivityComponent = activityinjection.ActivityComponent
