/*
 * Screen that lists templates page by page, lets the user tick some of them and returns the ticked
 * ids as its result. initView reads the routed arguments, builds the presenter and adapter, and
 * asks for page 1. The presenter answers through updateUI on success or disableRefresh on failure.
 * Those two methods, the scroll listener and the pull-to-refresh listener all share page, loading
 * and noMore, which decide which page is requested next and whether another request may start.
 */
package cn.cynonia.dalmeto.dispatch.back.client.template;

import android.app.Activity;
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

@Route(path = "/shell/dispatch-back-client-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View{
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * 页面状态：初始化0，刷新1，完成3
     */
    private int status = STATUS_INIT;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplateAdapter adapter;
    private int page = 1;

    @Autowired
    int objectType;
    @Autowired
    int objectId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;

    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * True from the moment a next-page load is scheduled until updateUI or disableRefresh runs;
     * while set, scrolling requests nothing.
     */
    private boolean loading;
    /**
     * Set once an empty page arrives; the scroll listener then stops requesting pages until a refresh.
     */
    private boolean noMore;



    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first: the adapter below reads choiceTemplates, and the first request uses
        // objectType and objectId.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter keeps this same templates list, so the changes updateUI makes to it appear
        // after notifyDataSetChanged.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(),choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and clears noMore only when status is INIT or
                // COMPLETED; otherwise it just hides the spinner.
                if (status==STATUS_COMPLETED || status==STATUS_INIT) {
                    page = 1;
                    noMore = false;
                    choiceTemplatePresenter.getTemplates(objectType, objectId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        choiceTemplatePresenter.getTemplates(objectType,objectId,page);
    }


    /**
     * Requests the next page once a downward scroll shows the last item. For example, with 25
     * items, a first visible position of 15 and 10 visible children, 15 + 10 >= 25 starts a load.
     */
    private RecyclerView.OnScrollListener scrollListener =new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            if (dy > 0 && !loading && !noMore){
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition+ visibleItemCount >= layoutManager.getItemCount()){
                    // The footer and the request run 500 ms later, on the thread that created this
                    // Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // loading stays set until the response or the failure arrives.
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more,recyclerView,false)); //添加一个底部加载动画
                            // page is incremented before the request and is rolled back if it
                            // fails.
                            choiceTemplatePresenter.getTemplates(objectType,objectId,++page);
                        }
                    },500);
                    // Set at once rather than inside run, so the scroll events that arrive during
                    // the delay cannot schedule a second load.
                    loading = true;
                }
            }
        }
    };




    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_title_right){  //完成选择
            List<Integer> choiceIds = adapter.getChoiceIds();
            // An empty selection is refused only when rows are listed; with no templates, an empty
            // id list is returned.
            if(templates.size()>0 && choiceIds.size()==0){
                CustomToast.showTopWarning("请选择款式");
                return;
            }
            Intent intent = new Intent();
            // The cast depends on getChoiceIds returning the adapter's ArrayList. It holds the ids
            // passed in that are still checked and those checked on this screen.
            intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
            // The caller receives RESULT_OK and the "choiceIds" extra, then the screen closes.
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    }


    /**
     * Null rows are handled like an empty page.
     */
    @Override
    public void updateUI(TemplateBean entity) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // A non-empty page 1 replaces the list, and later pages are appended. For example, page 2
        // with 10 rows after 10 rows from page 1 gives 20 rows.
        if (entity.rows != null && entity.rows.size() > 0) {
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(entity.rows);
        } else {
            // An empty page stops further scroll loads until the next refresh clears noMore.
            noMore = true;
            if (page == 1) {
                templates.clear();
            }
            if (templates.size() > 0) {
                // The footer is removed first so that setFooterView sees no footer and reports an
                // insertion for the no-more footer.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));

                loading = false;
            }
        }
        // Always redraws the whole list, whichever branch ran.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // Called when a request fails; it stops the refresh spinner and rolls back a next-page request.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // If a request for page 3 fails, page goes back to 2, so the next scroll asks for page 3
        // again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }
}
