/*
 * Screen that loads one received record by its int id and shows its header fields, a collapsible
 * remark and a list of pattern entries. initView injects the id, binds the layout, wires the
 * adapter to a list the activity owns, then asks ReceiveDetailPresenter to load. The presenter
 * calls refreshReceiveZhipian, which stores the bean, fills the views and refills that list in
 * place. A tap on print goes through SingleClickAspect before onClick_aroundBody0 opens the print
 * route, and it does so only once a bean has arrived.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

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
import cn.cynonia.dalmeto.databinding.ActFengpanReceiveDetailBinding;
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

@Route(path = "/shell/fengpan-receive-detail")
public class ReceiveDetailActivity extends BaseActivity implements ReceiveDetailContract.View {

    /**
     * Built once during class initialisation and shared by every onClick call to describe the join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActFengpanReceiveDetailBinding receiveDetailBinding;
    private ReceiveDetailPresenter receiveDetailPresenter;
    /**
     * The adapter is given this same list object, so refreshReceiveZhipian must clear and refill
     * it rather than assign a new list, or the adapter would keep showing the old one.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private ReceiveDetailTemplateAdapter adapter;

    /**
     * Stays 0 until ARouter's inject copies the "id" Intent extra into it.
     */
    @Autowired
    int id;
    /**
     * Null until the presenter's success callback, and while null a print tap does nothing.
     */
    private DispatchPatternBean bean;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any click can reach onClick.
        ajc$preClinit();
    }

    // Static join point describing onClick, used by the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiveDetailActivity.java", ReceiveDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail.ReceiveDetailActivity",
                        "android.view.View", "v", "", "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before getReceiveFengpanDetail(id) below, otherwise the request would use the
        // default id 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_receive_detail);
        // addMiddleView has to run first, because it supplies the middleView being bound here.
        receiveDetailBinding = DataBindingUtil.bind(middleView);

        receiveDetailPresenter = new ReceiveDetailPresenter(NetTaskRepository.getInstance(),this);
        adapter = new ReceiveDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached before the request starts, so the callback's
        // notifyDataSetChanged has a view to update.
        receiveDetailPresenter.getReceiveFengpanDetail(id);

        // Passing this sends taps to the overridden onClick, so they go through the aspect and not
        // straight to the body.
        receiveDetailBinding.tvPrint.setOnClickListener(this);
    }

    /**
     * Runs only when the aspect proceeds, and it lets BaseActivity handle the click first before
     * checking for the print view.
     */
    static final void onClick_aroundBody0(ReceiveDetailActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
                if (activity.bean != null){
                    ARouter.getInstance().build("/shell/fengpan-receive-print")
                            .withObject("bean", activity.bean)
                            .navigation();
                }
                break;
        }
    }

    // Click handling is routed through SingleClickAspect to filter repeated taps
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect decides whether to proceed, and proceeding runs the closure, which calls
            // onClick_aroundBody0 with the state array.
            aspect.aroundJoinPoint(new ReceiveDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Uses rethrow so a checked Throwable from the aspect passes out unchanged, because
            // onClick cannot declare it.
            throw rethrow(throwable);
        }
    }

    // 接受风攀单详情回调
    @Override
    public void refreshReceiveZhipian(final DispatchPatternBean bean) {
        this.bean = bean;
        // The record's number becomes the screen title.
        showTitle(bean.number);
        receiveDetailBinding.tvReceiveFengpanZhiji.setText(bean.process_unit_name);
        receiveDetailBinding.tvReceiveFengpanDate.setText(bean.datet);
        receiveDetailBinding.tvFengpanRemark.setText(bean.note);
        receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // Each tap flips the remark panel on isShown(), and the arrow shown follows it: down when
        // collapsed, up when expanded.
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiveDetailBinding.flyFengpanRemark.isShown()){
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvFengpanRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvFengpanRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // For example, total_price 120 is shown as "合计 ¥ 120".
        receiveDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + bean.total_price);
        // Clearing first keeps a repeated callback from adding the same entries twice.
        patternInfos.clear();
        // pattern_infos must not be null here, because the loop dereferences it.
        for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
            // Entries with total_amount 0 are dropped, so [3, 0, 5] leaves two rows.
            if (patternInfosBean.total_amount != 0){
                patternInfos.add(patternInfosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased, so the
        // original throwable is thrown as is; the RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick, which it cannot do
     * with super itself.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
