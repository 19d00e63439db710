/*
 * Shows a list of templates for one processUnitId that can be refreshed by swiping, and hands the
 * user's choice back to the caller through setResult. initView injects processUnitId, builds the
 * binding, presenter and adapter, and asks the presenter for page 1. The presenter answers through
 * updateUI or disableRefresh, and both stop the refresh spinner. The templates list is the same
 * object the adapter displays, so updateUI edits it in place and then notifies the adapter. A
 * click on the title's right button passes through SingleClickAspect before onClick_aroundBody0
 * builds the result Intent from the adapter's chosen ids.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 选择款式-羊毛结算-我的.
 */
@Route(path = "/shell/wools-settlement-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View {

    /**
     * Load states read by the refresh listener, and status starts at STATUS_INIT.
     */
    private final static int STATUS_INIT = 0;
    private final static int STATUS_REFRESH = 1;
    private final static int STATUS_COMPLETED = 3;
    /**
     * Set once by the static block, and passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private int status = STATUS_INIT;
    /**
     * The page sent to the presenter; updateUI clears the list only when it is 1, so any other
     * value appends.
     */
    private int page = 1;

    private ChoiceTemplateAdapter adapter;
    private ActChoiceTemplateBinding choiceTemplateBinding;

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    /**
     * ARouter.inject in initView fills this from the launch Intent, and every template request
     * sends it.
     */
    @Autowired
    int processUnitId;
    /**
     * Passed to the adapter as its item list, so changes made here are what the list shows after a
     * notify call.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready for the first onClick.
        ajc$preClinit();
    }

    // Static join point describing onClick, used by SingleClickAspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoiceTemplateActivity.java", ChoiceTemplateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "cn.cynonia.dalmeto.mine.settlement.wool.template.ChoiceTemplateActivity", "android.view.View", "v", "",
                "void"), 140);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first so processUnitId already holds the Intent extra when getTemplates runs
        // below.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_choice_template);
        // Everything that follows, plus updateUI and disableRefresh, goes through
        // choiceTemplateBinding, so it has to be bound here first.
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);

        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);
        // The adapter keeps this same templates list, not a copy.
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);

        // The scroll listener casts the layout manager to LinearLayoutManager, so what is set here
        // must be one, or scrolling throws ClassCastException.
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate);

        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView);

        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color
                .google_green, R.color.google_red, R.color.google_yellow);

        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload is allowed only in STATUS_COMPLETED or STATUS_INIT, and it restarts at
                // page 1 so updateUI replaces the list; in STATUS_REFRESH the pull only turns the
                // spinner off.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    choiceTemplatePresenter.getTemplates(processUnitId, page);
                } else {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });
        // First request, with page 1, so the first updateUI replaces the list rather than
        // appending.
        choiceTemplatePresenter.getTemplates(processUnitId, page);
    }

    /**
     * Click body, reached through ChoiceTemplateActivity$AjcClosure1 once SingleClickAspect lets
     * the click through; being static, it reaches the instance only through activity.
     */
    static final void onClick_aroundBody0(ChoiceTemplateActivity activity, View v, JoinPoint point) {
        // The base class sees every click first; a static method cannot call super, so it goes
        // through super$onClick.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                List<Integer> ids = activity.adapter.getChoiceIds();
                // If rows are shown but none is chosen, a warning appears and the screen stays.
                // With an empty list, an empty id list is returned. Example: 3 rows and no ids
                // shows the warning; 0 rows and no ids finishes.
                if (activity.templates.size() > 0 && ids.size() == 0) {
                    CustomToast.showTopWarning("请选择款式");
                } else {
                    Intent intent = new Intent();
                    // The cast needs getChoiceIds to return an ArrayList, and the adapter's
                    // choiceIds field is one.
                    intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) ids);
                    // setResult has to run before finish so the Intent reaches the caller.
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    // The click is routed through SingleClickAspect, which filters repeated clicks.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The join point records this activity as both this and target, with v as its only
            // argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Packed in the order ChoiceTemplateActivity$AjcClosure1.run reads back: activity,
            // view, join point.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ChoiceTemplateActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ only casts, so any Throwable, checked or not, leaves onClick unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * Called by the presenter on success. It stops the spinner, replaces the list when page is 1
     * and appends otherwise, then redraws every row. Example: 10 rows on page 1 leave 10; a
     * further 10 with page at 2 would make 20. A null rows list makes addAll throw
     * NullPointerException.
     */
    @Override
    public void updateUI(TemplateBean template) {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        if (page == 1) {
            templates.clear();
        }
        templates.addAll(template.rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter on error; only the spinner stops, and the list keeps what it already
     * shows.
     */
    @Override
    public void disableRefresh() {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * declared RuntimeException is never returned, because the method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity's onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

    /**
     * Keeps at most one timer pending. It is volatile because onComplete runs on the scheduler
     * Observable.interval uses, which is RxJava's computation scheduler, not the main thread.
     */
    private volatile boolean loading = false;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            // The index just past the last visible row: the first visible position plus the number
            // of attached children. Example: first visible 7 with 4 children gives 11, which meets
            // the test below for a list of 11 items.
            int lastPosition = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
            // Fires only on a downward scroll, with no timer pending, once the end of the list is
            // reached.
            if (dy > 0 && !loading && lastPosition >= layoutManager.getItemCount()) {
                // Set before subscribing. onComplete is the only place that clears it.
                loading = true;
                // Emits one tick at zero delay and then completes, so the period never matters.
                // Its only effect is the onComplete callback.
                Observable.interval(0, 2, TimeUnit.MICROSECONDS).take(1).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                    }
                });
            }
        }
    };

}
