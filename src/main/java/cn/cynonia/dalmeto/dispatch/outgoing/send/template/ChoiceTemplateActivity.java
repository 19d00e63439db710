/*
 * Shows a paged, pull-to-refresh list of templates the user can tick, then returns the ticked ids
 * to the caller. initView injects the preselected choiceTemplates, builds the presenter and
 * adapter, and requests page 1. The presenter answers through updateUI on success or
 * disableRefresh on error. page, loading and templates are shared by the scroll listener, the
 * refresh listener and updateUI. templates is the same list object the adapter shows, so it is
 * changed in place and the adapter is then notified. Tapping the title's right text puts the
 * adapter's selected ids into the result and finishes.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.template;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.ActChoiceTemplateBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-send-outgoing-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ActChoiceTemplateBinding choiceTemplateBinding;

    /**
     * status is assigned only here, so the refresh listener below sees STATUS_INIT and always
     * reloads page 1.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    private int status = STATUS_INIT;

    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    /**
     * The last page requested. Refresh resets it to 1 and load-more increments it before asking.
     * updateUI reads it to choose between replacing and appending rows.
     */
    private int page = 1; // Page numbers.

    /**
     * The adapter is handed this exact instance, so it must be mutated rather than reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>(); // Templates.

    private ChoiceTemplateAdapter adapter;
    private boolean loading = false; // Whether a load-more request is pending or the last page was reached.

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Must run before the adapter is created below, since the adapter copies choiceTemplates
        // in its constructor. A null extra just means nothing is preselected.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);

        // Show title/right text.
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        // The presenter calls back into this activity through the View interface: updateUI on
        // success and disableRefresh on error.
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        // RecyclerView loading more;
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);

        // Set adapter.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        // The adapter keeps templates by reference and copies choiceTemplates, whose ids seed its
        // selection.
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);

        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        // SwipeRefreshLayout.
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Resetting page to 1 makes updateUI replace the rows instead of appending
                    // them to the old ones.
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);  // Disable refreshing.
                }
            }
        });

        // The first load. Its response replaces the empty list because page is still 1.
        choiceTemplatePresenter.getTemplates(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {

        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_title_right:
                // The list includes preselected ids the user has not unticked, so it can be
                // non-empty before any tap.
                List<Integer> choiceIds = adapter.getChoiceIds();
                // The warning appears only when rows exist and none are chosen. An empty list lets
                // the screen finish with an empty id list.
                if (templates.size() > 0 && choiceIds.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                } else { // Compeleted to select template for order.
                    Intent purchaseIntent = new Intent();
                    // The cast holds because the adapter creates choiceIds as an ArrayList.
                    purchaseIntent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                    setResult(RESULT_OK, purchaseIntent);
                    finish();
                }

                break;
        }
    }

    /**
     * Scroll listener in order to load more templates.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Fires when scrolling down with the last item on screen. For example, 4 visible
            // children starting at position 6 gives 10, which is at least the 10 items. The
            // loading flag blocks repeat triggers until the response arrives.
            if (dy > 0 && !loading
                    && (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {

                // The next page is requested after 500 ms. loading is cleared in updateUI once
                // the response brings more rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loading footer goes in first. setFooterView reports an insertion
                        // only when no footer was present, so later calls just swap the view.
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        ++page;
                        choiceTemplatePresenter.getTemplates(page);
                    }
                }, 500L);

                // Set at once rather than inside the delayed task, so further scroll events in the
                // next 500 ms do not queue duplicate requests.
                loading = true;
            }
        }
    };

    /**
     * Page 1 replaces the rows and later pages append. A null or empty first page clears them; a
     * null or empty later page after rows are shown swaps in the "no more" footer.
     */
    @Override
    public void updateUI(TemplateBean templateBean) {

        // The spinner is stopped on every successful response, whether it came from a refresh or
        // from load-more.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);  // Disable refreshing.

        if (templateBean.rows != null && templateBean.rows.size() > 0) {

            if (page == 1) {
                templates.clear();
            }

            templates.addAll(templateBean.rows);
            // Only a response that brought rows clears loading and re-enables load-more.
            loading = false;

        } else if (page == 1) {
            // An empty first page leaves the list empty, so the empty view set in initView is
            // shown.
            templates.clear();
        } else {
            if(templates.size() > 0) {
                // The loading footer is removed first so that setFooterView sees no footer and
                // reports the no-more footer as an insertion.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                // Keeping loading true stops further page requests until a refreshed first page
                // with rows clears it.
                loading = true;
            }
        }

        // A full rebind is used because rows were cleared or appended in place without range
        // notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // On failure the spinner stops and loading is cleared, so the next scroll to the end can
        // request a page again.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }
}
