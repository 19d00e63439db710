/*
 * Screen where the user picks rows for an object and returns the ids of the picked rows. initView
 * injects objectId and the preselected rows, builds the adapter over searchTemplates, and asks
 * ChoiceTemplatePresenter for page 1. The presenter answers through updateUI or disableRefresh.
 * updateUI merges each page into templates, and search copies the matching rows into
 * searchTemplates, which is the list the adapter shows. Scrolling to the bottom requests the next
 * page, pull-to-refresh restarts at page 1, and the title's right button ends the screen with the
 * chosen ids.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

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

@Route(path = "/shell/dispatch-receive-fengpan-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View{

    /**
     * Object whose rows are requested; every getTemplates call passes it. It is filled from the
     * Intent in initView.
     */
    @Autowired
    int objectId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;//已选择的款数据

    /**
     * Refresh gate: onRefresh reloads only while status is STATUS_INIT or STATUS_COMPLETED. In any
     * other state it just stops the spinner.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;
    /**
     * Static join point for onClick. It is built once in ajc$preClinit and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private int status = STATUS_INIT;
    /**
     * Last page requested, starting at 1. The scroll loader increments it and refresh resets it to
     * 1. updateUI reads it to decide whether to clear templates first.
     */
    private int page = 1;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private ChoiceTemplateAdapter adapter;

    /**
     * Unfiltered rows from every page loaded so far; search filters them into searchTemplates.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();//款数据

    /**
     * True while a next-page request is pending or after the last page has been reached, which
     * stops the scroll listener from queuing more. updateUI, when rows arrive, and disableRefresh
     * clear it.
     */
    private boolean loading = false;
    /**
     * The adapter holds this exact list, so search refills it in place and never replaces it.
     */
    private List<TemplateBean.RowsBean> searchTemplates = new ArrayList<>();//查询到的款数据
    private String searchKey = "";//查询关键字
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Worked check: with 10 children in view, the first at position 40, and 50 items, 10 +
            // 40 >= 50, so the end counts as reached. The item count includes any footer.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //向下滚动且已经滑到底部时加载下一页
            if(dy > 0 && !loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                // Handler() binds to the looper of the thread running the scroll callback, so the
                // request runs there 500 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading=true;
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate( R.layout.item_recycler_footer_more,recyclerView, false));//添加自己想要在末尾添加的View
                        // page advances only here, when the delayed request actually fires.
                        page = page + 1;
                        choiceTemplatePresenter.getTemplates(objectId,page);
                    }
                }, 500);
                // Set right after posting, so further scroll events during the delay queue no more
                // requests; updateUI clears it when a page of rows arrives.
                loading=true;
            }
        }
    };

    static {
        // Builds ajc$tjp_0 when the class loads, so it exists before any onClick call.
        ajc$preClinit();
    }

    //防重复点击切面织入的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        // Describes the execution of this class's onClick(View v) returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.fengpan.receive.template.ChoiceTemplateActivity", "android.view.View", "v",
                        "", "void"), 147);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first: the adapter constructor and the first getTemplates call below read
        // objectId and choiceTemplates.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        // The presenter reports back to this activity through updateUI and disableRefresh.
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(),this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter is given searchTemplates itself, so refills made by search show after
        // notifyDataSetChanged. choiceTemplates seeds the checked ids.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5),searchTemplates,choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(),choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);//空布局
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green,//下拉刷新样式
                R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // Resetting page to 1 makes updateUI clear templates before it adds the fresh
                    // rows.
                    page = 1;//刷新页数改为初始值为1
                    choiceTemplatePresenter.getTemplates(objectId,page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        // Initial load of page 1. Its result reaches updateUI, which runs search and so fills the
        // visible list.
        choiceTemplatePresenter.getTemplates(objectId,page);
        choiceTemplateBinding.editPatternSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // Filtering runs only over rows already in templates and makes no request, so rows on
            // pages not yet loaded cannot match.
            @Override
            public void afterTextChanged(Editable s) {
                //实时搜索
                searchKey = choiceTemplateBinding.editPatternSearch.getText().toString().trim();
                search();
            }
        });
    }

    /**
     * Click body, run through ChoiceTemplateActivity$AjcClosure1 when the aspect proceeds. It
     * calls the base onClick first; for the title's right button it returns the chosen ids.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> choiceIds = activity.adapter.getChoiceIds();
                // Finishing is blocked only when rows exist and none is chosen. With no rows
                // loaded, the screen returns an empty id list.
                if(activity.templates.size()>0 && choiceIds.size()==0){
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because the adapter's choiceIds is an ArrayList. It holds the ids
                // passed in that are still checked and those checked on this screen.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                // The caller receives RESULT_OK with the ids under the key choiceIds.
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
                break;
        }
    }

    /**
     * Routes the click through SingleClickAspect. It packs this activity, the view and a join
     * point built from ajc$tjp_0 into the closure, and leaves it to aroundJoinPoint to run the
     * body through that closure.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Merges one page into templates. Non-empty rows replace the list on page 1 and are appended
     * on later pages, and loading is cleared. Empty or null rows on page 1 empty the list. On a
     * later page with rows already loaded, the no-more footer replaces the loading footer, and
     * loading stays true so scrolling stops requesting. E.g. page 3 returns 0 rows after 40 are
     * loaded: the footer swaps and no page 4 is asked for.
     */
    @Override
    public void updateUI(TemplateBean templateBean) {
        //请求完成后可以下拉刷新
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        if (templateBean.rows!=null && templateBean.rows.size() > 0) {
            if(page == 1){//如果当前页是第一页则请求完数据之后需要清空当前全部数据
                templates.clear();
            }
            templates.addAll(templateBean.rows);
            loading=false;
        }
        else if(page == 1){
            templates.clear();
        }
        //没有返回数据则表示已加载完全部数据，显示没有更多的FooterView
        else if(templates.size()>0){
            adapter.removeFooter();//去掉可加载列表的footer
            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate( R.layout.item_recycler_footer_no_more,choiceTemplateBinding.ercvChoiceTemplate, false));//添加自己想要在末尾添加的View
            loading=true;
        }
        // search runs in every case, so the shown list follows templates even when no rows came
        // back.
        search();//要搜索关键字
    }

    /**
     * 搜索款式
     */
    private void search() {
        // Rebuilds searchTemplates in place, because the adapter holds this same list.
        searchTemplates.clear();
        if(searchKey.isEmpty()){
            searchTemplates.addAll(templates);
        } else {
            for (TemplateBean.RowsBean template:templates){
                // Plain case-sensitive substring match. A row with a null styleno never matches a
                // non-empty key. E.g. key "A1" matches "XA12" but not "a12".
                if(template.styleno != null && template.styleno.contains(searchKey)){
                    searchTemplates.add(template);
                }
            }
        }
        adapter.notifyDataSetChanged();//刷新可加载列表
    }

    /**
     * Called when a request fails: it stops the spinner and clears loading, so a later scroll to
     * the bottom can request again.
     */
    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading=false;
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is erased, so checked exceptions
     * need no throws clause. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onClick_aroundBody0 reach BaseActivity's onClick; a static method cannot use
     * super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

}
