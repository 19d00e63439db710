/*
 * Shows a menu of five working-unit kinds and opens the matching screen when one is tapped.
 * initView runs first: it registers the activity with CompatActivityContainer, adds the layout to
 * the base middle view, binds it, sets the title and makes this activity the click listener for
 * all five entries. onClick then matches the tapped view's id to one ARouter path and navigates
 * there.
 */
package cn.cynonia.dalmeto.mine.working.workingunit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TeamworkBean;
import cn.cynonia.dalmeto.databinding.ActWorkingUnitBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers this screen under this path, so other screens open it by building the same
 * string.
 */
@Route(path = "/shell/working-unit")
public class WorkingUnitActivity extends BaseActivity implements WorkingUnitContract.View {

    private ActWorkingUnitBinding unitBinding;
    private List<TeamworkBean.ListsBean> data = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        // The layout must be added before bind, since bind reads middleView, which addMiddleView
        // fills.
        addMiddleView(R.layout.act_working_unit);
        unitBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.working_unit));

        // All five entries share this activity's onClick, which tells them apart only by view id.
        unitBinding.flyWorkingUnitZhiji.setOnClickListener(this);
        unitBinding.flyWorkingUnitFengpan.setOnClickListener(this);
        unitBinding.flyWorkingUnitWaiji.setOnClickListener(this);
        unitBinding.flyWorkingUnitIroning.setOnClickListener(this);
        unitBinding.flyWorkingUnitColoring.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The base handler runs first, before the route is chosen.
        super.onClick(v);

        // Each id maps to exactly one route; for example the waiji entry opens
        // "/shell/working-houzheng". A view whose id matches none of the five does not navigate.
        if (v.getId() == R.id.fly_working_unit_zhiji) {
            ARouter.getInstance().build("/shell/working-zhiji")
                    .navigation();
        } else if (v.getId() == R.id.fly_working_unit_fengpan) {
            ARouter.getInstance().build("/shell/working-fengpan")
                    .navigation();
        } else if (v.getId() == R.id.fly_working_unit_waiji) {
            ARouter.getInstance().build("/shell/working-houzheng")
                    .navigation();
        } else if (v.getId() == R.id.fly_working_unit_ironing) {
            ARouter.getInstance().build("/shell/working-tangyi")
                    .navigation();
        } else if (v.getId() == R.id.fly_working_unit_coloring) {
            ARouter.getInstance().build("/shell/working-ranchang")
                    .navigation();
        }
    }
}
