/*
 * Contract deciding whether the KTU experience is shown.
 */
package renvilin

interface ShouldShowKtuExperienceUseCase {
    fun execute(): Boolean
}
