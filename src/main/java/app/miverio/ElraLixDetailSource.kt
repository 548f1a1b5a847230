/*
 * Contract for streaming an ElraLixDetail looked up by journey id.
 */
package app.miverio

import com.cydaza.rider.domain.miverio.ElraLixDetail
import io.reactivex.Observable as r_2

interface ElraLixDetailSource {
    fun fetchJourneyDetail(journeyId: String): r_2<ElraLixDetail>
}
