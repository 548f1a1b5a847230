/*
 * Activity-result contract that lets the user get an image either by taking a photo into a
 * caller-supplied Uri or by picking existing content. createIntent builds a chooser and remembers
 * the Uri. parseResult later returns the picked content's Uri or, if there is none, the remembered
 * one, so both calls must go to the same instance.
 */
package app.web

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import android.content.pm.ResolveInfo

internal class ImagePickerContract(@StringRes private val titleResource: Int) :
    ActivityResultContract<Uri, Uri?>() {

    /**
     * Holds the camera output Uri from createIntent until parseResult; it lives only in this
     * object.
     */
    private var pendingUri: Uri? = null

    /** Create an intent to open all image chooser dialogs */
    fun buildChooserIntent(context: Context, input: Uri): Intent {
        pendingUri = input
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, input)

        val selectForWebViewIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }

        val intentList = mutableListOf<ResolveInfo>()
        val cameraIntents = mutableListOf<Intent>()
        val packageManager = context.packageManager

        // Each activity that can capture an image gets its own copy of the capture intent pinned
        // to that component, so the chooser can list it directly.
        packageManager.queryIntentActivities(takePictureIntent, 0).forEach { info ->
            val cameraIntent = Intent(takePictureIntent)
            cameraIntent.component = info.activityInfo.let { ComponentName(it.packageName, it.name) }
            cameraIntents.add(cameraIntent)
            intentList.add(info)
        }

        packageManager.queryIntentActivities(selectForWebViewIntent, 0).forEach { info ->
            val selectIntent = Intent(selectForWebViewIntent)
            selectIntent.component = info.activityInfo.let { ComponentName(it.packageName, it.name) }
            cameraIntents.add(selectIntent)
            intentList.add(info)
        }

        // The chooser's main target is the content picker, and the pinned intents from both
        // queries are added as extra initial entries; with no matching apps those lists are empty.
        return Intent.createChooser(
            selectForWebViewIntent,
            context.getString(titleResource)
        ).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
        }
    }

    override fun createIntent(context: Context, input: Uri): Intent =
            buildChooserIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null

        return when {
            // A result carrying a data Uri, as from a content picker, wins. Without one, as from a
            // camera writing to EXTRA_OUTPUT, the earlier input Uri is returned.
            intent?.data != null -> intent.data
            else -> pendingUri
        }
    }
}
