package cn.cynonia.dalmeto.mine.position.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PositionBean;
import cn.cynonia.dalmeto.databinding.ActPositionManageBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Position list of the main account; the button below the list opens the add screen and a row
 * opens its detail.
 */
@Route(path = "/shell/position-manage")
public class PositionManageActivity extends BaseActivity implements PositionManageContract.View {

    private ActPositionManageBinding manageBinding;
    private PositionManagePresenter presenter;
    private PositionManageAdapter adapter;
    /**
     * Handed to the adapter by reference and changed in place.
     */
    private List<PositionBean.RowsBean> data = new ArrayList<>();
    private int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_position_manage);
        manageBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.i12_position_manage));
        presenter = new PositionManagePresenter(NetTaskRepository.getInstance(), this);
        adapter = new PositionManageAdapter(data);
        ListUtil.setLayoutManager(getActivity(), manageBinding.rcvPosition);
        manageBinding.rcvPosition.setAdapter(adapter);
        manageBinding.flyAddPosition.setOnClickListener(this);
        manageBinding.tvAddPosition.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a position added, changed or deleted shows at once.
        presenter.getPositions(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.fly_add_position || view.getId() == R.id.tv_add_position) {
            ARouter.getInstance().build("/shell/position-add").navigation();
        }
    }

    @Override
    public void refreshPositions(List<PositionBean.RowsBean> rows) {
        if (page == 1) {
            data.clear();
        }
        data.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}
