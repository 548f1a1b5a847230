package activityinjector

/** ActivityComponentBuilder under the name the screens importing it from here use. */
typealias ActivityComponentBuilder = activityinjection.ActivityComponentBuilder
