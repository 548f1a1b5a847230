package common

import androidx.activity.ComponentActivity
import app.imageloader.enableEdgeToEdgeLight as enableEdgeToEdgeLightBars

/**
 * Draws behind transparent system bars with the light bar style (app.imageloader).
 */
fun ComponentActivity.enableEdgeToEdgeLight() = enableEdgeToEdgeLightBars()

@JvmName("enableEdgeToEdgeLightOn")
fun enableEdgeToEdgeLight(activity: ComponentActivity) = activity.enableEdgeToEdgeLightBars()
