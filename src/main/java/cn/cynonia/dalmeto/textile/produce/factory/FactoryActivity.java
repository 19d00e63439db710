/*
 * Shows one processing unit's status, contact details and stock list, and lets the user mark its
 * work as complete. initView fills the injected fields, styles the status label by type, remaps
 * some type values and asks FactoryPresenter for stock; the presenter answers through
 * refreshStock, which appends rows and fills the details. The complete button goes through a
 * permission-checked confirm dialog to zhijieWanjie, whose success calls refreshWanjie, which then
 * offers a permission-checked move to wool settlement. The fields bean, id and the remapped type
 * are shared by these steps.
 */
package cn.cynonia.dalmeto.textile.produce.factory;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;
import cn.cynonia.dalmeto.databinding.ActTextileFactoryBinding;
import cn.cynonia.dalmeto.textile.stock.StockColorAdapter;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;
import cn.cynonia.dalmeto.util.DialogUtil;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加工单位
 */
@Route(path = "/shell/textile-factory")
public class FactoryActivity extends BaseActivity implements FactoryContract.View {
    private ActTextileFactoryBinding factoryBinding;
    FactoryPresenter factoryPresenter;
    @Autowired
    ProduceUnitStatsBean.ProcessUnitStatsBean bean;
    @Autowired
    int type, id, amount;
    private StockColorAdapter adapter;
    /**
     * The adapter holds this same list, so rows appended by refreshStock show after
     * notifyDataSetChanged.
     */
    private List<PatternStockBean.StocksBean> stocksBeans = new ArrayList<>();
    /**
     * Sent with the single stock request; it starts at 1 and nothing here changes it.
     */
    private int page = 1;
    /**
     * Set only by refreshStock, and only from a non-empty phone, so the phone field does nothing
     * until the stock reply arrives.
     */
    private String phone;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first: it fills bean, type, id and amount. bean is read below with no null
        // check, so the caller must supply the bean extra.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_textile_factory);
        factoryBinding = DataBindingUtil.bind(middleView);
        factoryPresenter = new FactoryPresenter(NetTaskRepository.getInstance(), this);
        showTitle(StringUtil.isNotEmpty(bean.process_unit_name) ? bean.process_unit_name : "");
        factoryBinding.etFactoryPhone.setOnClickListener(this);
        if (StringUtil.isNotEmpty(bean.process_unit_name))
            factoryBinding.tvFactoryName.setText(bean.process_unit_name);
        // The complete button is hidden by default; only type 1 shows it.
        factoryBinding.tvWanjie.setVisibility(View.GONE);
        // Each known type sets the label text with the amount, its colour and its tint. Types 3
        // and 5 are also rewritten for the stock request, so 3 is sent as 4 and 5 as 3; 1 and 2
        // pass through unchanged. Any other value leaves the label unset and is sent as it came.
        if (type == 1) {
            factoryBinding.tvWanjie.setVisibility(View.VISIBLE);
            factoryBinding.tvFactoryType.setText("织机中" + amount);
            factoryBinding.tvFactoryType.setTextColor(getResources().getColor(R.color.zhiji));
            factoryBinding.tvFactoryType.setBackgroundColor(Color.rgb(254, 246, 234));
        } else if (type == 2) {
            factoryBinding.tvFactoryType.setText("缝盘中" + amount);
            factoryBinding.tvFactoryType.setTextColor(getResources().getColor(R.color.fengpan));
            factoryBinding.tvFactoryType.setBackgroundColor(Color.rgb(229, 247, 244));
        } else if (type == 3) {
            factoryBinding.tvFactoryType.setText("后整中" + amount);
            type = 4;
            factoryBinding.tvFactoryType.setTextColor(getResources().getColor(R.color.houzheng));
            factoryBinding.tvFactoryType.setBackgroundColor(Color.rgb(243, 250, 234));
        } else if (type == 5) {
            type = 3;
            factoryBinding.tvFactoryType.setText("染色中" + amount);
            factoryBinding.tvFactoryType.setTextColor(getResources().getColor(R.color.ranse));
            factoryBinding.tvFactoryType.setBackgroundColor(Color.rgb(237, 244, 252));
        }
        adapter = new StockColorAdapter(new LinearLayoutHelper(5), stocksBeans);
        factoryBinding.rcvFactoryStock.setAdapter(adapter);
        factoryBinding.rcvFactoryStock.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        // The reply arrives in refreshStock through the presenter.
        factoryPresenter.getStock(id, type, bean.process_unit_id, page);
        factoryBinding.tvWanjie.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_factory_phone:
                // Ignored until refreshStock has stored a phone.
                if (StringUtil.isNotEmpty(phone)) DialogUtil.callPhoneDialog(FactoryActivity.this, phone);
                break;
            case R.id.tv_wanjie:
                // PermissionAspect is given the method by name, and that method carries the
                // permission key it is judged against.
                PermissionAspect.judge(FactoryActivity.this, "showWanjieDialog");
                break;
            case R.id.fly_produce_produce:
                // Passes bean on as an object extra under the same "bean" key it was received
                // with.
                ARouter.getInstance().build("/shell/textile-produce-detail").withObject("bean",
                        bean).navigation();
                break;
        }
    }

    /**
     * Confirming asks the presenter to complete this produce id for the unit, and its success
     * leads to refreshWanjie. Cancelling does nothing.
     */
    @PermissionJudge("shoudongwanjie")
    private void showWanjieDialog() {
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .title("确认完结该款式吗")
                .content("完结之后该加工单位织机数量会置0")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        factoryPresenter.zhijieWanjie(id, bean.process_unit_id);
                    }
                }).show();
    }

    /**
     * Disables and greys the button the same way refreshStock does for a non-zero status. It then
     * offers settlement through the same name-based permission call.
     */
    @Override
    public void refreshWanjie() {
        CustomToast.showTopSuccess("手动完结成功");
        factoryBinding.tvWanjie.setClickable(false);
        factoryBinding.tvWanjie.setBackground(getResources().getDrawable(R.drawable.bg_gray_rectangle_btn));
        PermissionAspect.judge(FactoryActivity.this, "skip2SettlementWool");
    }

    /**
     * The positive button opens the wool settlement screen with no extras.
     */
    @PermissionJudge("jiesuanguanli")
    private void skip2SettlementWool() {
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .title("提示")
                .content("手动完结成功，是否进行毛料结算")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ARouter.getInstance().build("/shell/wools-settlement").navigation();
                    }
                }).show();
    }

    /**
     * The presenter calls this only when stocks is non-null. Rows are appended, not replaced, so
     * they build up across calls.
     */
    @Override
    public void refreshStock(PatternStockBean mPatternStockBean) {
        stocksBeans.addAll(mPatternStockBean.stocks);
        adapter.notifyDataSetChanged();
        // Each detail is written only when process_unit exists and that value is non-empty;
        // otherwise the view keeps what it had.
        if (mPatternStockBean.process_unit != null) {
            if (StringUtil.isNotEmpty(mPatternStockBean.process_unit.phone)) {
                phone = mPatternStockBean.process_unit.phone;
                factoryBinding.etFactoryPhone.setText(phone);
            }

            if (StringUtil.isNotEmpty(mPatternStockBean.process_unit.address)) factoryBinding.etFactoryAddress
                    .setText(mPatternStockBean.process_unit.address);
            // Each needle value is followed by a space, so ["12","14"] shows as "12 14 ".
            if (mPatternStockBean.process_unit.needle_t != null && mPatternStockBean.process_unit
                    .needle_t.size() > 0) {
                factoryBinding.flyFactoryZhenzhong.setVisibility(View.VISIBLE);
                StringBuffer zhenzhong = new StringBuffer();
                for (String s : mPatternStockBean.process_unit.needle_t) zhenzhong.append(s + " ");
                factoryBinding.etFactoryZhenzhong.setText(zhenzhong.toString());
            }
            if (StringUtil.isNotEmpty(mPatternStockBean.process_unit.yanzhi)) {
                factoryBinding.flyFactoryYanzhi.setVisibility(View.VISIBLE);
                factoryBinding.etFactoryYanzhi.setText(mPatternStockBean.process_unit.yanzhi);
            }
        }
        // wanjie_status 0 makes the button clickable; any other value disables and greys it.
        // Whether the button is visible still depends only on the type in initView.
        if (mPatternStockBean.wanjie_status == 0) {
            factoryBinding.tvWanjie.setClickable(true);
            factoryBinding.tvWanjie.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        } else {
            factoryBinding.tvWanjie.setClickable(false);
            factoryBinding.tvWanjie.setBackground(getResources().getDrawable(R.drawable.bg_gray_rectangle_btn));
        }

    }

}
