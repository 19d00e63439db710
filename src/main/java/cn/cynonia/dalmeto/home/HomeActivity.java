package cn.cynonia.dalmeto.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.AllUnreadCountBean;
import cn.cynonia.dalmeto.databinding.ActHomeBinding;
import cn.cynonia.dalmeto.dispatch.DispatchFragment;
import cn.cynonia.dalmeto.global.FragmentAdapter;
import cn.cynonia.dalmeto.mine.MineFragment;
import cn.cynonia.dalmeto.template.TemplateFragment;
import cn.cynonia.dalmeto.textile.TextileFragment;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen after login: the dispatch, template, mine and production-tracking tabs in a pager,
 * and the message centre in the title bar with the unread count.
 */
@Route(path = "/shell/home")
public class HomeActivity extends BaseActivity implements HomeContract.View {

    private ActHomeBinding homeBinding;
    private HomePresenter homePresenter;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private ZhiBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_home);
        homeBinding = DataBindingUtil.bind(middleView);

        // Home is the root screen: no back arrow.
        bind.imgTitleLeft.setVisibility(View.GONE);

        titles.add(getString(R.string.tab_dispatch));
        titles.add(getString(R.string.tab_template));
        titles.add(getString(R.string.tab_mine));
        titles.add(getString(R.string.tab_textile));
        fragments.add(withTitle(new DispatchFragment(), titles.get(0)));
        fragments.add(withTitle(new TemplateFragment(), titles.get(1)));
        fragments.add(withTitle(new MineFragment(), titles.get(2)));
        fragments.add(withTitle(new TextileFragment(), titles.get(3)));

        // All tabs keep their views, so switching back does not reload them.
        homeBinding.vpHome.setOffscreenPageLimit(fragments.size());
        homeBinding.vpHome.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        homeBinding.tlHome.setupWithViewPager(homeBinding.vpHome);
        homeBinding.vpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(titles.get(position));
            }
        });
        showTitle(titles.get(0));
        showTitleRightDrawable(ContextCompat.getDrawable(this, R.drawable.ic_title_message));

        homePresenter = new HomePresenter(NetTaskRepository.getInstance(), this);
        presenter = homePresenter;
        homePresenter.stsUploadConfig();

        broadcastReceiver = new ZhiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cynonia.dalmeto.global.msg.Zhi");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // A push for this screen refreshes the unread count.
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    private static Fragment withTitle(Fragment fragment, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the message centre shows the count left after reading.
        homePresenter.getAllUnreadMessage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_right:
            case R.id.tv_title_right:
            case R.id.lly_title_right:
                ARouter.getInstance().build("/shell/message-all").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUnreadCount(AllUnreadCountBean bean) {
        if (bean.total > 0) {
            showTitleRight(String.valueOf(bean.total));
        } else {
            setTvTitleRightVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class ZhiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            homePresenter.getAllUnreadMessage();
        }
    }
}
