/*
 * Shows one history record in detail. initView injects the id extra, places the layout in the base
 * activity's middle view, attaches SendDetailTemplateAdapter over patternInfos, and asks the
 * presenter for the record. refreshBackWool stores the returned bean, sets the title and header
 * texts, and copies the bean's fields into a single PatternInfosBean that becomes the list's only
 * entry. Clicks pass through SingleClickAspect: onClick builds a join point and a closure, and the
 * closure runs onClick_aroundBody0, which calls the base onClick and then opens the print route
 * with the stored bean.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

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

/**
 *
 *  制版任务历史单据-回毛历史-详细页面
 */
@Route(path = "/shell/back-wool-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {
    /**
     * Describes the onClick method; the static initializer builds it once, and each onClick call
     * makes its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired
    int id;
    private ActZhipianSendDetailBinding sendDetailBinding;
    private SendDetailPresenter sendDetailPresenter;
    private SendDetailTemplateAdapter adapter;
    /**
     * This same list is passed to the adapter, and refreshBackWool clears and refills it before
     * notifying the adapter.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Stays null until refreshBackWool runs, and the print click checks it.
     */
    private DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    // 静态连接点, 供 SingleClickAspect 拦截 onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailActivity.java", SendDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.wool.detail.SendDetailActivity", "android.view.View", "v", "",
                        "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first so id holds the intent extra before getBackWoolDetail(id) at the end of
        // initView.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_send_detail);

        sendDetailBinding = DataBindingUtil.bind(middleView);
        sendDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);
        // 制版任务 配置模板的adapter
        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvZhipianTemplate.setAdapter(adapter);

        sendDetailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        sendDetailPresenter.getBackWoolDetail(id);


        /**
         *  打印按钮
         */
        sendDetailBinding.tvPrint.setOnClickListener(this);

    }

    /**
     * Static, so it gets the activity as a parameter; it runs the base class's onClick before
     * handling the print button.
     */
    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint point)
    {
        activity.super$onClick(v);
        switch (v.getId())
        {
           case R.id.tv_print:
           {
               // A print click before the detail has arrived does nothing.
               if(activity.bean != null)
               {
                   ARouter.getInstance().build("/shell/wool-back-print")
                           .withObject("bean", activity.bean)
                           .navigation();
               }

           }

        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v)
    {
        try {
            // The join point has this as both this and target, and v as its only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ passes the Throwable on unchanged, checked ones included, although onClick
            // declares no exceptions.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void refreshBackWool(DispatchPatternBean bean) {
        // 执行界面 打印按鈕 需要的数据
        this.bean = bean;
        showTitle(bean.number);
        sendDetailBinding.tvSendZhipianZhiji.setText(bean.process_unit_name);
        sendDetailBinding.tvSendZhipianDate.setText(bean.datet);

        // Clearing before the single add leaves exactly one entry in the list.
        patternInfos.clear();
        PatternInfosBean patternInfosBean = new PatternInfosBean();
        patternInfosBean.id = bean.id;
        patternInfosBean.number = bean.number;
        patternInfosBean.operator_id = bean.operator_id;
        patternInfosBean.operator_name = bean.operator_name;
        patternInfosBean.pattern_desc = bean.pattern_desc;
        patternInfosBean.pattern_pic_main = bean.pattern_pic_main;
        patternInfosBean.pattern_styleno = bean.pattern_styleno;
        patternInfosBean.wool_infos = bean.wool_infos;
        patternInfosBean.updated_at = bean.updated_at;

        patternInfos.add(patternInfosBean);
        // 此处 只有一条数据 刷新全部就可以了
        adapter.notifyDataSetChanged();
    }

    /**
     * The unchecked cast to the type parameter T lets any Throwable be thrown without wrapping it
     * or declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onClick_aroundBody0 reach BaseActivity.onClick through an activity instance.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }


}
