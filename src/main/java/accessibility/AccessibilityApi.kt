package accessibility

/** AccessibilityApi under the name the screens importing it from here use. */
typealias AccessibilityApi = app.accessibility.AccessibilityApi
