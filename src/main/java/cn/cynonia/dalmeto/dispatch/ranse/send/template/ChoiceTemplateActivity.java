/*
 * Lets the user pick templates from a paged list loaded through ChoiceTemplatePresenter, filter
 * them by style number, and return the checked ids as the activity result. initView builds the
 * list, requests page 1 and wires up pull-to-refresh, scroll-to-load-more and search; the
 * presenter answers through updateUI or disableRefresh. The scroll listener, the refresh handler
 * and those two callbacks share page and loading. templates holds every loaded row, and search
 * rebuilds searchTemplates, the list the adapter shows, from it after each change. Clicks pass
 * through SingleClickAspect before onClick_aroundBody0 acts on them.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.template;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-send-ranse-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Gates pull-to-refresh: a refresh reloads only while this is STATUS_INIT or STATUS_COMPLETED.
     */
    private  int status = 0;
    private static final int STATUS_COMPLETED = 3;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;

    /**
     * Static join point for onClick, built once in ajc$preClinit and passed to Factory.makeJP on
     * each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Page number of the latest request, starting at 1. A scroll to the bottom increments it, a
     * refresh resets it to 1, and disableRefresh steps it back after a failed load-more.
     */
    private int page = 1;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    /**
     * Every row loaded so far, across all pages; an answer for page 1 replaces the whole list.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * True while a load-more is pending, or after the last page has been reached. Either way it
     * stops scrolling from asking for more.
     */
    private boolean loading = false;
    /**
     * The same list object the adapter displays, so search edits it in place instead of replacing
     * it.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    private String searchKey = "";

    /**
     * Filled by ARouter.inject in initView, which has to happen before the adapter is built from
     * it.
     */
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    private ChoiceTemplateAdapter adapter;

    static {
        ajc$preClinit();
    }

    /**
     * Registers onClick(View) as a method-execution join point signature for the click aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.ranse.send.template.ChoiceTemplateActivity", "android.view.View", "v", "",
                        "void"), 145);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Must run first so that choiceTemplates is set before the adapter reads it below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_choice_template);
        // Binds the layout that addMiddleView has just inflated into middleView, so the order of
        // these two calls matters.
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);

        // The adapter keeps a reference to searchTemplates, so later search() edits show up after
        // a notify.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);

        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Restarts from page 1 only when status allows it. Otherwise it just stops the
                // spinner the gesture started.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        // Initial load; page is still 1 here.
        choiceTemplatePresenter.getTemplates(page);

        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed before filtering, so "  A1 " filters the same as "A1".
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });

    }

    /**
     * Rebuilds searchTemplates from templates. An empty key copies every row. Otherwise it keeps
     * rows whose styleno contains the key as a case-sensitive substring and skips rows with a null
     * styleno. For example, the key "A1" keeps "A12" and "BA1" but drops "a12". The whole list is
     * then redrawn.
     */
    private void search() {
        searchTemplates.clear();
        if(searchKey.isEmpty()){
            searchTemplates.addAll(templates);
        }else{
            for (TemplateBean.RowsBean bean : templates) {
                if (bean.styleno != null && bean.styleno.contains(searchKey)) {
                    searchTemplates.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Actual click handling; invoked through SingleClickAspect by onClick
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View view, JoinPoint joinPoint) {
        // Runs the base class click handling first, for every view.
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:

                // This is the adapter's own live list of ids, including preselected ones the user
                // has not unchecked.
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // Refuses to finish with nothing checked only when rows exist. With an empty list
                // it finishes and returns an empty id list.
                if(activity.templates.size() > 0 && choiceIds.size() == 0){
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>)choiceIds);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    /**
     * Packs this, the view and a join point into a closure and hands it to SingleClickAspect's
     * around advice. The body runs only if that advice proceeds. Any Throwable is rethrown
     * unchecked through rethrow$.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here must match the casts in ChoiceTemplateActivity$AjcClosure1.run.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // On a downward scroll with no load pending, reaching the last item schedules the next
            // page. For example, first visible position 4 plus 6 children equals 10 items, so it
            // triggers.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //dy > 0 表示向下滚动
            if (dy > 0) {
                //若不在加载中且已滑到底部，就去加载更多
                if (!loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()
                        >= layoutManager.getItemCount()) {
                    //开始加载
                    final Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // The footer is shown before the request starts. setFooterView only
                            // notifies an insertion when no footer is present.
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).
                                    inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // The page only moves forward when this delayed task runs, 500 ms
                            // after the trigger.
                            page++;
                            choiceTemplatePresenter.getTemplates(page);
                        }
                    }, 500);
                    // Set right after posting so further scroll events during the 500 ms wait post
                    // nothing more. It stays set until the requested page arrives or fails.
                    loading = true;
                }
            }
        }
    };

    /**
     * Stops the refresh spinner. A non-empty answer replaces the rows when page is 1 and appends
     * them otherwise, then clears loading. An empty answer on page 1 clears the rows and the
     * footer. If rows are present, the "more" footer is swapped for a "no more" footer. For
     * example, an empty page 3 after 40 rows keeps the 40, shows "no more" and leaves loading set.
     * search then reapplies the current key to the new rows.
     */
    @Override
    public void updateUI(TemplateBean templateBean) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);

        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1)
                templates.clear();
            templates.addAll(templateBean.rows);
            loading = false;
        } else {
            if (page == 1) {
                templates.clear();
                adapter.removeFooter();
                loading = false;
            }
            if(templates.size() > 0){
                // Removes the footer first so the new footer view is inserted and notified as a
                // new item.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).
                        inflate(R.layout.item_recycler_footer_no_more,
                                choiceTemplateBinding.ercvChoiceTemplate, false));
                // Stays set at the end so scrolling requests nothing more until a refresh.
                loading = true;
            }
        }
        search();
    }

    /**
     * Called when a request fails. If a load-more was pending past page 1, page goes back so the
     * next scroll asks for the same page again: a failed page 3 sets page to 2, and the next
     * trigger requests 3. loading is then cleared so scrolling can retry.
     */
    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        if (loading && page > 1)
            page--;
        loading = false;
    }

    /**
     * The unchecked cast to T lets any checked Throwable leave onClick without a throws clause. It
     * never returns normally; the RuntimeException return type only lets callers write "throw
     * rethrow$(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity.onClick, since a static method
     * cannot call super.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }
}
