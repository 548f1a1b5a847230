/*
 * Wraps an AccessibilityDataSource so that it can be passed wherever an Argument is expected.
 */
package app.accessibility

class AccessibilityDataSourceHolder(val accessibilityDataSource: AccessibilityDataSource) :
    Argument
