/*
 * Shows the production detail of one textile style. initView reads the routed bean, fills the
 * header texts and image, and asks DetailPresenter for production stats. The reply arrives in
 * updateProduceStats, which sets the progress bars, the counts and a per-colour list. Clicks on
 * the stage rows go through SingleClickAspect: onClick builds a join point and a
 * DetailActivityOnClickClosure, and the aspect decides whether to proceed into onClickAroundBody,
 * which opens the stock or working-unit route for that stage. bean is read by all of these, so it
 * must be injected before any of them run.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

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
import cn.cynonia.dalmeto.data.bean.ProduceStatsBean;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActProduceDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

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

@Route(path = "/shell/textile-produce-detail")
public class DetailActivity extends BaseActivity implements DetailContract.View {

    /**
     * Describes onClick for each join point. It is built once in the static block below, before
     * any click can arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private ActProduceDetailBinding detailBinding;
    private DetailPresenter detailPresenter;
    /**
     * Set by ARouter injection from the "bean" extra and null until initView injects it.
     */
    @Autowired
    TextileBean.RowsBean bean;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailActivity.java", DetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.produce.detail.DetailActivity",
                        "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first, because every later line here and every click route reads bean.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_produce_detail);
        // middleView is the layout that addMiddleView has just added, so the binding depends on
        // that call running first.
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new DetailPresenter(NetTaskRepository.getInstance(), this);
        showTitle("生产");
        //set listener
        detailBinding.flyProduceHouzheng.setOnClickListener(this);
        // All seven stage rows share this activity as their listener; onClickAroundBody tells them
        // apart by view id.
        detailBinding.flyProduceRanse.setOnClickListener(this);
        detailBinding.flyProduceRanseing.setOnClickListener(this);
        detailBinding.flyProduceFengpan.setOnClickListener(this);
        detailBinding.flyProduceFengpaning.setOnClickListener(this);
        detailBinding.flyProduceZhiji.setOnClickListener(this);
        detailBinding.flyProduceZhijiing.setOnClickListener(this);


        // An empty style number keeps the layout's default text, while the three counts are always
        // written, zero included.
        if (StringUtil.isNotEmpty(bean.styleno)) detailBinding.tvTemplateStyleno.setText(bean.styleno);
        detailBinding.tvTextileProduce.setText("生产 " + bean.produce_count);
        detailBinding.tvTextileSell.setText("销售 " + bean.sell_count);
        detailBinding.tvTextileStock.setText("库存 " + bean.stock_count);

        // The image is only requested when a main picture path exists; Glide.with(this) ties the
        // load to this activity's lifecycle.
        if (StringUtil.isNotEmpty(bean.pic_main)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this).load(bean.pic_main).apply(options).into(detailBinding.imgTemplate);
        }
        // The call is asynchronous: the result comes back through DetailPresenter into
        // updateProduceStats.
        detailPresenter.produceStats(bean.id);
    }

    /**
     * Runs only when SingleClickAspect proceeds with the closure. superOnClick first lets
     * BaseActivity handle the click. The view id then picks a route: the finished-stage rows open
     * /shell/textile-stock with the whole bean, and the other rows open /shell/textile-workingunit
     * with only bean.id. Each route also passes its own type number, and ids not listed here do
     * nothing.
     */
    static final void onClickAroundBody(DetailActivity activity, View view, JoinPoint point) {
        activity.superOnClick(view);
        switch (view.getId()) {
            case R.id.fly_produce_ranse://已染色
                ARouter.getInstance()
                        .build("/shell/textile-stock")
                        .withObject("bean", activity.bean)
                        .withInt("type", 7)
                        .navigation();
                break;

            case R.id.fly_produce_fengpan://已封盘
                ARouter.getInstance()
                        .build("/shell/textile-stock")
                        .withObject("bean", activity.bean)
                        .withInt("type", 6)
                        .navigation();
                break;
            case R.id.fly_produce_fengpaning://封盘中
                ARouter.getInstance()
                        .build("/shell/textile-workingunit")
                        .withInt("id", activity.bean.id)
                        .withInt("type", 2)
                        .navigation();
                break;

            case R.id.fly_produce_zhiji://已织片
                ARouter.getInstance()
                        .build("/shell/textile-stock")
                        .withObject("bean", activity.bean)
                        .withInt("type", 5)
                        .navigation();
                break;

            case R.id.fly_produce_zhijiing://织片中
                ARouter.getInstance()
                        .build("/shell/textile-workingunit")
                        .withInt("id", activity.bean.id)
                        .withInt("type", 1)
                        .navigation();
                break;

            case R.id.fly_produce_houzheng://已后整
                ARouter.getInstance()
                        .build("/shell/textile-workingunit")
                        .withInt("id", activity.bean.id)
                        .withInt("type", 3)
                        .navigation();
                break;
            case R.id.fly_produce_ranseing://染色中
                ARouter.getInstance()
                        .build("/shell/textile-workingunit")
                        .withInt("id", activity.bean.id)
                        .withInt("type", 5)
                        .navigation();
                break;
        }
    }

    /**
     * Packs this, view and the join point into the state array, in the order
     * DetailActivityOnClickClosure.run unpacks them. It then hands the closure to the aspect as
     * around advice, which chooses whether to proceed.
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        // Runs the click handler through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new DetailActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown inside the aspect, checked throwables included, is rethrown
            // unchanged and without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateProduceStats(ProduceStatsBean bean) {
        //处理进程图
        if (bean.is_jianran == 1) {
            // When is_jianran is 1, the first pattern entry acts as a label. Its colour and
            // producing count go into the tip text, and it is then removed from the bean's list,
            // so neither the list nor the totals below include it. The list must therefore hold at
            // least one entry in this case.
            detailBinding.flyProduceRanse.setVisibility(View.VISIBLE);
            detailBinding.flyProduceRanseing.setVisibility(View.VISIBLE);
            ProduceStatsBean.PatternProduceInfoBean info = bean.pattern_produce_infos.get(0);
            detailBinding.tvProduceTip.setText(getString(R.string.produce_status) + "  (" + info.color_name + "：" + info.producing_count + ")");
            //把label 删除
            bean.pattern_produce_infos.remove(0);
        } else {
            // Otherwise both dyeing rows are hidden and every entry stays in the list.
            detailBinding.flyProduceRanse.setVisibility(View.GONE);
            detailBinding.flyProduceRanseing.setVisibility(View.GONE);
            detailBinding.tvProduceTip.setText(getString(R.string.produce_status));
        }

        // Every bar uses produce_count as its maximum, so each stage shows as a share of total
        // production; for example, produce_count 200 with houzheng_count 50 fills a quarter of the
        // bar.
        detailBinding.progressHouzheng.setMax(bean.produce_count);
        detailBinding.progressHouzheng.setProgress(bean.houzheng_count);
        // Appending "" makes a String; passing the int alone would select the setText overload
        // that expects a string resource id.
        detailBinding.tvProduceHouzhengCount.setText(bean.houzheng_count + "");
        detailBinding.progressRanse.setMax(bean.produce_count);
        detailBinding.progressRanse.setProgress(bean.yiranse_count);
        detailBinding.tvProduceRanseCount.setText(bean.yiranse_count + "");

        detailBinding.progressRanseing.setMax(bean.produce_count);
        detailBinding.progressRanseing.setProgress(bean.ranse_count);
        detailBinding.tvProduceRanseingCount.setText(bean.ranse_count + "");

        detailBinding.progressFengpan.setMax(bean.produce_count);
        detailBinding.progressFengpan.setProgress(bean.yifeng_count);
        detailBinding.tvProduceFengpanCount.setText(bean.yifeng_count + "");

        detailBinding.progressFengpaning.setMax(bean.produce_count);
        detailBinding.progressFengpaning.setProgress(bean.fengpan_count);
        detailBinding.tvProduceFengpaningCount.setText(bean.fengpan_count + "");

        detailBinding.progressZhiji.setMax(bean.produce_count);
        detailBinding.progressZhiji.setProgress(bean.yizhihao_count);
        detailBinding.tvProduceZhijiCount.setText(bean.yizhihao_count + "");

        detailBinding.progressZhijiing.setMax(bean.produce_count);
        detailBinding.progressZhijiing.setProgress(bean.zhiji_count);
        detailBinding.tvProduceZhijiingCount.setText(bean.zhiji_count + "");

        //处理列表
        ProduceStatusAdapter adapter = new ProduceStatusAdapter(new LinearLayoutHelper(5), bean.pattern_produce_infos);
        // The adapter gets this same list object, from which the label has already been removed
        // when is_jianran is 1.
        detailBinding.rcvProduceStatus.setAdapter(adapter);
        detailBinding.rcvProduceStatus.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Totals are summed over the list the adapter shows; for example, entries (producing 3,
        // stock 4) and (2, 1) give 5 in production and 5 in stock.
        int chuchang = 0;
        int kucun = 0;
        for (ProduceStatsBean.PatternProduceInfoBean patternProduceInfoBean : bean.pattern_produce_infos) {
            chuchang = chuchang + patternProduceInfoBean.producing_count;
            kucun = kucun + patternProduceInfoBean.stock_count;
        }

        detailBinding.tvProducingTotal.setText(chuchang + "");
        detailBinding.tvStockTotal.setText(kucun + "");
        // Addition runs left to right, so the two ints are summed before the string is appended: 5
        // + 5 + "" gives "10", not "55".
        detailBinding.tvAllTotal.setText(chuchang + kucun + "");
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is without
     * being declared. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onClickAroundBody reach BaseActivity's onClick for this activity.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }
}
