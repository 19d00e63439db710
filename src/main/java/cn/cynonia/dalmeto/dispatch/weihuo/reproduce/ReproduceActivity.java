/*
 * Screen for re-producing stock of one pattern: it shows the pattern picture, style number,
 * description and total count, and lists each color with its editable size amounts. On a tap of
 * the title-right button it sends the routed id and the amounts edited in ColorAdapter to the
 * presenter. Route injection must run before bean is read, because the adapter and header are
 * built from it.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-weihuo-reproduce")
public class ReproduceActivity extends BaseActivity implements ReproduceContract.View {
    @Autowired
    PatternStockBean bean;
    @Autowired
    int id;
    private ActHandleWeihuoBinding weihuoBinding;
    private ReproducePresenter reproducePresenter;
    private ColorAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first: bean and id are filled here, and bean is read right below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_handle_weihuo);
        weihuoBinding = DataBindingUtil.bind(middleView);
        reproducePresenter = new ReproducePresenter(NetTaskRepository.getInstance(), this);
        showTitle("重新生产");
        showTitleRight(getResources().getString(R.string.complete));
        // The ColorAdapter constructor iterates bean.stocks and each stock's size_infos, so they
        // must be non-null here; bean.pattern is also read without a check.
        adapter = new ColorAdapter(new LinearLayoutHelper(5), bean.stocks);
        weihuoBinding.rcvWeihuo.setAdapter(adapter);
        weihuoBinding.rcvWeihuo.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        if (StringUtil.isNotEmpty(bean.pattern.pic_main)) {
            RequestOptions options = new RequestOptions().centerCrop().fitCenter();
            Glide.with(this).load(bean.pattern.pic_main).apply(options).into(weihuoBinding.imgTemplate);
        }
        if (StringUtil.isNotEmpty(bean.pattern.styleno)) {
            weihuoBinding.tvTemplateStyleno.setText(bean.pattern.styleno);
        }
        if (StringUtil.isNotEmpty(bean.pattern.description)) {
            weihuoBinding.tvTemplateDescription.setText(bean.pattern.description);
        }
        // The header total sums stock amounts as loaded, e.g. colors of 10, 5 and 0 show "15件"; it
        // is not updated when sizes are edited.
        int count = 0;
        if (bean.stocks != null) {
            for (int i = 0; i < bean.stocks.size(); i++) {
                count = count + bean.stocks.get(i).amount;
            }
        }
        weihuoBinding.tvWeihuoCount.setText(count + "件");

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base click handling runs first, then the title-right check.
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            // Sends the list ColorAdapter edits in place, so the amounts typed so far are what is
            // submitted.
            reproducePresenter.reproduceWeihuo(id, adapter.getDispatchColorInfoBeans());
        }
    }


}
