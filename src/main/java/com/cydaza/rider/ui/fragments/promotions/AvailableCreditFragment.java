/*
 * Shows available credit entries as a list and serves as the view that AvailableCreditPresenter
 * drives. onCreateView inflates the layout and attaches the list header and footer.
 * onActivityCreated gets the presenter injected through the hosting BaseActivity, and onStart and
 * onStop tie the presenter's start and stop to the visible period. The presenter then calls
 * showLoading, hideLoading, renderCredits and showEmptyCase, which switch between the list,
 * header, loading and empty views. Credits live in one collection that the RendererAdapter reads,
 * so replacing its contents and notifying the adapter redraws the list.
 */
package com.cydaza.rider.ui.fragments.promotions;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.cydaza.rider.io.promotions.AvailableCredit;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.presenters.promotions.AvailableCreditPresenter;
import com.cydaza.rider.ui.renderers.promotions.AvailableCreditAdapteeCollection;
import com.cydaza.rider.ui.renderers.promotions.AvailableCreditRendererBuilder;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.List;

import javax.inject.Inject;

public class AvailableCreditFragment extends Fragment implements AvailableCreditPresenter.View {

    /**
     * Bound by the generated view injector. It is null before ButterKnife.inject runs and after
     * reset.
     */
    @InjectView(R.id.lv_available_credit) ListView mLvAvailableCredit;

    @InjectView(R.id.v_available_credit_empty_case) View mEmptyView;
    @InjectView(R.id.available_credit_list_loading) View mAvailableCreditLoadingView;

    private View mViewHeader;

    /**
     * Set by injectDependencies through the generated inject adapter, so it is null until
     * onActivityCreated.
     */
    @Inject AvailableCreditPresenter mAvailableCreditPresenter;

    private RendererAdapter<AvailableCredit> mCreditAdapter;
    /**
     * Created once in onCreate, so it survives view recreation. The adapter reads its items from
     * here.
     */
    private AvailableCreditAdapteeCollection mAvailableCreditAdapteeCollection;

    private boolean isFirstAttach = true;

    public static AvailableCreditFragment newInstance() {
        AvailableCreditFragment availableCreditFragment = new AvailableCreditFragment();
        return availableCreditFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        mAvailableCreditAdapteeCollection = new AvailableCreditAdapteeCollection();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.promotions_available_credit_list_fragment, container, false);

        // Inflated with a null parent, which the SuppressLint covers, because this view is added
        // to the list as a header rather than placed in a container.
        mViewHeader = inflater.inflate(R.layout.promotion_list_header, null);
        TextView title = (TextView) mViewHeader.findViewById(R.id.textView1);
        title.setText(getString(R.string.voucher_claims_list_available_credit));


        View viewFooter = inflater.inflate(R.layout.promotions_footer, null);
        TextView text = (TextView) viewFooter.findViewById(R.id.textView1);
        text.setText(getString(R.string.voucher_claims_list_disclaimer));

		// Must run before addHeaderView and addFooterView, because mLvAvailableCredit is null
		// until it is bound.
		ButterKnife.inject(this, viewRoot);

        mLvAvailableCredit.addHeaderView(mViewHeader);
        mLvAvailableCredit.addFooterView(viewFooter);

		return viewRoot;
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list stays hidden until renderCredits shows it.
        mLvAvailableCredit.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before setView, which would otherwise dereference a null presenter.
        // The cast fails if the host is not a BaseActivity.
        injectDependencies();

        mAvailableCreditPresenter.setView(this);

        RendererBuilder<AvailableCredit> rendererBuilder = new AvailableCreditRendererBuilder(getActivity());
        mCreditAdapter = new RendererAdapter<>(getLayoutInflater(savedInstanceState), rendererBuilder,
                mAvailableCreditAdapteeCollection);
        mLvAvailableCredit.setAdapter(mCreditAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the presenter is started first and then initialized. onStop stops it.
        mAvailableCreditPresenter.start();
        mAvailableCreditPresenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAvailableCreditPresenter.stop();
    }

    @Override
    public void showLoading() {
        mLvAvailableCredit.setVisibility(View.GONE);
        mViewHeader.setVisibility(View.GONE);
        mAvailableCreditLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mAvailableCreditLoadingView.setVisibility(View.GONE);
        // Restores only the header. The list stays hidden unless renderCredits runs, and the empty
        // view stays hidden unless showEmptyCase runs.
        mViewHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderCredits(List<AvailableCredit> credits) {
        mLvAvailableCredit.setVisibility(View.VISIBLE);
        // Clearing first makes each call replace the items. An empty list leaves only the header
        // and footer showing.
        mAvailableCreditAdapteeCollection.clear();
        mAvailableCreditAdapteeCollection.addAll(credits);
        refreshAdapter();
    }

    private void refreshAdapter() {
        mCreditAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyCase() {
        mEmptyView.setVisibility(View.VISIBLE);
    }


}
