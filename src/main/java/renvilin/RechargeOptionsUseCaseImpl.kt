package renvilin

import app.balance.RechargeData
import wl0.r_2

internal class RechargeOptionsUseCaseImpl(
    private val ixdeNiaResource: IxdeNiaResource
) : RechargeOptionsUseCase {
    /**
     * No schedulers are applied, unlike the history and receipt repositories.
     */
    override fun execute(): r_2<RechargeData> = ixdeNiaResource.getRechargeOptions()
}
