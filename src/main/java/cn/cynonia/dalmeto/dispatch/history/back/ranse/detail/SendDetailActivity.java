/*
 * Shows one dispatch record that is fetched by id. initView injects the routed id, binds the
 * layout, attaches the pattern list adapter and asks SendDetailPresenter for the record. The
 * presenter's success callback lands in refreshBackRanse, which fills the title, unit, date and
 * note, then refills patternInfos in place and notifies the adapter. A click goes through onClick,
 * which hands a closure to SingleClickAspect. The body the aspect may run, onClick_aroundBody0,
 * toggles the remark panel and its arrow icon.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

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
import cn.cynonia.dalmeto.databinding.ActRanseBackDetailBinding;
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

/**
 * 回单染色 详情
 */
@Route(path = "/shell/ranse-back-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {

    /**
     * Set once by ajc$preClinit in the static initializer, so it is ready before any click builds
     * a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * ARouter.inject in initView overwrites this with the launching intent's "id" extra. If the
     * extra is absent, the field stays 0.
     */
    @Autowired
    int id;

    /**
     * Passed to the adapter in initView. refreshBackRanse clears and refills it and then calls
     * notifyDataSetChanged.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private ActRanseBackDetailBinding sendDetailBinding;
    private SendDetailPresenter receiveDetailPresenter;
    private SendDetailTemplateAdapter adapter;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailActivity.java", SendDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.ranse.detail.SendDetailActivity", "android.view.View", "v",
                        "", "void"), 62);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before getBackRanseDetail(id) below, or the request would use the default id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_back_detail);
        // Binds middleView after addMiddleView. Every binding field used below, in
        // refreshBackRanse and in the click body comes from this binding.
        sendDetailBinding = DataBindingUtil.bind(middleView);

        receiveDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Runs after the adapter is attached, so a result delivered to refreshBackRanse has a list
        // to fill.
        receiveDetailPresenter.getBackRanseDetail(id);

        // The activity is its own listener, so taps on the remark title reach onClick.
        sendDetailBinding.flyRemarkTitle.setOnClickListener(this);
    }


    @Override
    public void refreshBackRanse(DispatchPatternBean data) {

        showTitle(data.number);

        sendDetailBinding.tvSendFengpanZhiji.setText(data.process_unit_name);
        sendDetailBinding.tvSendFengpanDate.setText(data.datet);

        // When the note is null or empty, tvRemark keeps the text it already has.
        if (StringUtil.isNotEmpty(data.note)) {
            sendDetailBinding.tvRemark.setText(data.note);
        }

        // Keeps only patterns whose total_amount is nonzero. For example, amounts 3, 0 and 5 leave
        // two rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfo : data.pattern_infos) {
            if (patternInfo.total_amount != 0) {
                patternInfos.add(patternInfo);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Runs only if SingleClickAspect proceeds with the closure. It calls BaseActivity.onClick
     * first. For the remark title, a visible flyRemark becomes GONE with a down arrow, and a
     * hidden one becomes VISIBLE with an up arrow.
     */
    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        if (v.getId() == R.id.fly_remark_title) {
            if (activity.sendDetailBinding.flyRemark.isShown()) {
                activity.sendDetailBinding.flyRemark.setVisibility(View.GONE);
                activity.sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_arrow_down), null);
            } else {
                activity.sendDetailBinding.flyRemark.setVisibility(View.VISIBLE);
                activity.sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_arrow_up), null);
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point from the static part, this activity and the clicked view, then
            // packs the state in the order AjcClosure1.run unpacks it.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether the closure runs, and with it onClick_aroundBody0.
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave onClick unwrapped
     * even though onClick declares none. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to BaseActivity.onClick, which it cannot reach through
     * super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
