/*
 * Screen showing one textile pattern's stock by colour and, within each colour, by size. initView
 * reads the routed extras, fills the header from the pattern bean, attaches a StockColorAdapter
 * over the shared stocksBeans list and asks StockPresenter for page 1. The presenter later calls
 * refreshStock, which appends to that same list and redraws. Clicks pass through SingleClickAspect
 * before reaching onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActTextileStockBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/textile-stock")
public class StockActivity extends BaseActivity implements StockContract.View {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActTextileStockBinding stockBinding;
    private StockPresenter stockPresenter;
    /**
     * The adapter holds this same list by reference, so rows appended here are what the list
     * shows.
     */
    private List<PatternStockBean.StocksBean> stocksBeans = new ArrayList<>();
    private StockColorAdapter adapter;

    private int page = 1;

    @Autowired
    TextileBean.RowsBean bean;

    @Autowired
    int processUnitId;

    @Autowired
    int type; // 5:已织好 6:已缝 7:已染色 其他:库存

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StockActivity.java", StockActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.stock.StockActivity", "android.view.View", "v", "", "void"), 104);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run first: the switch on type and every bean access below read fields this
        // injection sets. bean is dereferenced without a null check, so the "bean" extra must have
        // been parsed.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_textile_stock);
        stockBinding = DataBindingUtil.bind(middleView);
        stockPresenter = new StockPresenter(NetTaskRepository.getInstance(), this);

        String typeTitle = "库存";
        switch (type) {
            case 5:
                typeTitle = "已织好";
                break;
            case 6:
                typeTitle = "已缝";
                break;
            case 7:
                typeTitle = "已染色";
                break;
        }
        showTitle(typeTitle);

        // Each header field is written only when non-empty, so blank values leave the layout's
        // defaults in place.
        if (StringUtil.isNotEmpty(bean.pic_main)) {
            RequestOptions options = new RequestOptions().centerCrop().fitCenter();
            Glide.with(this).load(bean.pic_main).apply(options).into(stockBinding.imgTemplate);
        }
        if (StringUtil.isNotEmpty(bean.styleno))
            stockBinding.tvTemplateStyleno.setText(bean.styleno);
        if (StringUtil.isNotEmpty(bean.description))
            stockBinding.tvTemplateDescription.setText(bean.description);

        adapter = new StockColorAdapter(new LinearLayoutHelper(5), stocksBeans);
        stockBinding.rcvTextileStock.setAdapter(adapter);
        stockBinding.rcvTextileStock.setLayoutManager(new CustomLinearLayoutManager(getActivity()));

        stockPresenter.getStock(bean.id, type, processUnitId, page);
    }

    @Override
    public void refreshStock(List<PatternStockBean.StocksBean> adapterData) {
        stocksBeans.addAll(adapterData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Click body reached only through the aspect's closure; it delegates to BaseActivity's
     * handling through superOnClick.
     */
    static final void onClick_aroundBody0(StockActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        switch (v.getId()) {
        }
    }

    // 点击先经 SingleClickAspect 过滤，再执行 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure carries {this, v, joinPoint} in the order StockActivity$AjcClosure1.run
            // unpacks them; the flag value is passed as-is.
            aspect.aroundJoinPoint(new StockActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged: T is inferred as an unchecked type, so checked exceptions
     * pass without wrapping or a throws clause. It never returns, and the throw at the call site
     * only satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body call BaseActivity.onClick, which it cannot reach through super
     * itself.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
