package wallet2

/**
 * The wallet screen as a view: IxdeNiaViewState is saved under this class for the wallet to read
 * when it opens.
 */
interface WalletScreenState
