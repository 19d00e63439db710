/*
 * Shows the detail of one sent record, chosen by the id that the history list passes in. initView
 * first runs ARouter injection so id is set, then binds the layout, creates the presenter and the
 * template adapter over patternInfos, and requests the detail. refreshSendFengpan later fills the
 * title, unit and date, keeps the pattern infos whose total amount is non-zero, and redraws the
 * list. A print click goes through SingleClickAspect: onClick builds a join point and a closure
 * and passes them to the aspect's around advice. The closure runs onClick_aroundBody0, which opens
 * the print screen with the loaded bean.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActOutgoingSendDetailBinding;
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

@Route(path = "/shell/outgoing-send-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {

    // static join point of onClick, handed to the SingleClick aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Autowired
    int id;
    private ActOutgoingSendDetailBinding sendDetailBinding;
    private SendDetailTemplateAdapter adapter;
    /**
     * This list is shared with the adapter. refreshSendFengpan edits it in place so the adapter
     * sees the change; assigning a new list here would leave the adapter on the old one.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Stays null until the detail arrives. Until then a print click does nothing.
     */
    private DispatchPatternBean bean;
    private SendDetailPresenter receiveDetailPresenter;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static part of the method-execution join point for onClick(View). The signature
     * strings name this class and that method.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailActivity.java", SendDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail.SendDetailActivity", "android.view.View", "v",
                        "", "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);//记得一定要加上这句话

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_outgoing_send_detail);
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);

        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));

        // The request is made after the adapter is attached, so the reply can refresh the list.
        receiveDetailPresenter.getSendOutgoingDetail(id);

        // Clicks on the print view reach this activity's onClick below.
        sendDetailBinding.tvPrint.setOnClickListener(SendDetailActivity.this);
    }

    // actual click handling, run by the SingleClick aspect through SendDetailActivity$AjcClosure1
    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity's own onClick handling runs before the print check.
        activity.super$onClick(v);
        switch (v.getId()) {

            case R.id.tv_print:

                if (activity.bean != null) {
                    ARouter.getInstance().build("/shell/outgoing-send-print").withObject("bean", activity.bean).navigation();
                }

                break;

            default:

                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The join point records this activity as both this and target, with v as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The state order {activity, view, join point} must match the casts in
            // SendDetailActivity$AjcClosure1.run.
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect throws reaches the caller unchanged, without a throws clause on
            // onClick.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void refreshSendFengpan(DispatchPatternBean dispatchPatternBean) {
        bean = dispatchPatternBean;

        showTitle(dispatchPatternBean.number);
        sendDetailBinding.tvSendFengpanZhiji.setText(dispatchPatternBean.process_unit_name);
        sendDetailBinding.tvSendFengpanDate.setText(dispatchPatternBean.datet);

        patternInfos.clear();

        // pattern_infos must not be null. For example, totals of 3, 0 and 7 keep two rows.
        for (PatternInfosBean patternInfosBean : dispatchPatternBean.pattern_infos) {
            if (patternInfosBean.total_amount != 0) {
                patternInfos.add(patternInfosBean);
            }
        }

        adapter.notifyDataSetChanged();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to call BaseActivity.onClick on the activity.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
