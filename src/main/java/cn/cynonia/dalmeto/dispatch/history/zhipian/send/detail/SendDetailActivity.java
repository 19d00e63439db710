/*
 * Shows one sent record chosen by the integer id in the launch intent. initView injects id, binds
 * the layout, gives the list adapter the patternInfos list and asks the presenter to load the
 * record. The presenter's callback, refreshSendZhipian, then fills the header and the pattern
 * rows. Taps pass through SingleClickAspect before onClick_aroundBody0 opens the print screen with
 * the loaded bean.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActZhipianSendDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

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

@Route(path = "/shell/zhipian-send-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {
    /**
     * ARouter's injection sets this from the "id" extra and keeps the current value as the
     * default, so it stays 0 when the extra is absent.
     */
    @Autowired
    int id;

    private SendDetailPresenter sendDetailPresenter;

    private ActZhipianSendDetailBinding sendDetailBinding;
    /**
     * This stays null until the presenter delivers a record, and the print tap checks it.
     */
    private DispatchPatternBean bean;

    //模板集合
    private List<PatternInfosBean> patternInfos = new ArrayList<>();


    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private SendDetailTemplateAdapter adapter;

    private static void preClinit() {
        Factory factory = new Factory("SendDetailActivity.java", SendDetailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail.SendDetailActivity", "android.view.View", "v", "", "void"), 63);
    }

    static {
        preClinit();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run before the load call below, or the request is made with the default id of
        // 0.
        ARouter.getInstance().inject(this);
        //将当前页面加进list中
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_send_detail);
        sendDetailBinding = DataBindingUtil.bind(middleView);

        sendDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);

        // patternInfos is passed here and later only cleared and refilled by refreshSendZhipian,
        // never reassigned, so the list object passed here stays the one that changes.
        adapter = new SendDetailTemplateAdapter(
                new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvZhipianTemplate.setAdapter(adapter);
        sendDetailBinding.rcvZhipianTemplate
                .setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        sendDetailPresenter.getSendZhipianDetail(id);

        sendDetailBinding.tvPrint.setOnClickListener(this);
    }

    //点击事件经SingleClickAspect处理后再执行onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // The closure carries the activity, the view and the join point; onClick_aroundBody0
            // runs only if the SingleClickAspect advice proceeds with it.
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves unchanged through rethrow, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    @Override
    public void refreshSendZhipian(DispatchPatternBean bean) {
        this.bean = bean;
        showTitle(bean.number);
        sendDetailBinding.tvSendZhipianZhiji.setText(bean.process_unit_name);
        sendDetailBinding.tvSendZhipianDate.setText(bean.datet);

        // Clearing first means a second delivery replaces the earlier rows instead of adding to
        // them.
        patternInfos.clear();
        for (PatternInfosBean datum : bean.pattern_infos) {
            // A pattern is kept if its piece count is non-zero, or if its weight is non-empty and
            // parses to non-zero. Amount 0 with weight "0.00" is dropped, and amount 0 with "1.5"
            // is kept. The weight is parsed only when the amount is 0, and a non-numeric weight
            // throws NumberFormatException.
            if (datum.total_amount != 0 || (StringUtil.isNotEmpty(datum.total_weight) && Double.parseDouble(datum.total_weight) != 0.0)) {
                patternInfos.add(datum);
            }
        }
        adapter.notifyDataSetChanged();
    }

    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        // Until the record arrives, bean is null and a print tap does nothing; after that, the tap
        // opens the print route with the bean under the key "bean".
        if (v.getId() == R.id.tv_print && activity.bean != null) {
            ARouter.getInstance().build("/shell/zhipian-send-print")
                    .withObject("bean", activity.bean)
                    .navigation();
        }
    }

    //不经编译检查地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...); this line always
        // throws, so nothing is returned.
        throw (T) thrown;
    }

    /**
     * A static method cannot call super, so this instance method lets onClick_aroundBody0 reach
     * the base class's onClick.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }

}
