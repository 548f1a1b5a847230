/*
 * Resolves an Android asset reference to a bare asset name and an android_asset URI, and tests
 * whether the asset can be opened.
 */
package app.resources2

import android.content.res.Resources
import app.logging.Logger
import java.io.IOException
import java.io.InputStream

internal class AssetFile(nameOrPath: String) {
  private val assetName: String
  val assetUri: String

  init {
    if (nameOrPath.contains("file:///android_asset/")) {
      assetName = nameOrPath.replace("file:///android_asset/", "")
      assetUri = nameOrPath
    } else {
      assetName = nameOrPath
      assetUri = "file:///android_asset/$nameOrPath"
    }
  }

  /**
   * Returns false only when opening throws IOException; a failed close is logged, but the method
   * still returns true.
   */
  fun exists(resources: Resources): Boolean {
    var inputStream: InputStream? = null
    try {
      val assets = resources.assets
      inputStream = assets.open(assetName)
    } catch (e: IOException) {
      Logger.warn(AssetFile::class.simpleName, "Could not find resource by name \"%s\".", assetName)
      return false
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close()
        } catch (e: IOException) {
          Logger.error(AssetFile::class.simpleName, e)
        }

      }
    }
    return true
  }
}
