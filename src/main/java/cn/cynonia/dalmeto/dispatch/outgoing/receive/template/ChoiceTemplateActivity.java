/*
 * Screen that lists style rows for one objectId, page by page, and lets the user tick rows, then
 * returns the ticked ids to its caller. initView injects the routed extras, builds the adapter
 * over the templates list and the preselected rows, and requests page 1 through the presenter. The
 * presenter answers with updateUI on success or disableRefresh on error. Pull-to-refresh restarts
 * at page 1, and scrolling to the end posts a delayed request for the next page. The loading flag
 * keeps those requests to one at a time. The title-right click puts the ticked ids into the result
 * Intent and finishes.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive.template;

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

@Route(path = "/shell/dispatch-receive-outgoing-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;

    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    @Autowired
    int objectId;

    private int status = STATUS_INIT;
    /**
     * Number of the last requested page, starting at 1. The scroll loader increments it before
     * sending, and a refresh sets it back to 1.
     */
    private int page = 1;

    /**
     * Owned here and shared with the adapter by reference, so updateUI edits it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ChoiceTemplateAdapter adapter;


    /**
     * Set as soon as a delayed page load is posted, so that further scroll events during the delay
     * and the request do not post another one. Stays set once the last page has been reached.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first: it fills objectId and choiceTemplates, which the adapter constructor and
        // the first request below both read.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.choice_template));

        //完成
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter copies the preselected rows and their ids once, here, so later changes to
        // choiceTemplates are not seen by it.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        //刷新
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // A refresh always restarts from page 1, so updateUI will replace the list
                    // rather than append to it.
                    page = 1;
                    choiceTemplatePresenter.getTemplates(objectId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        choiceTemplatePresenter.getTemplates(objectId, page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) { //完成
            // This is the adapter's live id list, not a copy, holding the preselected ids plus
            // every toggle since.
            List<Integer> ids = adapter.getChoiceIds();
            // When no rows are shown the user may finish with an empty selection; with rows shown,
            // at least one id must be ticked.
            if (templates.size() > 0 && ids.size() == 0) {
                CustomToast.showTopWarning("请选择款式");
                return;
            }
            Intent intent = new Intent();
            // The cast holds because the adapter creates choiceIds as an ArrayList and returns
            // that same list.
            intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) ids);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void updateUI(TemplateBean info) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        // Page 1 replaces the list and later pages append to it. An empty page with rows already
        // shown swaps the footer for the "no more" view, while an empty first page clears the
        // list so the empty view shows.
        if (info.rows != null && info.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(info.rows);
            // Clearing the flag lets the scroll listener request the next page again.
            loading = false;
        } else if (page == 1) {
            templates.clear();
        } else {
            if (templates.size() > 0) {
                // The loading footer is dropped first, so that setFooterView finds no footer and
                // reports an insertion for the "no more" view instead of silently replacing it.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        // Clearing the flag lets a later scroll send another request after a failed one.
        loading = false;
    }

    // 滑动到底部时延迟加载下一页
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires only on a downward scroll once the visible children reach the last item. For
            // example, with 10 items, first visible index 6 and 4 children, 4 + 6 >= 10 triggers a
            // load.
            if (dy > 0 && !loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {

                // The request waits 500 ms. The no-argument Handler binds to the looper of the
                // calling thread, which is the UI thread here because onScrolled runs on it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a footer is already set, this replaces the view without a notify;
                        // only a first footer is reported as an insertion.
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        //请求数据
                        choiceTemplatePresenter.getTemplates(objectId, ++page);
                    }
                }, 500);
                loading = true;
            }
        }
    };
}
