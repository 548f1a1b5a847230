/*
 * Shows an empty-state screen whose collapsing toolbar's left icon goes back and whose floating
 * button clicks are passed to the presenter. Injection in onCreate uses the module built from this
 * activity.
 */
package com.cydaza.rider.presentation.mirator

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.inject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_trusted_contact_empty.*

class MiraTorEmptyActivity : BaseActivity(), MiraTorEmptyView {

    @Inject2
    @Inject
    lateinit var presenter: MiraTorEmptyPresenter

    override val activityModule = MiraTorEmptyActivityModule(this)

    override val layoutRes: Int
        get() = R.layout.activity_trusted_contact_empty

    override fun setupViews() {
        super.setupViews()
        collapsingLayout.setOnLeftIconListener { onBackPressed() }

        floatingButton.setOnClickListener {
            presenter.onFloatingButtonClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter and module-provided objects exist
        // before the base class's creation logic runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }
}
