package syrira

import io.reactivex.Completable as b_2

/**
 * Contract that callers use to fetch a journey file, kept separate from SyriRaApi.
 */
interface SyriRaGateway {
    fun downloadFile(journeyId: String, filePath: String): b_2
}
