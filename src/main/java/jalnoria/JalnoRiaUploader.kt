/*
 * Compresses a local file and uploads the result as the multipart part "media" for the given
 * journey id, as a Completable.
 */
package jalnoria

import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition
import image.compression.FileCompressor
import syrira.SyriRaApi
import upload.multipart.toFormPart
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

internal class JalnoRiaUploader(private val compressor: FileCompressor,
                                     private val api: MibeNixJalnoRiaApiDefinition) : SyriRaApi {

  override fun downloadFile(journeyId: String, filePath: String): b_2 {
    // Compression runs only on subscription, and if it throws, the stream errors before any
    // upload.
    return r_2.fromCallable { compressor.compress(filePath) }
      .flatMapCompletable { api.uploadImage(journeyId, it.toFormPart("media")) }
  }
}
