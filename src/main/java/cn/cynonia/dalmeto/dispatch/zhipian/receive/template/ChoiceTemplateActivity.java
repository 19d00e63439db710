/*
 * Lets the user pick templates for the objectId passed in, then hands the picked ids back to the
 * caller. initView injects the routed fields, builds the adapter over searchTemplates with the
 * preselected choiceTemplates, and asks ChoiceTemplatePresenter for page 1. The presenter answers
 * through updateUI or disableRefresh. Fetched rows build up in templates, and search copies the
 * rows matching searchKey into searchTemplates, which is the list the adapter shows. Pulling to
 * refresh restarts at page 1, scrolling to the end asks for the next page, and tapping the title's
 * right text closes the screen with the chosen ids.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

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

@Route(path = "/shell/dispatch-receive-zhipian-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Status values: onRefresh allows a pull-to-refresh only in the init or completed state.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Set once by ajc$preClinit from the static block, and used to build the join point on each
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired
    int objectId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private int status = STATUS_INIT;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ChoiceTemplateAdapter adapter;
    /**
     * Page to request next; updateUI treats 1 as a fresh start that replaces templates instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Every row fetched so far, across all pages and unfiltered.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * Set from the 500 ms delay before a next-page request until its reply arrives, so repeated
     * scroll events can't queue several loads.
     */
    private boolean loading = false;
    /**
     * Filtered rows shown by the adapter; the adapter holds this same list object, so search
     * refills it in place instead of replacing it.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();
    /**
     * Trimmed search text; when it is empty, search shows every loaded row.
     */
    private String searchKey = "";

    static {
        ajc$preClinit();
    }

    // join point metadata for the woven onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.zhipian.receive.template.ChoiceTemplateActivity", "android.view.View", "v",
                        "", "void"), 150);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first, because objectId and choiceTemplates are read from the intent here and
        // are used below by the adapter and the first request.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter shows searchTemplates by reference and copies choiceTemplates, so the
        // preselected rows start ticked.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), searchTemplates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        //调用ListUtil工具类设置布局管理器
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if ((status != STATUS_COMPLETED) && (status != STATUS_INIT)) {//如果不是完成或初始状态则不允许下拉刷新
                            choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                        } else {
                            // With page back at 1, updateUI clears templates before adding the
                            // reply.
                            page =1;
                            choiceTemplatePresenter.getTemplates(objectId, page);
                        }
                    }
                });
        // First load, page 1, made as soon as the view is set up.
        choiceTemplatePresenter.getTemplates(objectId, page);
        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only reruns the filter over rows already loaded; no request is sent.
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    /**
     * Click body, reached only through the closure that SingleClickAspect runs. BaseActivity
     * handles the click first. For the title's right text, the activity finishes with RESULT_OK
     * and the chosen ids, unless rows are loaded and none is ticked.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View view, JoinPoint point) {
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // Example: 5 rows loaded and nothing ticked shows a warning and stays open; with
                // no rows loaded, an empty id list is returned.
                if (activity.templates.size()>0&&choiceIds.size()==0){
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because the adapter creates choiceIds as an ArrayList and never
                // reassigns it.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                break;
        }

    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        // Builds the join point for this call and passes the activity, the view and the point,
        // packed in a closure, to SingleClickAspect's around method, which decides whether
        // onClick_aroundBody0 runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect leaves unchanged, checked ones included, without
            // wrapping.
            throw rethrow$(thrown);
        }
    }

    /**
     * Schedules the next page when a downward scroll reaches the last item.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            final int visibleItemCount = manager.getChildCount();// 可见的列表中的Item个数
            int firstVisibleItem = manager.findFirstVisibleItemPosition();// 获取第一个可见Item的位置
            int totalItemCount = manager.getItemCount();// Item的总个数
            // Only downward scrolls count; RecyclerView also reports a scroll with dy 0 after
            // layout, and that starts no load.
            if (dy > 0) {
                // Example: 10 items with 4 visible starting at position 6 gives 4 + 6 >= 10, so a
                // load is scheduled.
                if (!loading && visibleItemCount + firstVisibleItem >= totalItemCount) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stays set until the reply reaches updateUI or disableRefresh.
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is moved on before the request, so updateUI sees the reply as a
                            // later page and appends it.
                            choiceTemplatePresenter.getTemplates(objectId, ++page);
                        }
                    }, 500);

                    loading = true;

                }
            }

        }
    };


    /**
     * Handles a page reply. It stops the spinner and frees loading, then replaces templates on
     * page 1 or appends on later pages. If a reply has no rows and rows are already shown, the
     * footer is swapped for the no-more footer. search then rebuilds the shown list.
     */
    @Override
    public void updateUI(TemplateBean data) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        if (data.rows != null && data.rows.size() > 0) {
            // Example: a refresh returning 3 rows leaves templates holding exactly those 3; page 2
            // with 3 rows then makes 6.
            if (page == 1) templates.clear();
            templates.addAll(data.rows);
        } else {
            if (page == 1) templates.clear();
            if (templates.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }
        // Runs on empty replies too, so a cleared page 1 shows as empty and the current search
        // text still filters new rows.
        search();
    }

    /**
     * Refills searchTemplates from templates: all rows when searchKey is empty, otherwise rows
     * whose styleno contains it, case-sensitively. Example: the key "A1" keeps "XA12" but not
     * "a12", and a row with a null styleno never matches.
     */
    private void search(){
        searchTemplates.clear();
        if (this.searchKey.isEmpty()) {
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean template : templates) {
                if (template.styleno != null && template.styleno.contains(searchKey)) searchTemplates.add(template);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called when a request fails: stops the spinner and clears loading so a later scroll can try
     * again.
     */
    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    /**
     * The cast to the type parameter is unchecked, so a checked Throwable can leave onClick
     * without a throws clause; the declared return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body run BaseActivity's onClick for this activity.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

}
