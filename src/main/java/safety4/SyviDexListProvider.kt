/*
 * Supplies the full list of items to show, as one Single.
 */
package safety4

import io.reactivex.Single as a0_2

interface SyviDexListProvider {

    operator fun invoke(): a0_2<List<SyviDexItem>>
}
