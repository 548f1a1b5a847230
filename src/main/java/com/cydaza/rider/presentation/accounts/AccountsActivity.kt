/*
 * Shows accounts in a vertical list and forwards account taps, back presses and toolbar actions to
 * the injected presenter. The presenter reports back through showAccounts and the per-account
 * loading calls, which all go to the adapter.
 */
package com.cydaza.rider.presentation.accounts

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.pedrogomez.renderers.RendererBuilder as f_2

import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as Injected
import com.cydaza.rider.presentation.base.BaseActivity

import kotlinx.android.synthetic.main.activity_accounts.*

import javax.inject.Inject

class AccountsActivity : BaseActivity(), AccountsView {

    override val layoutRes = R.layout.activity_accounts
    override val activityModule = AccountsActivityModule(this)
    private lateinit var adapter: AccountsAdapter

    @Inject
    @Injected
    lateinit var presenter: AccountsPresenter

    override fun setupViews() {
        super.setupViews()
        setRecyclerView()
        setupToolbar()
    }

    /**
     * The tap callback reads presenter only when a row is tapped, passing the tapped item on to
     * onAccountSelected.
     */
    private fun createAdapter(): AccountsAdapter {
        val rendererBuilder = f_2<AccountUI>()
            .bind(AccountUI::class.java, AccountRenderBinder { presenter.onAccountSelected(it) })
        return AccountsAdapter(rendererBuilder)
    }

    private fun setRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // adapter is lateinit, so showAccounts or the loading calls would throw if they ran before
        // this assignment.
        adapter = createAdapter()
        recyclerView.adapter = adapter
    }

    override fun showAccounts(accounts: List<AccountUI>) {
        adapter.a(accounts)
    }

    /**
     * Loading is shown per account id, but hideItemLoading takes no id.
     */
    override fun showItemLoading(accountId: String) {
        adapter.showLoading(accountId)
    }

    override fun hideItemLoading() {
        adapter.hideLoading()
    }

    private fun setupToolbar() {
        plainToolbar.setOnBackPressedListener { presenter.onBackPressed() }
        plainToolbar.showBackButton()
        plainToolbar.setOnActionClickListener { presenter.onToolbarActionClicked() }
        plainToolbar.showActionButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields such as presenter are set
        // before the base activity's onCreate runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
