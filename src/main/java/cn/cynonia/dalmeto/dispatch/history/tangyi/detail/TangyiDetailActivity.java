/*
 * Shows one sent record loaded by id. initView reads the route extra, binds the layout, attaches
 * the list adapter and asks the presenter to load the record. The presenter's callback then calls
 * refreshReceiveZhipian, which fills the title, dates, a collapsible remark, the total and the
 * rows. Clicks pass through SingleClickAspect by way of a closure before onClickBody runs. The
 * adapter shares the patternInfos list, so that list is refilled in place.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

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
import cn.cynonia.dalmeto.databinding.ActTangyiSendDetailBinding;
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

@Route(path = "/shell/tangyi-send-detail")
public class TangyiDetailActivity extends BaseActivity implements TangyiDetailContract.View {
    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * by every join point made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Autowired
    int id;

    private ActTangyiSendDetailBinding tangyiSendDetailBinding;
    private TangyiDetailPresenter tangyiDetailPresenter;

    /**
     * This same instance is handed to the adapter in initView, so it must be changed in place and
     * never reassigned, or the adapter stops seeing updates.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private TangyiDetailTemplateAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TangyiDetailActivity.java", TangyiDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.tangyi.detail.TangyiDetailActivity", "android.view.View", "v", "",
                        "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the load call below because it sets id from the intent; without it the
        // load would use 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_tangyi_send_detail);
        // middleView is set up by addMiddleView, so the binding must come after that call.
        tangyiSendDetailBinding = DataBindingUtil.bind(middleView);
        tangyiDetailPresenter = new TangyiDetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new TangyiDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        tangyiSendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        tangyiSendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Starts the load; the data comes back through refreshReceiveZhipian.
        tangyiDetailPresenter.getSendTangyiDetail(id);
    }

    /**
     * Real click handling, reached through the closure that SingleClickAspect runs; it passes the
     * view on to the base activity's onClick.
     */
    static final void onClickBody(TangyiDetailActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The click body runs through SingleClickAspect
        try {
            // Packs this, the view and the join point in the order
            // TangyiDetailActivity$AjcClosure1 reads them; the aspect decides whether the closure
            // runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new TangyiDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the Throwable unchanged, so the throw itself is never reached.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean patternBean) {
        // The record's number becomes the screen title.
        showTitle(patternBean.number);
        tangyiSendDetailBinding.tvReceiveFengpanZhiji.setText(patternBean.process_unit_name);
        tangyiSendDetailBinding.tvReceiveFengpanDate.setText(patternBean.datet);

        tangyiSendDetailBinding.tvRemark.setText(patternBean.note);
        // The remark header is made visible only when the note is non-empty; otherwise it keeps
        // the visibility the layout gives it.
        if (StringUtil.isNotEmpty(patternBean.note)) {
            tangyiSendDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every refresh, replacing the previous one.
        tangyiSendDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the remark body and swaps the arrow to match: down when collapsed, up
                // when expanded.
                if (tangyiSendDetailBinding.flyRemark.isShown()) {
                    tangyiSendDetailBinding.flyRemark.setVisibility(View.GONE);
                    tangyiSendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    tangyiSendDetailBinding.flyRemark.setVisibility(View.VISIBLE);
                    tangyiSendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        tangyiSendDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + patternBean.total_price);

        // Clearing first stops repeat loads from adding rows twice. Only entries with a nonzero
        // total_amount are kept, so amounts 3, 0 and 5 give two rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfosBean : patternBean.pattern_infos) {
            if (patternInfosBean.total_amount != 0) {
                patternInfos.add(patternInfosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; at the call site
     * in onClick, T is inferred as RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClickBody a way to reach BaseActivity's onClick, which a static method
     * cannot reach through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
