/*
 * Shows one textile pattern passed in through routing, plus a paged, pull-to-refresh list of that
 * pattern's operation records. initView injects bean, binds the views, creates ProxyPresenter and
 * requests page 1. Results come back through refreshPatternOperation, and failures through
 * disableRefresh. The scroll listener, the refresh listener and the result handler share page and
 * loading, which decide whether the next result replaces or extends data. Clicks pass through
 * SingleClickAspect into onClick_aroundBody0, which opens other screens or a call dialog. The
 * overflow menu offers the jiecun action, which asks for confirmation and then calls the
 * presenter.
 */
package cn.cynonia.dalmeto.textile.proxy;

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
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActProxyBinding;
import cn.cynonia.dalmeto.textile.produce.OperationsAdapter;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DialogUtil;
import cn.cynonia.dalmeto.util.ListUtil;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;
import cn.cynonia.dalmeto.util.permission.PermissionUtil;
import cn.cynonia.dalmeto.global.Constants;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 代理商
 */
@Route(path = "/shell/textile-proxy")
public class ProxyActivity extends BaseActivity implements ProxyContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * Set by ARouter.inject in initView from the "bean" extra; click handlers, listeners and
     * requests all read it, so initView must run before them.
     */
    @Autowired TextileBean.RowsBean bean;

    private ActProxyBinding proxyBinding;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    /**
     * Guards the scroll listener so that reaching the bottom schedules one next-page request until
     * its result or failure arrives. After an empty last page it stays set until a refresh.
     */
    private boolean loading = false;
    /**
     * Read only by the refresh listener: a pull restarts paging in STATUS_INIT or STATUS_COMPLETED
     * and otherwise only stops the spinner.
     */
    private int status = STATUS_INIT;
    /**
     * Last page requested, starting at 1. Scrolling pre-increments it and a refresh resets it to
     * 1; refreshPatternOperation checks page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * The same list object is handed to OperationsAdapter, so it is cleared and filled in place,
     * never reassigned.
     */
    private List<PatternOperationsBean.RowsBean> data =new ArrayList<>();

    /**
     * Describes the onClick execution once per class; each click combines it with its own target
     * and argument into a join point.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("ProxyActivity.java", ProxyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.proxy.ProxyActivity",
                        "android.view.View", "v", "", "void"), 176);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        // the click body runs through SingleClickAspect, which filters repeated clicks
        try {
            // Bundles this call's target, this object and the clicked view with the static part,
            // so the aspect can inspect the call.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether the click goes ahead; if it does, the closure's run calls
            // onClick_aroundBody0 with the state array as activity, view, point.
            aspect.aroundJoinPoint(new ProxyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates as it is through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds the real click handling; it is static, so the closure passes the activity in as an
     * argument.
     */
    static void onClick_aroundBody0(ProxyActivity activity, View view, JoinPoint point) {
        // Every click reaches BaseActivity.onClick first, including views whose ids are not
        // matched below.
        activity.superOnClick(view);
        switch (view.getId()) {
            //赠送窗口
            case R.id.fly_produce_sell:
                // withObject serializes the bean through ARouter's SerializationService, the same
                // service the target uses to read it back.
                ARouter.getInstance()
                       .build("/shell/textile-sell")
                       .withObject("bean", activity.bean)
                       .navigation();
                break;
            case R.id.fly_produce_stock:
                ARouter.getInstance()
                       .build("/shell/textile-stock")
                       .withObject("bean", activity.bean)
                       .navigation();
                break;
            // The template detail screen receives only the pattern id, not the whole bean.
            case R.id.fly_proxy_template:
                //样板详情
                ARouter.getInstance()
                       .build("/shell/template-detail")
                       .withInt("id", activity.bean.id)
                       .navigation();
                break;
            // The call dialog opens only when a manufacturer with a non-empty phone exists;
            // otherwise the tap does nothing.
            case R.id.fly_produce_factory:
                //调用拨打电话
                if (activity.bean.manufacturer != null && StringUtil.isNotEmpty(activity.bean.manufacturer.phone)) {
                    DialogUtil.callPhoneDialog(activity, activity.bean.manufacturer.phone);
                }
                break;
            case R.id.img_title_right:
                // bind is the inherited title-bar binding; the overflow popup is anchored to its
                // right icon.
                activity.showPopup(activity.bind.imgTitleRight);
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first, because every line below reads bean.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance()
                               .add(this);
        addMiddleView(R.layout.act_proxy);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));

        // Binds middleView, which holds the act_proxy layout added by addMiddleView above, so
        // those two calls must keep this order.
        proxyBinding = DataBindingUtil.bind(middleView);

        // Created before any request; its callbacks reach this activity through
        // ProxyContract.View.
        proxyPresenter = new ProxyPresenter(NetTaskRepository.getInstance(), this);

        showTitle(StringUtil.isNotEmpty(bean.styleno) ? bean.styleno : "");

        proxyBinding.flyProduceSell.setOnClickListener(this);
        // Concatenating with "" turns the count into text; an int passed straight to setText would
        // be taken as a string resource id.
        proxyBinding.tvProduceSellCount.setText("" + bean.sell_count);

        proxyBinding.flyProduceStock.setOnClickListener(this);
        proxyBinding.tvProduceStockCount.setText("" + bean.stock_count);

        proxyBinding.flyProduceFactory.setOnClickListener(this);
        proxyBinding.flyProxyTemplate.setOnClickListener(this);

        // Image, style number, description and factory name are set only when present, so missing
        // values leave the layout's defaults in place.
        if (StringUtil.isNotEmpty(bean.pic_main)) {
            RequestOptions options = new RequestOptions().centerCrop()
                                                         .fitCenter();
            Glide.with(this)
                 .load(bean.pic_main)
                 .apply(options)
                 .into(proxyBinding.imgTemplate);
        }

        if (StringUtil.isNotEmpty(bean.styleno)) {
            proxyBinding.tvTemplateStyleno.setText(bean.styleno);
        }

        if (StringUtil.isNotEmpty(bean.description)) {
            proxyBinding.tvTemplateDescription.setText(bean.description);
        }

        if (bean.manufacturer != null && StringUtil.isNotEmpty(bean.manufacturer.name)) {
            proxyBinding.tvProduceFactoryName.setText(bean.manufacturer.name);
        }

        // The listener and adapter are attached before the first request, so page 1 can land in
        // data.
        proxyBinding.ercvOperations.addOnScrollListener(scrollListener);
        adapter = new OperationsAdapter(new LinearLayoutHelper(5), data);
        proxyBinding.ercvOperations.setAdapter(adapter);
        ListUtil.setLayoutManager(this, proxyBinding.ercvOperations);
        // The empty view stands in for the list while data has no rows.
        proxyBinding.ercvOperations.setEmptyView(proxyBinding.emptyView);

        // Requests page 1; the result arrives in refreshPatternOperation, a failure in
        // disableRefresh.
        proxyPresenter.getPatternOperationRecord(bean.id, page);

        proxyBinding.srlOperations.setColorSchemeResources(R.color.google_blue,
                                                           R.color.google_green,
                                                           R.color.google_red,
                                                           R.color.google_yellow);
        proxyBinding.srlOperations.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the next result replace data rather than extend it.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    proxyPresenter.getPatternOperationRecord(bean.id, page);
                } else {
                    // Stops the spinner without a request when status allows no restart.
                    proxyBinding.srlOperations.setRefreshing(false);
                }
            }
        });
    }

    private OperationsAdapter adapter;

    /**
     * Clears the spinner and loading, then replaces data on page 1 or appends on later pages. An
     * empty later page, with rows already shown, swaps in the no-more footer and keeps loading
     * set, so scrolling stops asking. Example: pages 1 and 2 hold 10 rows each and page 3 is
     * empty; data keeps 20 rows and the footer changes to no-more.
     */
    @Override
    public void refreshPatternOperation(PatternOperationsBean bean) {
        proxyBinding.srlOperations.setRefreshing(false);
        loading = false;
        if (bean.rows != null && bean.rows.size() > 0) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(bean.rows);
        } else {
            // An empty page 1 empties the list and drops any footer, so the empty view can show.
            if (page == 1) {
                adapter.removeFooter();
                data.clear();
            }
            // With no rows at all no footer is added and loading stays false.
            if (data.size() > 0) {
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(ProxyActivity.this)
                                                    .inflate(R.layout.item_recycler_footer_no_more,
                                                             proxyBinding.ercvOperations,
                                                             false));
                loading = true;
            }
        }
        // Runs after every branch, because data may have been cleared, extended or left alone.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        proxyBinding.srlOperations.setRefreshing(false);
        loading = false;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward scrolls can trigger the next page.
            if (dy > 0) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if (!loading) {
                    // The bottom counts as reached when the first visible position plus the
                    // visible children covers the item count. Example: first visible 15, 5
                    // children, 20 items gives 20 >= 20.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // onScrolled runs on the UI thread, so this Handler posts the runnable
                        // back to that thread, where it may touch views.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //更新数据
                                adapter.setFooterView(LayoutInflater.from(ProxyActivity.this)
                                                                    .inflate(R.layout.item_recycler_footer_more,
                                                                             recyclerView,
                                                                             false));
                                // Pre-increments the shared page before the request, so
                                // refreshPatternOperation sees page > 1 and appends.
                                proxyPresenter.getPatternOperationRecord(bean.id, ++page);
                            }
                        }, 500);
                        // Set at once so scroll events during the 500 ms delay and the request
                        // schedule nothing more. The result or the failure clears it.
                        loading = true;
                    }
                }
            }

        }
    };

    /**
     * Only the jiecun item has an action; returning false reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId()==R.id.action_menu_jiecun){
            showJiecunDialog();
        }
        return false;
    }

    private void showPopup(View view) {
        // This activity is the menu listener, so item clicks come back to onMenuItemClick.
        PopupMenu popup = new PopupMenu(this.getActivity(), view, Gravity.TOP | Gravity.RIGHT);
        MenuInflater menuInflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.menu_jiecun, popup.getMenu());
        popup.show();
    }

    /**
     * Main accounts get the confirmation dialog directly; other accounts get it only when
     * PermissionUtil grants mainAccount, and otherwise see a warning toast. Confirming calls
     * jiecunPattern with the pattern id, and its success closes this screen.
     */
    @PermissionJudge("mainAccount")
    private void showJiecunDialog() {
        // An unset account_type counts as ACCOUNT_SUB.
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB) == Constants.ACCOUNT_MAIN) {  //主账号判断
            new MaterialDialog.Builder(this).positiveText(R.string.ensure)
                                            .negativeText(R.string.cancel)
                                            .title("结存款式")
                                            .content("结存后该款将列入尾货管理")
                                            .positiveColor(getResources().getColor(R.color.bg_tab))
                                            .negativeColor(getResources().getColor(R.color.text_gray))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog,
                                                                    @NonNull DialogAction which) {
                                                    proxyPresenter.jiecunPattern(bean.id);
                                                }
                                            })
                                            .show();
        } else {
            if (!PermissionUtil.hasPermission("mainAccount")) {
                CustomToast.showTopWarning("对不起，你没有相应权限");
            } else {

                new MaterialDialog.Builder(this).positiveText(R.string.ensure)
                                                .negativeText(R.string.cancel)
                                                .title("结存款式")
                                                .content("结存后该款将列入尾货管理")
                                                .positiveColor(getResources().getColor(R.color.bg_tab))
                                                .negativeColor(getResources().getColor(R.color.text_gray))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog,
                                                                        @NonNull DialogAction which) {
                                                        proxyPresenter.jiecunPattern(bean.id);
                                                    }
                                                })
                                                .show();
            }
        }
    }

    /**
     * Assigned in initView; the listeners, the dialogs and the click body call it, so they depend
     * on initView having run.
     */
    ProxyPresenter proxyPresenter;

    // rethrows a checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way into BaseActivity.onClick, which super cannot reach from
     * static code.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }

}
