package cn.cynonia.dalmeto.mine.factory.teamwork;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.databinding.ActTeamworkFactoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/teamwork-factory")
public class TeamworkFactoryActivity extends BaseActivity implements TeamworkFactoryContract.View {
    private ActTeamworkFactoryBinding factoryBinding;
    private TeamworkFactoryPresenter factoryPresenter;
    private TeamworkFactoryAdapter factoryAdapter;
    /**
     * Only the adapter's starting list. refreshPartners swaps in the presenter's list, and after
     * that this field no longer backs the adapter.
     */
    private List<FactoryBean> data = new ArrayList<>();
    private int page = 1;

    @Override
    public void initView(@Nullable Bundle bundle) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_teamwork_factory);
        showTitle(getString(R.string.teamwork_factory));

        factoryBinding = DataBindingUtil.bind(middleView);

        factoryPresenter = new TeamworkFactoryPresenter(NetTaskRepository.getInstance(), this);

        factoryAdapter = new TeamworkFactoryAdapter(new LinearLayoutHelper(5), data);
        factoryBinding.rcvTeamworkFactory.setAdapter(factoryAdapter);
        ListUtil.setLayoutManager(this, factoryBinding.rcvTeamworkFactory);

        factoryBinding.flyAddFactory.setOnClickListener(new AddFactoryClickListener(this));
    }

    @Override
    public void refreshPartners(List<FactoryBean> partners) {
        factoryAdapter.notifyDataSetChanged(partners);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from another screen. Nothing here changes page,
        // so it always asks for page 1.
        factoryPresenter.getPartners(page);
    }
}
