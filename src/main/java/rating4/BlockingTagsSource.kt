/*
 * Contract whose single execute call emits a BenefitsGrid stream.
 */
package rating4

import io.reactivex.Observable

interface BlockingTagsSource {

    fun execute(): Observable<BenefitsGrid>
}
