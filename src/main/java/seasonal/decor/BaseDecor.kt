package seasonal.decor

import android.graphics.Bitmap
import game.sprites.BitmapSprite

/**
 * Base class for all seasonal decorative elements.
 */
abstract class BaseDecor(
    bitmap: Bitmap,
    x: Float,
    y: Float
) : BitmapSprite(bitmap, x, y)
