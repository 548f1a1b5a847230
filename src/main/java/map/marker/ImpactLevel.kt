/*
 * Named impact weights, running from None at 0 up to Critical at 50.
 */
package map.marker

enum class ImpactLevel(val impact: Int) {
    None(0),
    Low(10),
    Medium(20),
    High(30),
    Critical(50)
}
