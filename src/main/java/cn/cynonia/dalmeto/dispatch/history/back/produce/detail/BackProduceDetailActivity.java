/*
 * Shows the detail of one history entry, opened through the route /shell/back-produce-detail with
 * an int id. initView injects id, builds the layout and the template list, then asks
 * BackProduceDetailPresenter for the detail. backSuccess fills the title, name, date, remark and
 * total price and refills the list it shares with the adapter. Clicks go through onClick, which
 * runs onClickBody only when SingleClickAspect lets the call proceed, and tapping the remark title
 * toggles the remark between shown and hidden.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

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
import cn.cynonia.dalmeto.databinding.ActBackProduceDetailBinding;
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

@Route(path = "/shell/back-produce-detail")
public class BackProduceDetailActivity extends BaseActivity implements BackProduceDetailContract.View {

    private ActBackProduceDetailBinding detailBinding;
    private BackProduceDetailPresenter backProduceDetailPresenter;
    private BackProduceDetailTemplateAdapter adapter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Set by ARouter.inject in initView, so it is read only after that call.
     */
    @Autowired
    int id;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first, since getBackDetail below reads id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_back_produce_detail);
        // addMiddleView runs before the bind, as the binding is made from middleView.
        detailBinding = DataBindingUtil.bind(middleView);
        backProduceDetailPresenter = new BackProduceDetailPresenter(NetTaskRepository.getInstance(),this);

        //套打样板
        // The adapter shares patternInfos, so backSuccess edits this list in place and notifies
        // instead of handing over a new list.
        adapter = new BackProduceDetailTemplateAdapter(new LinearLayoutHelper(5),patternInfos);
        detailBinding.rcvFengpanTemplate.setAdapter(adapter);
        detailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));

        // The request is sent after the adapter is attached, so backSuccess can notify it.
        backProduceDetailPresenter.getBackDetail(id);
        // Routes taps through onClick until backSuccess sets its own listener on the same view.
        detailBinding.flyRemarkTitle.setOnClickListener(this);

    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Describes onClick's signature once per class load, as the static part of the join point
        // that onClick builds for each call.
        Factory factory = new Factory("BackProduceDetailActivity.java", BackProduceDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.back.produce.detail.BackProduceDetailActivity",
                        "android.view.View", "v", "", "void"), 68);
    }

    // Click body, reached through BackProduceDetailActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(BackProduceDetailActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Each click builds a join point from the static part, this and the view; the state
            // array keeps them in the order run reads them back.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, point};
            // The aspect decides whether to proceed; only then does the closure call
            // onClick_aroundBody0 and so onClickBody.
            SingleClickAspect.aspectOf().aroundJoinPoint(new BackProduceDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ rethrows the throwable unchanged; the unchecked cast to T lets a checked
            // throwable leave onClick without a throws clause.
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // BaseActivity's handling runs first for every click.
        super.onClick(v);
        switch (v.getId()){
            case R.id.fly_remark_title:
                // isShown serves as the current state: a hidden remark opens with the up arrow, a
                // shown remark closes with the down arrow.
                if (detailBinding.flyRemark.isShown()){
                    detailBinding.flyRemark.setVisibility(View.GONE);
                    detailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_down),null);
                }else {
                    detailBinding.flyRemark.setVisibility(View.VISIBLE);
                    detailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_up),null);
                }
                break;
        }
    }

    @Override
    public void backSuccess(DispatchPatternBean bean) {
        showTitle(bean.number);
        detailBinding.tvReceiveFengpanZhiji.setText(bean.object_name);
        detailBinding.tvReceiveFengpanDate.setText(bean.datet);
        // The remark text and its title appear only when note is non-empty; otherwise both keep
        // the state they had.
        if (StringUtil.isNotEmpty(bean.note)){
            detailBinding.tvRemark.setText(bean.note);
        }
        if (StringUtil.isNotEmpty(bean.note)){
            detailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        // From here on, title taps toggle through this listener directly rather than through
        // onClick and SingleClickAspect.
        detailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBinding.flyRemark.isShown()){
                    detailBinding.flyRemark.setVisibility(View.GONE);
                    detailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_down),null);
                }else {
                    detailBinding.flyRemark.setVisibility(View.VISIBLE);
                    detailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_up),null);
                }
            }
        });
        detailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ "+bean.total_price);
        // Clearing first keeps a repeat call from appending duplicates; entries with a
        // total_amount of 0 are dropped, e.g. amounts 3, 0 and 5 leave two rows.
        patternInfos.clear();
        for (PatternInfosBean patternBean : bean.pattern_infos){
            if (patternBean.total_amount != 0){
                patternInfos.add(patternBean);
            }

        }
        // The adapter holds this same list, so one full notify shows the new rows.
        adapter.notifyDataSetChanged();
    }
}
