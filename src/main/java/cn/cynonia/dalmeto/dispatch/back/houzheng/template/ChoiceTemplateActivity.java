/*
 * Lets the user pick templates for one process unit and returns the picked ids to the caller.
 * initView reads the routed extras, builds the adapter over the shared templates list and the
 * preselected choiceTemplates, and asks the presenter for page 1. Pull-to-refresh restarts at page
 * 1, and scrolling to the bottom asks for the next page. The presenter answers through updateUI or
 * disableRefresh, and both clear loading so another page can be requested. The title's right-hand
 * button, routed through SingleClickAspect, sends choiceIds back with RESULT_OK.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 外放接单页面---选择样板
 */
@Route(path = "/shell/dispatch-back-outgoing-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Load states checked by the refresh listener; status starts at STATUS_INIT.
     */
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;
    /**
     * Static join point for onClick, built once in the static initializer and used to make each
     * click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ChoiceTemplateAdapter adapter;
    private ActChoiceTemplateBinding choiceTemplateBinding;
    private ChoiceTemplatePresenter choiceTemplatePresenter;
    private int status = STATUS_INIT;
    /**
     * The page last requested; 1 means the list is reloaded from the start.
     */
    private int page = 1;
    @Autowired
    int processUnitId;
    @Autowired
    List<TemplateBean.RowsBean> choiceTemplates;
    /**
     * The rows shown by the adapter; updateUI fills this same list in place rather than replacing
     * it.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    /**
     * Set while a next-page request is pending, so further bottom scrolls do not send another one.
     */
    private boolean loading = false;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.back.houzheng.template.ChoiceTemplateActivity", "android.view.View", "v",
                        "", "void"), 122);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first, so processUnitId and choiceTemplates are set before the adapter
        // and the first request use them.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates, choiceTemplates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        // The scroll listener casts this list's layout manager to LinearLayoutManager.
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);
        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(() -> {
            // A refresh only starts from STATUS_INIT or STATUS_COMPLETED; in any other state the
            // spinner is stopped and nothing is requested.
            if (status != STATUS_COMPLETED && status != STATUS_INIT) {
                choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                return;
            }
            page = 1;
            choiceTemplatePresenter.getTemplates(processUnitId, page);
        });
        choiceTemplatePresenter.getTemplates(processUnitId, page);
    }

    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint point) {
        // The base click handling runs first, for every clicked view.
        activity.super$onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            List<Integer> choiceIds = activity.adapter.getChoiceIds();
            // Confirming with nothing picked is refused only when rows exist; with an empty list,
            // an empty id list is returned.
            if (activity.templates.size() > 0 && choiceIds.size() == 0) {
                CustomToast.showTopWarning("请选择款式");
                return;
            }
            Intent intent = new Intent();
            // The cast requires getChoiceIds to return an ArrayList.
            intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    // 点击处理经 SingleClickAspect 环绕执行 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The click is packed into a join point and a closure over {this, v, point}, and the
        // closure is handed to the aspect; the closure's run calls onClick_aroundBody0. Any
        // throwable is rethrown unchanged.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    @Override
    public void updateUI(TemplateBean templateBean) {
        // The spinner is stopped and loading cleared whether or not rows arrived.
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
        // Page 1 drops the old rows before appending. An empty later page while rows exist swaps in
        // the "no more" footer.
        if (templateBean.rows != null && templateBean.rows.size() > 0) {
            if (page == 1)
                templates.clear();
            templates.addAll(templateBean.rows);
        } else if (page == 1) {
            templates.clear();
        } else if (templates.size() > 0) {
            // Example: page 3 comes back empty while 20 rows are shown, so the current footer is
            // removed and replaced by the "no more" footer.
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
            loading = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        loading = false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to call BaseActivity's onClick on this activity.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Only downward scrolls are checked. Example: 10 children visible from position 15
            // with 25 items gives 25 >= 25, so the next page is requested.
            if (dy > 0) {
                //现在显示的item的数量
                int visibleItemCount = layoutManager.getChildCount();
                //第一个可见的item的位置
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                //滑动到了底部
                if (!loading && (firstVisible + visibleItemCount) >= layoutManager.getItemCount()) {
                    //将loading置为true,防止重复加载
                    loading = true;
                    // After 500 ms the "more" footer is shown; loading stays set until the reply.
                    // page is incremented before the request, so the first load-more asks for page
                    // 2.
                    new Handler().postDelayed(() -> {
                        adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                        choiceTemplatePresenter.getTemplates(processUnitId, ++page);
                    }, 500);
                }
            }
        }
    };
}
