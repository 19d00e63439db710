/*
 * Shows one outgoing return record reached through the /shell/outgoing-back-detail route. initView
 * injects the id, builds the presenter and adapter, then asks for the record. refreshBackOutgoing
 * fills the header fields and refills patternInfos, the list the adapter was built on. Clicks pass
 * through onClick, which packs the call into a BackDetailActivityClosure for SingleClickAspect,
 * and onClickAround then toggles the remark panel.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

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
import cn.cynonia.dalmeto.databinding.ActOutgoingBackDetailBinding;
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

@Route(path = "/shell/outgoing-back-detail")
public class BackDetailActivity extends BaseActivity implements BackDetailContract.View {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    @Autowired
    int id;
    private BackDetailTemplateAdapter adapter;
    private BackDetailPresenter receiveDetailPresenter;
    private ActOutgoingBackDetailBinding sendDetailBinding;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    static {
        // Runs when the class loads, so onClickStaticPart is set before the first click.
        initStaticParts();
    }

    // Describes the onClick execution so the SingleClick aspect can wrap it
    private static void initStaticParts() {
        Factory factory = new Factory("BackDetailActivity.java", BackDetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail.BackDetailActivity", "android.view.View", "v",
                        "", "void"), 62);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, because it sets id from the intent before getBackOutgoingDetail(id)
        // below uses it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outgoing_back_detail);
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new BackDetailPresenter(NetTaskRepository.getInstance(), this);
        // The adapter keeps patternInfos, so refreshBackOutgoing refills this same list instead of
        // replacing it.
        adapter = new BackDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        receiveDetailPresenter.getBackOutgoingDetail(id);
        // The activity is the listener, so each tap goes through onClick and the aspect before
        // onClickAround runs.
        sendDetailBinding.flyRemarkTitle.setOnClickListener(this);
    }

    void onClickAround(View v, JoinPoint joinPoint) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_remark_title:
                // Toggles the remark panel. The arrow points down while the panel is hidden and up
                // while it is shown.
                if (sendDetailBinding.flyRemark.isShown()) {
                    sendDetailBinding.flyRemark.setVisibility(View.GONE);
                    sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    sendDetailBinding.flyRemark.setVisibility(View.VISIBLE);
                    sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // The state array holds the activity, the view and the join point in that order, which
            // is the order BackDetailActivityClosure.run reads them back.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect's around advice decides whether the closure, and so onClickAround, runs
            // for this click.
            aspect.aroundJoinPoint(new BackDetailActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the advice leave onClick without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void refreshBackOutgoing(DispatchPatternBean pattern) {
        showTitle(pattern.number);
        sendDetailBinding.tvSendFengpanZhiji.setText(pattern.process_unit_name);
        sendDetailBinding.tvSendFengpanDate.setText(pattern.datet);
        if (StringUtil.isNotEmpty(pattern.note))
            sendDetailBinding.tvRemark.setText(pattern.note);
        // Rows with a zero total are left out. For example, infos with totals 5, 0 and 2 leave two
        // rows.
        patternInfos.clear();
        for (PatternInfosBean info :
                pattern.pattern_infos) {
            if (info.total_amount != 0) {
                patternInfos.add(info);
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates as it is. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
