package news

import com.braze.Braze
import menu3.PositionSupplier

/**
 * The number of news (Braze content cards) the user has not seen yet, as Braze last synced them.
 */
class BrazePositionSupplier(private val braze: Braze) : PositionSupplier {

    override fun invoke(): Int = braze.getContentCardUnviewedCount()
}
