/*
 * Completable-based contract for downloading a journey's file to a given path.
 */
package syrira

import io.reactivex.Completable as b_2

interface SyriRaApi {

    fun downloadFile(journeyId: String, filePath: String): b_2
}
