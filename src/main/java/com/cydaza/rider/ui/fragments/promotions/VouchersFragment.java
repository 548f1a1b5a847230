/*
 * Shows the active vouchers as a list and serves as the view that VouchersPresenter drives.
 * onCreateView binds the views and attaches the list header and footer. onActivityCreated injects
 * the presenter through the hosting BaseActivity, and the matching lifecycle callbacks pass start,
 * resume, pause and stop on to it. The presenter's callbacks switch between the loading view, the
 * list and the empty view. renderVoucherCollection replaces the items in the collection the
 * RendererAdapter reads, then notifies the adapter.
 */
package com.cydaza.rider.ui.fragments.promotions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cydaza.rider.R;
import com.cydaza.rider.io.promotions.Voucher;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.presenters.promotions.VouchersPresenter;
import com.cydaza.rider.ui.renderers.promotions.VoucherAdapteeCollection;
import com.cydaza.rider.ui.renderers.promotions.VoucherRendererBuilder;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.List;

import javax.inject.Inject;

public class VouchersFragment extends Fragment implements VouchersPresenter.View {

    @InjectView(R.id.vouchers_list_loading) View mActiveDiscountsLoadingView;
    @InjectView(R.id.lv_active_vouchers) ListView mLvActiveDiscounts;
    @InjectView(R.id.v_vouchers_empty_case) View mEmptyView;

    /**
     * Set in onCreateView. The header and footer stay attached to the list for the life of the
     * view.
     */
    View mViewHeader;
    View mViewFooter;

    /**
     * Created in onCreate, so it outlives each view and keeps its items until the next render
     * replaces them.
     */
    private VoucherAdapteeCollection mVoucherAdapteeCollection;
    private RendererAdapter<Voucher> mDiscountsAdapter;

    @Inject VouchersPresenter mVouchersPresenter;

    /**
     * Used to construct a new instance of this fragment
     */
    public static VouchersFragment newInstance() {
        return new VouchersFragment();
    }

    /**
     * Inject the dependencies required in this view using Dagger
     */
    private void injectDependencies() {
        ((BaseActivity) getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVoucherAdapteeCollection = new VoucherAdapteeCollection();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.promotions_discounts_list_fragment, container, false);

        // The null parent is deliberate, as the SuppressLint notes, because the view is added to
        // the list as a header instead.
        mViewHeader = inflater.inflate(R.layout.promotion_list_header, null);
        TextView title = (TextView) mViewHeader.findViewById(R.id.textView1);
        title.setText(getString(R.string.voucher_claims_list_active_discounts));

        mViewFooter = inflater.inflate(R.layout.promotions_footer, null);
        TextView text = (TextView) mViewFooter.findViewById(R.id.textView1);
        text.setText(getString(R.string.voucher_claims_list_disclaimer));

        // Binds the list before addHeaderView and addFooterView use it. Both also run before
        // onActivityCreated calls setAdapter.
        ButterKnife.inject(this, viewRoot);

        mLvActiveDiscounts.addHeaderView(mViewHeader);
        mLvActiveDiscounts.addFooterView(mViewFooter);

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list stays hidden until renderVoucherCollection shows it.
        mLvActiveDiscounts.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RendererBuilder<Voucher> rendererBuilder = new VoucherRendererBuilder(getActivity());

        // setView needs the injected presenter, so injectDependencies must come before it. Only
        // the renderer builder is created before injection.
        injectDependencies();
        mVouchersPresenter.setView(this);

        mDiscountsAdapter = new RendererAdapter<>(getLayoutInflater(savedInstanceState), rendererBuilder,
                mVoucherAdapteeCollection);
        
        mLvActiveDiscounts.setAdapter(mDiscountsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the presenter is started first and then initialized. Resume, pause and
        // stop are forwarded below in the order the lifecycle runs them.
        mVouchersPresenter.start();
        mVouchersPresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVouchersPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVouchersPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mVouchersPresenter.stop();
    }

    @Override
    public void showLoading() {
        // The header and footer sit inside the list, so hiding the list hides them too.
        mActiveDiscountsLoadingView.setVisibility(View.VISIBLE);
        mLvActiveDiscounts.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Shows nothing else. The list or the empty view appears only when the presenter calls
        // renderVoucherCollection or showEmptyCase.
        mActiveDiscountsLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void renderVoucherCollection(List<Voucher> vouchers) {
        mLvActiveDiscounts.setVisibility(View.VISIBLE);
        // Clearing first makes each call a full replacement. The adapter sees the change only
        // after refreshAdapter.
        mVoucherAdapteeCollection.clear();
        mVoucherAdapteeCollection.addAll(vouchers);
        refreshAdapter();
    }

    @Override
    public void showEmptyCase() {
        // Leaves the list's visibility unchanged and relies on showLoading having hidden it.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void refreshAdapter() {
        mDiscountsAdapter.notifyDataSetChanged();
    }


}
