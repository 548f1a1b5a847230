/*
 * Returns IxdeNiaResource's options stream as is; unlike the repositories, it applies no
 * schedulers.
 */
package renvilin

import app.balance.RechargeData
import io.reactivex.Observable as r_2

internal class RechargeOptionsUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource
) : RechargeOptionsUseCase {
    override fun execute(): r_2<RechargeData> = ixdeNiaResource.getRechargeOptions()
}
