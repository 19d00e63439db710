/*
 * Screen that lists one pattern's stock by colour and size. It receives the stock and an id
 * through ARouter, then shows the pattern image, style number, description and total count, with
 * ColorAdapter listing the colours. Tapping the right title button passes the id and the adapter's
 * edited amounts to HandlePresenter, which sends them through NetTaskRepository. Clicks go through
 * SingleClickAspect: onClick builds a join point and a HandleClickClosure, and the closure's run
 * calls onClick_aroundBody0, which holds the click handling.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.databinding.ActHandleWeihuoBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-weihuo-handle")
public class HandleActivity extends BaseActivity implements HandleContract.View {

    /**
     * Static part of the click join point, built once in preClinit and used by every onClick call
     * to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Filled by ARouter.inject in initView; initView then reads bean.stocks and bean.pattern, so
     * bean and bean.pattern must be non-null by that point.
     */
    @Autowired
    PatternStockBean bean;

    @Autowired
    int id;

    private HandlePresenter handlePresenter;
    private ActHandleWeihuoBinding weihuoBinding;
    private ColorAdapter adapter;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HandleActivity.java", HandleActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.weihuo.handle.HandleActivity", "android.view.View", "v", "", "void"), 81);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first because every later step reads bean or id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_handle_weihuo);
        weihuoBinding = DataBindingUtil.bind(middleView);
        handlePresenter = new HandlePresenter(NetTaskRepository.getInstance(), this);
        showTitle("处理尾货");
        showTitleRight(getResources().getString(R.string.complete));

        // A null stocks list is replaced before it reaches ColorAdapter, whose constructor
        // iterates it; the adapter then shares this same list.
        if (bean.stocks == null) {
            bean.stocks = new ArrayList<>();
        }
        adapter = new ColorAdapter(new LinearLayoutHelper(5), bean.stocks);
        weihuoBinding.rcvWeihuo.setAdapter(adapter);
        weihuoBinding.rcvWeihuo.setLayoutManager(new CustomLinearLayoutManager(getActivity()));

        if (StringUtil.isNotEmpty(bean.pattern.pic_main)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this).load(bean.pattern.pic_main).apply(options).into(weihuoBinding.imgTemplate);
        }
        if (StringUtil.isNotEmpty(bean.pattern.styleno)) {
            weihuoBinding.tvTemplateStyleno.setText(bean.pattern.styleno);
        }
        if (StringUtil.isNotEmpty(bean.pattern.description)) {
            weihuoBinding.tvTemplateDescription.setText(bean.pattern.description);
        }
        // The header total is the sum of each colour's stock amount; for example, colours with 10
        // and 5 show 15件.
        int count = 0;
        if (bean.stocks != null) {
            for (int i = 0; i < bean.stocks.size(); i++) {
                count += bean.stocks.get(i).amount;
            }

        }
        weihuoBinding.tvWeihuoCount.setText(count + "件");
    }

    // Click body, invoked by SingleClickAspect through the around closure
    static final void onClick_aroundBody0(HandleActivity activity, View v, JoinPoint point) {
        // Base handling runs for every view, and only the right title button then submits.
        activity.superOnClick(v);
        if (v.getId() == R.id.tv_title_right) {
            // Passes the adapter's live list, which holds each colour's edited amounts in row
            // order.
            activity.handlePresenter.handleWeihuo(activity.id, activity.adapter.getDispatchColorInfoBeans());
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The join point carries this activity as both this and target, and the clicked view
            // as its single argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The click body runs only if the aspect invokes the closure, which then calls
            // onClick_aroundBody0 with these three values.
            aspect.aroundJoinPoint(new HandleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity's onClick, which it cannot call through super
     * itself.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }


}
