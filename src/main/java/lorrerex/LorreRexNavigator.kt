/*
 * Abstracts where the screen goes when permission is denied.
 */
package lorrerex

interface LorreRexNavigator {
    fun navigate()
}
