/*
 * Shows the detail of one record chosen by an int id. initView sets up the layout, the presenter
 * and the list, then asks the presenter for the record. The presenter answers through backSuccess,
 * which fills the header texts, refills patternInfos with the entries whose total_amount is
 * nonzero and notifies the adapter. Clicks on the remark title pass through SingleClickAspect
 * before reaching the body that shows or hides the remark and flips its arrow.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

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
import cn.cynonia.dalmeto.databinding.ActBackClientDetailBinding;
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

@Route(path = "/shell/back-client-detail")
public class BackClientDetailActivity extends BaseActivity implements BackClientDetailContract.View {

    /**
     * Static description of the onClick execution, built once in the static block and reused by
     * every click to create its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActBackClientDetailBinding clientBinding;

    private BackClientDetailPresenter backClientDetailPresenter;
    private BackClientDetailTemplateAdapter adapter;

    /**
     * Kept as one instance and refilled in place, since it is the list handed to the template
     * adapter.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Set by ARouter.inject from the "id" Intent extra, and read only after injection in initView.
     */
    @Autowired
    int id;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the woven onClick execution
    private static void ajc$preClinit() {
        Factory factory = new Factory("BackClientDetailActivity.java", BackClientDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.client.detail.BackClientDetailActivity",
                        "android.view.View", "v", "", "void"), 63);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come first so that id holds the extra before getBackDetail(id) runs
        // below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_back_client_detail);

        clientBinding = DataBindingUtil.bind(middleView);

        backClientDetailPresenter = new BackClientDetailPresenter(NetTaskRepository.getInstance(), this);
        adapter = new BackClientDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        clientBinding.rcvFengpanTemplate.setAdapter(adapter);
        clientBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));

        backClientDetailPresenter.getBackDetail(id);

        // The activity itself is the listener, so clicks enter onClick and then the aspect.
        clientBinding.flyRemarkTitle.setOnClickListener(this);
    }

    // Original onClick body, run by SingleClickAspect through the closure
    static final void onClick_aroundBody0(BackClientDetailActivity activity, View v, JoinPoint point) {
        // Runs the base class handling for every click before the remark check.
        activity.super$onClick(v);
        if (v.getId() == R.id.fly_remark_title) {
            // isShown is false when the remark is GONE, so each tap alternates: a visible remark
            // becomes GONE with a down arrow, and a hidden one becomes VISIBLE with an up arrow.
            if (activity.clientBinding.flyRemark.isShown()) {
                activity.clientBinding.flyRemark.setVisibility(View.GONE);
                activity.clientBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        activity.getResources().getDrawable(R.drawable.ic_arrow_down), null);
            } else {
                activity.clientBinding.flyRemark.setVisibility(View.VISIBLE);
                activity.clientBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        activity.getResources().getDrawable(R.drawable.ic_arrow_up), null);
            }

        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matches the parameters of onClick_aroundBody0: activity, view, join point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new BackClientDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged, checked or not, without onClick
            // declaring it; the throw here is never reached.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void backSuccess(DispatchPatternBean patternBean) {
        showTitle(patternBean.number);

        clientBinding.tvReceiveFengpanZhiji.setText(patternBean.object_name);
        clientBinding.tvReceiveFengpanDate.setText(patternBean.datet);
        // An empty note leaves tvRemark with whatever text it already had.
        if (StringUtil.isNotEmpty(patternBean.note))
            clientBinding.tvRemark.setText(patternBean.note);
        clientBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + patternBean.total_price);

        // Clearing first keeps repeated responses from stacking, and entries with total_amount 0
        // are dropped, so amounts 3, 0, 2 leave two rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfo : patternBean.pattern_infos) {
            if (patternInfo.total_amount == 0)
                continue;
            patternInfos.add(patternInfo);
        }

        // One full refresh after the loop, since the list was rebuilt rather than edited.
        adapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge for the static onClick body, which cannot use super itself.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
