package mn

/** ActivityComponent under the name the screens importing it from here use. */
typealias ActivityComponent = activityinjection.ActivityComponent
