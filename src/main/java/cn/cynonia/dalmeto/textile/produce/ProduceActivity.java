/*
 * Shows one textile pattern. The router-injected bean fills the header counts, image and text, and
 * a presenter loads the pattern detail and pages of operation records into a RecyclerView. The
 * page number, the loading flag and the shared data list tie together pull-to-refresh, next-page
 * loads started by scrolling, and the presenter's callbacks refreshPatternOperation and
 * disableRefresh. Clicks pass through SingleClickAspect before onClickBody opens other screens or
 * a popup menu, and the menu items pass action names to PermissionAspect.judge. initView has to
 * run first, because it injects bean and creates the binding, adapter and presenter that
 * everything else uses.
 */
package cn.cynonia.dalmeto.textile.produce;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActProduceBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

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

@Route(path = "/shell/textile-produce")
public class ProduceActivity extends BaseActivity implements ProduceContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * True from the moment a next-page load is scheduled until its result or failure arrives.
     * While true, the scroll listener schedules no further load. After an empty last page it stays
     * true until a refresh.
     */
    private boolean loading = false;

    private final static int STATUS_INIT = 0, STATUS_REFRESH = 1, STATUS_COMPLETED = 3;
    /**
     * The refresh listener reloads only when status is STATUS_INIT or STATUS_COMPLETED; for any
     * other value it just stops the spinner.
     */
    private int status = STATUS_INIT;
    /**
     * One-based number of the page last requested. A refresh sets it back to 1 and each
     * scroll-triggered load pre-increments it, so it already holds the new page when
     * refreshPatternOperation checks page == 1.
     */
    private int page = 1;
    private ProducePresenter producePresenter;
    private ActProduceBinding produceBinding;
    private OperationsAdapter adapter;
    /**
     * This list is shared with the adapter. Page 1 replaces it and any later page is appended.
     */
    private List<PatternOperationsBean.RowsBean> data = new ArrayList<>();
    /**
     * initView reads fields of this object right after inject, so the injection has to come before
     * any other use.
     */
    @Autowired
    TextileBean.RowsBean bean;

    /**
     * Set only by refreshPatternDetail and read by jiecun; it stays 0 until the detail response
     * arrives.
     */
    private int patternStatus;//1：生产中

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_produce);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        // Binds the layout added by addMiddleView two lines above, so that call has to come first.
        produceBinding = DataBindingUtil.bind(middleView);
        producePresenter = new ProducePresenter(NetTaskRepository.getInstance(), this);
        // Falls back to an empty title when styleno is empty.
        showTitle(StringUtil.isNotEmpty(bean.styleno) ? bean.styleno : "");
        // 点击事件监听
        produceBinding.flyProduceTemplate.setOnClickListener(this);
        produceBinding.flyProduceSell.setOnClickListener(this);
        produceBinding.tvProduceSellCount.setText(bean.sell_count + "");
        produceBinding.flyProduceStock.setOnClickListener(this);
        produceBinding.tvProduceStockCount.setText(bean.stock_count + "");
        produceBinding.flyProduceProduce.setOnClickListener(this);
        produceBinding.tvProduceProduceCount.setText(bean.produce_count + "");
        if (StringUtil.isNotEmpty(bean.pic_main)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this)
                    .load(bean.pic_main)
                    .apply(options)
                    .into(produceBinding.imgTemplate);
        }
        if (StringUtil.isNotEmpty(bean.styleno)) {
            produceBinding.tvTemplateStyleno.setText(bean.styleno);
        }
        if (StringUtil.isNotEmpty(bean.description)) {
            produceBinding.tvTemplateDescription.setText(bean.description);
        }
        // The detail response is used only to set patternStatus.
        producePresenter.getPatternDetail(bean.id);
        // 生产数据
        produceBinding.ercvOperations.addOnScrollListener(scrollListener);
        adapter = new OperationsAdapter(new LinearLayoutHelper(5), data);
        produceBinding.ercvOperations.setAdapter(adapter);
        // scrollListener casts the layout manager to LinearLayoutManager, so the manager installed
        // here has to be one.
        ListUtil.setLayoutManager(this, produceBinding.ercvOperations);
        produceBinding.ercvOperations.setEmptyView(produceBinding.emptyView);
        // The first request uses page 1, so refreshPatternOperation replaces data instead of
        // appending to it.
        producePresenter.getPatternOperationRecord(bean.id, page);
        // 下拉刷新
        produceBinding.srlOperations.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        produceBinding.srlOperations.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This also keeps a refresh from racing an unfinished request while status is any
                // other value.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    // page goes back to 1 before the request, so the result replaces the list
                    // instead of being appended.
                    page = 1;
                    producePresenter.getPatternOperationRecord(bean.id, page);
                } else
                    produceBinding.srlOperations.setRefreshing(false);
            }
        });
    }

    /**
     * Schedules a next-page load when the list scrolls down and its last item is on screen. For
     * example, with 10 children visible from position 40 out of 50 items, 10 + 40 >= 50, so a load
     * is scheduled.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {
                if (!loading) {
                    if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                        // The load waits 500 ms, but loading is set at once on the line after this
                        // call, so scroll events during the delay schedule nothing more. The
                        // Handler uses the current thread's looper, which is the UI thread for
                        // scroll callbacks.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setFooterView(LayoutInflater.from(ProduceActivity.this).
                                        inflate(R.layout.item_recycler_footer_more,
                                                recyclerView, false));
                                // The pre-increment stores the new page before the request, so the
                                // result is appended because page is no longer 1.
                                producePresenter.getPatternOperationRecord(bean.id, ++page);
                            }
                        }, 500L);
                        loading = true;
                    }
                }
            }
        }
    };

    /**
     * Describes the execution of onClick(View). It is built once when the class loads and used by
     * onClick to make each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ProduceActivity.java", ProduceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.produce.ProduceActivity",
                        "android.view.View", "view", "", "void"), 189);
    }

    // Click body, reached through ProduceActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(ProduceActivity activity, View view, JoinPoint point) {
        activity.onClickBody(view);
    }

    /**
     * Wraps the click in a join point and a closure and hands it to SingleClickAspect's around
     * advice. onClickBody runs only if that advice proceeds.
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new ProduceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything the advice throws, checked or not, passes out unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so a checked Throwable can leave onClick
     * without being declared. The erased cast throws the original object, and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View view) {
        // The base class handles its own views first, and this switch then handles this screen's
        // views by id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_title_right:
                showPopup(bind.imgTitleRight);
                break;
            case R.id.fly_produce_template:
                // The template screen receives only the pattern id. The other three get the whole
                // bean through withObject, which depends on a SerializationService just as the
                // injection here does.
                ARouter.getInstance()
                        .build("/shell/template-detail")
                        .withInt("id", this.bean.id)
                        .navigation();
                break;
            case R.id.fly_produce_sell:
                ARouter.getInstance()
                        .build("/shell/textile-sell")
                        .withObject("bean", this.bean)
                        .navigation();
                break;
            case R.id.fly_produce_stock:
                ARouter.getInstance()
                        .build("/shell/textile-stock")
                        .withObject("bean", this.bean)
                        .navigation();
                break;
            case R.id.fly_produce_produce:
                ARouter.getInstance()
                        .build("/shell/textile-produce-detail")
                        .withObject("bean", this.bean)
                        .navigation();
                break;
        }
    }

    @Override
    public void refreshPatternDetail(TemplateBean.RowsBean rowsBean) {
        // Stores only the status, which jiecun uses to decide whether jiecun is allowed.
        this.patternStatus = rowsBean.status;
    }

    @Override
    public void refreshPatternOperation(PatternOperationsBean patternOperationsBean) {
        produceBinding.srlOperations.setRefreshing(false);
        // Cleared before the branches, so the next scroll to the end can schedule another load,
        // unless the no-more branch sets it again.
        loading = false;
        if (patternOperationsBean.rows != null && patternOperationsBean.rows.size() > 0) {
            if (page == 1)
                data.clear();
            data.addAll(patternOperationsBean.rows);
        } else if (page == 1) {
            adapter.removeFooter();
            data.clear();
        } else if (data.size() > 0) {
            adapter.removeFooter();
            adapter.setFooterView(LayoutInflater.from(this).
                    inflate(R.layout.item_recycler_footer_no_more,
                            produceBinding.ercvOperations, false));
            loading = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        // On a failed record request this stops the spinner and clears loading, so a later scroll
        // to the end can schedule another load.
        produceBinding.srlOperations.setRefreshing(false);
        loading = false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The strings are the names of the two @PermissionJudge("mainAccount") methods below, so
        // they have to stay in step with those names. Returning false reports the item as not
        // consumed.
        switch (menuItem.getItemId()) {
            case R.id.action_menu_send:
                PermissionAspect.judge(ProduceActivity.this, "showSendDialog");
                break;
            case R.id.action_menu_jiecun:
                PermissionAspect.judge(ProduceActivity.this, "jiecun");
                break;
        }
        return false;
    }

    private void showPopup(View v) {
        // The menu is anchored to the given view with top-right gravity, and its item clicks come
        // back to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getActivity(), v, Gravity.TOP | Gravity.RIGHT);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.menu_textile_produce, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * A pattern with status 1 gets only an information dialog. Any other status, including the
     * default 0 before the detail has loaded, goes on to the confirmation dialog.
     */
    @PermissionJudge("mainAccount")
    private void jiecun() {
        if (this.patternStatus == 1)
            new MaterialDialog.Builder(this)
                    .positiveText(R.string.ensure)
                    .title("结存款式")
                    .content("款式还在生产中，不能结存")
                    .positiveColor(getResources().getColor(R.color.bg_tab))
                    .show();
        else
            showJiecunDialog();
    }

    /**
     * Only the positive button starts the request. On success the presenter shows a toast and
     * finishes this activity, and the negative callback does nothing.
     */
    private void showJiecunDialog() {
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .title("结存款式")
                .content("结存后该款将列入尾货管理")
                .positiveColor(getResources().getColor(R.color.bg_tab))
                .negativeColor(getResources().getColor(R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        producePresenter.jiecunPattern(bean.id);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Value sent with the chosen friend. It starts at 1, which matches the item preselected at
     * index 0.
     */
    int sendMode = 1;//发送模式

    /**
     * Maps the chosen index to a mode: index 0 gives 1 and any other index gives 0, so choosing
     * the second item (which = 1) sends 0. Returning true accepts the selection.
     */
    @PermissionJudge("mainAccount")
    private void showSendDialog() {
        new MaterialDialog.Builder(this)
                .title("选择发送模式")
                .items(R.array.textileSendMode)
                .itemsCallbackSingleChoice(0, (dialog1, itemView, which, text) -> {
                    sendMode = which == 0 ? 1 : 0;
                    return true;
                })
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Navigation runs in the timer's onNext, after this callback has returned,
                        // and reads sendMode at that later time. Observable.timer emits on
                        // RxJava's computation scheduler by default.
                        Observable.timer(1, TimeUnit.MICROSECONDS)
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        ARouter.getInstance()
                                                .build("/shell/template-choice-friend")
                                                .withInt("id", bean.id)
                                                .withInt("sendMode", sendMode)
                                                .navigation();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                })
                .positiveColor(getResources().getColor(R.color.bg_tab))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .show();
    }
}
