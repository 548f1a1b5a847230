/*
 * Fixed integer weights that rules return, from None 0 to Critical 50.
 */
package app.map.overlay2

sealed class Impact(val impact: Int) {
    class Critical : Impact(50)
    class Minor : Impact(10)
    class Low : Impact(20)
    class Medium : Impact(30)
    class None : Impact(0)
}
