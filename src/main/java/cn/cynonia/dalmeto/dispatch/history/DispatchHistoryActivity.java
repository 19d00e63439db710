/*
 * Shows a menu of history-record entries and sends the user to the matching history screen through
 * a permission check. initView adds the layout into the base activity's middle area, binds it, and
 * registers this activity as click listener for each of the 21 entry views. onClick maps the
 * tapped view id to the name of a private method here, and hands that name with this activity to
 * PermissionAspect.judge. Each named method carries a @PermissionJudge key and only builds an
 * ARouter route under /shell/ and navigates. The view id, method-name string, annotation key and
 * route path must stay in step.
 */
package cn.cynonia.dalmeto.dispatch.history;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActDispatchHistoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 派单记录
 */

@Route(path = "/shell/dispatch-history")
public class DispatchHistoryActivity extends BaseActivity implements DispatchHistoryContract.View {

    /**
     * Set in initView from the inflated middle view and null until then, so nothing may use it
     * before initView runs.
     */
    private ActDispatchHistoryBinding historyBinding;
    private static final String ZHIPIAN_SEND = "zhipianshoufa";
    private static final String ZHIPIAN_RECEIVE = "zhipianshoufa";
    private static final String FENGPAN_SEND = "fengpanshoufa";
    private static final String FENGPAN_RECEIVE = "fengpanshoufa";
    private static final String RANSE_SEND = "ranseshoufa";
    private static final String RANSE_RECEIVE = "ranseshoufa";
    private static final String REVERSE_RANSE = "fanran";
    private static final String OUTGOING_SEND = "houzhengshoufa";
    private static final String OUTGOING_RECEIVE = "houzhengshoufa";
    private static final String OUTGOING_MODIFY = "houzhenggaima";
    private static final String TANGYI_JIJIAN = "tangyijijian";
    private static final String HUIMAO_BACK = "zhijihuimao";
    private static final String PRODUCT_IN = "chengpinruku";
    private static final String PRODUCT_OUT = "chengpinchuku";
    private static final String BACK_CLIENT = "kehutuihuo";
    private static final String BACK_PRODUCE = "shengchantuihuo";
    private static final String BACK_ZHIPIAN = "zhipiantuihuo";
    private static final String BACK_FENGPAN = "fengpantuihuo";
    private static final String BACK_OUTGOING = "houzhengtuihuo";
    private static final String BACK_RANSE = "ransetuihuo";
    /**
     * ZHIPIAN_REWORK, like the return keys above it, has a string apart from the send/receive key
     * of its stage.
     */
    private static final String ZHIPIAN_REWORK = "zhipianfangong";
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Lets ARouter fill any route-injected fields of this activity before the view setup
        // below.
        ARouter.getInstance().inject(this);
        // Adds this activity to the process-wide CompatActivityContainer singleton obtained
        // through getInstance.
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_dispatch_history);
        // The layout is added first so middleView holds the act_dispatch_history view when
        // DataBindingUtil.bind attaches the generated binding to it; the two calls must keep this
        // order.
        historyBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.history_record));
        // All 21 entry views share this activity as listener, so onClick tells them apart by view
        // id. An entry added to the layout needs a line here and a case below, or its tap does
        // nothing.
        historyBinding.flyProductOut.setOnClickListener(this);
        historyBinding.flyProductIn.setOnClickListener(this);
        historyBinding.flyZhipianSend.setOnClickListener(this);
        historyBinding.flyZhipianReceive.setOnClickListener(this);
        historyBinding.flyWoolBack.setOnClickListener(this);
        historyBinding.flyFengpanSend.setOnClickListener(this);
        historyBinding.flyFengpanReceive.setOnClickListener(this);
        historyBinding.flyRanseSend.setOnClickListener(this);
        historyBinding.flyRanseReceive.setOnClickListener(this);
        historyBinding.flyRanseReverse.setOnClickListener(this);
        historyBinding.flyOutgoingSend.setOnClickListener(this);
        historyBinding.flyOutgoingReceive.setOnClickListener(this);
        historyBinding.flyOutgoingModify.setOnClickListener(this);
        historyBinding.flyTangyiSend.setOnClickListener(this);
        historyBinding.flyClientBack.setOnClickListener(this);
        historyBinding.flyProduceBack.setOnClickListener(this);
        historyBinding.flyZhipianBack.setOnClickListener(this);
        historyBinding.flyFengpanBack.setOnClickListener(this);
        historyBinding.flyRanseBack.setOnClickListener(this);
        historyBinding.flyOutgoingBack.setOnClickListener(this);
        historyBinding.flyZhipianRework.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class handles every click first; the switch then acts only on this screen's
        // entry ids.
        super.onClick(v);
        // Each case passes a method name as a plain string, not a reference, so the compiler does
        // not check it. Renaming one of the private methods below without its string here leaves
        // that entry naming a method this class no longer has. Those methods have no other caller
        // in this class.
        switch (v.getId()) {
            case R.id.fly_product_out:
                // Example: a tap on fly_product_out hands "skip2ProductOutHistory" to judge; that
                // method is annotated with PRODUCT_OUT and navigates to /shell/history-outlib.
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ProductOutHistory");
                break;
            case R.id.fly_product_in:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ProductInHistory");
                break;
            case R.id.fly_zhipian_send:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2SendZhiHistory");
                break;
            case R.id.fly_zhipian_receive:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ShouZhiHistory");
                break;
            // The wool-return entry sits among the send/receive cases, but its method,
            // skip2HuiMaoHistory, is declared twelfth below; case order and method order need not
            // match.
            case R.id.fly_wool_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2HuiMaoHistory");
                break;
            case R.id.fly_fengpan_send:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2SendFengpanHistory");
                break;
            case R.id.fly_fengpan_receive:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ShouFengpanHistory");
                break;
            case R.id.fly_ranse_send:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2SendRanseHistory");
                break;
            case R.id.fly_ranse_receive:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ShouRanseHistory");
                break;
            case R.id.fly_ranse_reverse:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ReverseRanseHistory");
                break;
            case R.id.fly_outgoing_send:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2SendOutgoingHistory");
                break;
            case R.id.fly_outgoing_receive:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ShouOutgoingHistory");
                break;
            // This entry maps to skip2ShouOutgoingModify, whose name does not end in History like
            // its neighbours; the string must copy the name exactly as declared.
            case R.id.fly_outgoing_modify:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ShouOutgoingModify");
                break;
            case R.id.fly_tangyi_send:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2TangyiHistory");
                break;
            case R.id.fly_client_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackClientHistory");
                break;
            case R.id.fly_produce_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackProduceHistory");
                break;
            // skip2BackZhipian and skip2ReworkZhipian both drop the History suffix, so their
            // strings must not add it.
            case R.id.fly_zhipian_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackZhipian");
                break;
            case R.id.fly_fengpan_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackFengpanHistory");
                break;
            case R.id.fly_ranse_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackRanseHistory");
                break;
            case R.id.fly_outgoing_back:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2BackOutgoingHistory");
                break;
            case R.id.fly_zhipian_rework:
                PermissionAspect.judge(DispatchHistoryActivity.this, "skip2ReworkZhipian");
                break;
            // Any other id reaching this handler is ignored here after the base call.
            default:
                break;
        }
    }

    /**
     * 1.发出的纸片
     */
    @PermissionJudge(ZHIPIAN_SEND)
    private void skip2SendZhiHistory() {
        // Each method below only builds a route path and navigates, with no extras. The path must
        // equal the @Route path declared on the target screen, as /shell/dispatch-history is
        // declared on this class.
        ARouter.getInstance().build("/shell/history-zhipian-send")
                .navigation();
    }

    /**
     * 2.回收的纸片
     */
    @PermissionJudge(ZHIPIAN_RECEIVE)
    private void skip2ShouZhiHistory() {
        // ZHIPIAN_RECEIVE holds the same string as ZHIPIAN_SEND, so this screen and the send
        // screen carry one key.
        ARouter.getInstance().build("/shell/history-zhipian-receive")
                .navigation();
    }

    /**
     * 3.发出的封盘
     */
    @PermissionJudge(FENGPAN_SEND)
    private void skip2SendFengpanHistory() {
        ARouter.getInstance().build("/shell/history-fengpan-send")
                .navigation();
    }

    /**
     * 4.回收的封盘
     */
    @PermissionJudge(FENGPAN_RECEIVE)
    private void skip2ShouFengpanHistory() {
        ARouter.getInstance().build("/shell/history-fengpan-receive")
                .navigation();
    }

    /**
     * 5.发出的染色
     */
    @PermissionJudge(RANSE_SEND)
    private void skip2SendRanseHistory() {
        ARouter.getInstance().build("/shell/history-ranse-send")
                .navigation();
    }

    /**
     * 6.回收的染色
     */
    @PermissionJudge(RANSE_RECEIVE)
    private void skip2ShouRanseHistory() {
        ARouter.getInstance().build("/shell/history-ranse-receive")
                .navigation();
    }

    /**
     * 7.翻染染色
     */
    @PermissionJudge(REVERSE_RANSE)
    private void skip2ReverseRanseHistory() {
        // Reverse dyeing has its own key, REVERSE_RANSE, rather than the string shared by the
        // dyeing send and receive screens.
        ARouter.getInstance().build("/shell/history-ranse-reverse")
                .navigation();
    }

    /**
     * 8.发出的后整
     */
    @PermissionJudge(OUTGOING_SEND)
    private void skip2SendOutgoingHistory() {
        ARouter.getInstance().build("/shell/history-outgoing-send")
                .navigation();
    }

    /**
     * 9.回收的后整
     */
    @PermissionJudge(OUTGOING_RECEIVE)
    private void skip2ShouOutgoingHistory() {
        ARouter.getInstance().build("/shell/history-outgoing-receive")
                .navigation();
    }

    /**
     * 10.后整改码
     */
    @PermissionJudge(OUTGOING_MODIFY)
    private void skip2ShouOutgoingModify() {
        // Annotated with OUTGOING_MODIFY, not the key shared by outgoing send and receive, though
        // its path uses the same history-outgoing prefix.
        ARouter.getInstance().build("/shell/history-outgoing-modify")
                .navigation();
    }

    /**
     * 11.发出的 tangyi
     */
    @PermissionJudge(TANGYI_JIJIAN)
    private void skip2TangyiHistory() {
        // The key TANGYI_JIJIAN and this method's name differ in wording from the route suffix
        // tangyi-send; all three belong to the fly_tangyi_send entry.
        ARouter.getInstance().build("/shell/history-tangyi-send")
                .navigation();
    }

    /**
     * 12.回毛
     */
    @PermissionJudge(HUIMAO_BACK)
    private void skip2HuiMaoHistory() {
        // Reached from fly_wool_back; the route says wool-back while the key is HUIMAO_BACK, so a
        // search by one name will not find the other.
        ARouter.getInstance().build("/shell/history-wool-back")
                .navigation();
    }

    /**
     * 13.成品入库
     */
    @PermissionJudge(PRODUCT_IN)
    private void skip2ProductInHistory() {
        // The product in and out routes end in inlib and outlib, not in the product-in or
        // product-out wording of their entry ids.
        ARouter.getInstance().build("/shell/history-inlib")
                .navigation();
    }

    /**
     * 14.成品出库
     */
    @PermissionJudge(PRODUCT_OUT)
    private void skip2ProductOutHistory() {
        ARouter.getInstance().build("/shell/history-outlib")
                .navigation();
    }

    /**
     * 15.客户退回
     */
    @PermissionJudge(BACK_CLIENT)
    private void skip2BackClientHistory() {
        ARouter.getInstance().build("/shell/history-back-client")
                .navigation();
    }

    /**
     * 16.生产退回
     */
    @PermissionJudge(BACK_PRODUCE)
    private void skip2BackProduceHistory() {
        ARouter.getInstance().build("/shell/history-back-produce")
                .navigation();
    }

    /**
     * 17.纸片退回
     */
    @PermissionJudge(BACK_ZHIPIAN)
    private void skip2BackZhipian() {
        // Every return screen follows one pattern: a BACK_ key with a string of its own and a
        // history-back- path.
        ARouter.getInstance().build("/shell/history-back-zhipian")
                .navigation();
    }

    /**
     * 18.封盘退回
     */
    @PermissionJudge(BACK_FENGPAN)
    private void skip2BackFengpanHistory() {
        ARouter.getInstance().build("/shell/history-back-fengpan")
                .navigation();
    }

    /**
     * 19.染色退回
     */
    @PermissionJudge(BACK_RANSE)
    private void skip2BackRanseHistory() {
        ARouter.getInstance().build("/shell/history-back-ranse")
                .navigation();
    }

    /**
     * 20.后整退回
     */
    @PermissionJudge(BACK_OUTGOING)
    private void skip2BackOutgoingHistory() {
        ARouter.getInstance().build("/shell/history-back-outgoing")
                .navigation();
    }

    /**
     * 21.纸片翻工
     */
    @PermissionJudge(ZHIPIAN_REWORK)
    private void skip2ReworkZhipian() {
        // The rework route sits under the history-zhipian prefix but uses ZHIPIAN_REWORK, not the
        // zhipian send/receive key.
        ARouter.getInstance().build("/shell/history-zhipian-rework")
                .navigation();
    }

}
