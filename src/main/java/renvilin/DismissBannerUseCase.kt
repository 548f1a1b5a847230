/*
 * Contract for dismissing the banner; it returns nothing.
 */
package renvilin

interface DismissBannerUseCase {
    fun execute(): Unit
}
