/*
 * Shows one client settlement, opened by route with type and id extras, and prints its ticket on a
 * Bluetooth receipt printer. initView injects the extras, binds the layout and asks
 * DetailPresenter for the detail, which returns through refreshClientSettlementDetail into the
 * pattern list. A click on the print button passes through SingleClickAspect before onClickBody
 * asks the presenter for print data. refreshPrintData stores the result as the pending ticket and
 * queues printTicket on the app's print executor when a printer is connected. onResume queues any
 * ticket still pending, and printTicket claims the pending field under the activity's lock, so a
 * ticket queued from both places prints once.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.databinding.ActClientSettlementDetailBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/client-settlement-detail")
public class DetailActivity extends BaseActivity implements DetailContract.View {


    private DetailTemplateAdapter adapter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private DetailPresenter detailPresenter;
    private ActClientSettlementDetailBinding detailBinding;
    /**
     * Pending ticket, set by refreshPrintData and cleared by printTicket once claimed; volatile
     * because the print executor thread reads it, and null means nothing waits to print.
     */
    private volatile PrintRukuBean mPrintChukuBean;

    /**
     * Set from Intent extras by ARouter.inject in initView; id selects both the detail and the
     * print data.
     */
    @Autowired
    int type;
    @Autowired
    int id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, because type and id are read below by the detail request.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_client_settlement_detail);
        // middleView is the layout added just above, so binding has to follow addMiddleView.
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new DetailPresenter(NetTaskRepository.getInstance(), this);

        // 设置子项适配器
        adapter = new DetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        detailBinding.rcvZhipianTemplate.setAdapter(adapter);
        detailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // 请求网络
        detailPresenter.getClientSettlementDetail(type, id);
        // Clicks reach onClick on this activity, which routes them through SingleClickAspect.
        detailBinding.tvPrintJiesuan.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 有待打印的数据时继续打印
        final PrintRukuBean pendingBean = mPrintChukuBean;
        if (pendingBean != null) {
            // Each print job gets a new Pos bound to the app's Bluetooth IO.
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(pendingBean, mPos);
                }
            });
        }
    }


    /**
     * Static description of the onClick execution, used to build the join point passed to the
     * aspect on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("DetailActivity.java", DetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.client.detail.DetailActivity",
                        "android.view.View", "v", "", "void"), 99);
    }

    // Click body, reached through DetailActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(DetailActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The closure carries this activity, the view and the join point; when the aspect
            // proceeds, onClick_aroundBody0 calls onClickBody.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new DetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ throws any Throwable from the aspect unchanged, checked ones included,
            // although onClick declares none.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without wrapping; the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // The base activity's click handling runs before the print button case.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_print_jiesuan:
                // 先获取打印数据
                detailPresenter.getPrintData(id);
                break;
        }
    }

    @Override
    public void refreshPrintData(final PrintRukuBean printRukuBean) {
        // Stored before the printer check so the ticket stays pending while the user connects a
        // printer, and onResume prints it on return.
        this.mPrintChukuBean = printRukuBean;
        // 假如打印机没有连接，则跳转到连接打印机页面
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }

        // 提交打印任务
        final Pos mPos = new Pos();
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(printRukuBean, mPos);
            }
        });
    }

    private void printTicket(final PrintRukuBean printRukuBean, final Pos mPos) {
        // With the IO closed, the ticket is not claimed and stays pending for the next onResume.
        if (!mPos.GetIO().IsOpened()) {
            return;
        }
        // The ticket is claimed before printing, so a ticket queued twice prints once.
        synchronized (this) {
            // Another task already claimed this ticket, or a newer ticket replaced it.
            if (mPrintChukuBean != printRukuBean) {
                return;
            }
            mPrintChukuBean = null;
        }
        // 打印单据
        mPos.POS_FeedLine();
        mPos.POS_S_Align(1);
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_TextOut("出货结算单" + "\r\n\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_Align(0);
        mPos.POS_S_TextOut("客户：" + printRukuBean.object_name + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("结算日期：" + printRukuBean.start_date + "-" + printRukuBean.end_date + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("结算单号：" + printRukuBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("款号      数量      单价      金额" + "\r\n", 0, 0, 0, 0, 0);

        // 款号明细
        List<PrintRukuBean.PatternInfosBean> data = printRukuBean.pattern_infos;
        // One row per item: style number, quantity, unit price and line total.
        for (PrintRukuBean.PatternInfosBean patternInfo : data) {
            mPos.POS_S_TextOut(patternInfo.pattern_styleno + "    " + patternInfo.total_amount + "件    " + patternInfo.price + "元/件    " + patternInfo.total_price + "元" + "\r\n", 0, 0, 0, 0, 0);
        }

        mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("合计      " + printRukuBean.total_number + "件           " + printRukuBean.total_price + "元" + "\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("操作员：" + printRukuBean.operator_name + "           签名：\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);

        // 换行操作
        mPos.POS_FeedLine();
    }


    @Override
    public void refreshClientSettlementDetail(DispatchPatternBean dispatchPatternBean) {
        // 设置顶部标题
        showTitle(dispatchPatternBean.number);

        detailBinding.tvSendZhipianZhiji.setText(dispatchPatternBean.object_name);
        detailBinding.tvSendZhipianDate.setText(dispatchPatternBean.datet);
        detailBinding.tvReceiveZhipianTotalPrice.setText("合计： " + dispatchPatternBean.total_amount + "件，结算总金额 ¥ " + dispatchPatternBean.total_price);

        // 获取款号数据
        patternInfos.clear();
        // Refills the list the adapter already holds, so notifyDataSetChanged shows the new rows
        // without a new adapter.
        patternInfos.addAll(dispatchPatternBean.pattern_infos);
        adapter.notifyDataSetChanged();
    }
}
