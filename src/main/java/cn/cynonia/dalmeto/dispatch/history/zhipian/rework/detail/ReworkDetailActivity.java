/*
 * Shows the detail of one rework record whose id comes from the route extra. initView injects that
 * id, inflates the layout into the base activity's middle area, connects the template list adapter
 * to the shared patternInfos list and asks the presenter to load the record. refreshReworkZhipian
 * then fills the header fields and refills that list. Clicks pass through SingleClickAspect, which
 * wraps the base click handling in a closure object.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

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
import cn.cynonia.dalmeto.databinding.ActZhipianReworkDetailBinding;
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

@Route(path = "/shell/zhipian-rework-detail")
public class ReworkDetailActivity extends BaseActivity implements ReworkDetailContract.View {
    /**
     * Describes the onClick execution point; it is built once in the static block and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private ReworkDetailPresenter reworkDetailPresenter;
    private ActZhipianReworkDetailBinding receiveDetailBinding;
    private DispatchPatternBean bean;
    private ReworkDetailTemplateAdapter adapter;

    /**
     * Filled from the intent extra named id by ARouter's inject call in initView, which must run
     * before the load request reads it.
     */
    @Autowired
    int id;
    /**
     * Owned by the activity and shared with the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReworkDetailActivity.java", ReworkDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail.ReworkDetailActivity", "android.view.View",
                        "v", "", "void"), 62);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injects first, because the load request at the end of initView reads id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_rework_detail);
        // Binds the view added just above through middleView, so this must come after
        // addMiddleView.
        receiveDetailBinding = DataBindingUtil.bind(middleView);

        reworkDetailPresenter = new ReworkDetailPresenter(NetTaskRepository.getInstance(), this);
        // Passes 5 as the linear helper's divider height, the gap between template rows.
        adapter = new ReworkDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvZhipianTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        reworkDetailPresenter.getReworkZhipianDetail(id);
    }

    /**
     * Body run when the aspect lets a click through; it delegates to the base activity's onClick.
     */
    static final void onClick_aroundBody0(ReworkDetailActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        v.getId();
    }

    // 点击经由 SingleClickAspect 处理，过滤重复点击
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Packs this activity and the view into a join point and a closure, so that
            // SingleClickAspect decides whether the base click runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new ReworkDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshReworkZhipian(DispatchPatternBean bean) {
        // Trims the total and puts a minus sign in front, so " 120.00" becomes "-120.00"; the
        // stored bean keeps that text.
        bean.total_price = "-" + bean.total_price.trim();
        this.bean = bean;
        showTitle(bean.number);
        // The remark header is made visible only when there is a note; with no note it keeps the
        // visibility set in the layout.
        if (StringUtil.isNotEmpty(bean.note)) {
            receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark body and swaps the arrow icon: down when the body is hidden,
                // up when it is shown.
                if (receiveDetailBinding.flyZhipianRemark.isShown()) {
                    receiveDetailBinding.flyZhipianRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(R.drawable.ic_arrow_down),
                            null);
                } else {
                    receiveDetailBinding.flyZhipianRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(R.drawable.ic_arrow_up),
                            null);
                }
            }
        });
        receiveDetailBinding.tvSendZhipianZhiji.setText(bean.process_unit_name);
        receiveDetailBinding.tvSendZhipianDate.setText(bean.datet);
        receiveDetailBinding.tvZhipianRemark.setText(bean.note);
        receiveDetailBinding.tvReceiveZhipianTotalPrice.setText("合计 ¥ " + bean.total_price);


        // Refills the adapter's list in place: templates with a total_amount of zero are left out,
        // and each kept one gets a minus sign before its total_price, so amounts 2, 0 and 5 leave
        // 2 rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
            if(patternInfosBean.total_amount!=0){
                patternInfosBean.total_price="-" + patternInfosBean.total_price;
                patternInfos.add(patternInfosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to the base class onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
