/*
 * Contract for reading the banner count as a plain Int.
 */
package renvilin

interface BannerCountUseCase {
    fun execute(): Int
}
