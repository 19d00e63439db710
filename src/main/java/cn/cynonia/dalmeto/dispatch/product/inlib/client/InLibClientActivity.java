/*
 * Shows a two-tab chooser with a friends list and a cooperating-factory list, each held in a
 * fragment looked up by ARouter path. initView builds the binding and presenter, asks the
 * presenter for page 1 of both lists, then builds the pager. Results come back through
 * refreshFriends and refreshPartners, which pass each list straight to its fragment, so they rely
 * on initViewPager having stored both fragment fields first. Tab order and fragment order match:
 * index 0 is friends and index 1 is factories.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActOutLibClientBinding;
import cn.cynonia.dalmeto.global.FragmentAdapter;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/product-in-client")
public class InLibClientActivity extends BaseActivity implements InLibClientContract.View {
    private FactoryFragment factoryFragment;
    private FriendFragment friendFragment;
    private ActOutLibClientBinding outLibClientBinding;
    private InLibClientPresenter inLibClientPresenter;
    private List<ClientBean> clients = new ArrayList<>();
    private List<FactoryBean> factories = new ArrayList<>();
    private List<FriendBean> friends = new ArrayList<>();
    /**
     * Page number sent with both first requests; it starts at 1.
     */
    private int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Adds this activity to the shared CompatActivityContainer instance.
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_out_lib_client);
        // The binding is taken from middleView, so it has to come after addMiddleView.
        outLibClientBinding = DataBindingUtil.bind(middleView);
        inLibClientPresenter = new InLibClientPresenter(NetTaskRepository.getInstance(), this);
        showTitle(getString(R.string.choice_object));

        // Both requests go out before initViewPager runs, and their callbacks write into the
        // fragment fields that initViewPager assigns.
        inLibClientPresenter.getFriends(page);
        inLibClientPresenter.getPartners(page);

        initViewPager();
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.friends));
        titles.add(getString(R.string.teamwork_factory));
        outLibClientBinding.tabLayoutOutLib.addTab(outLibClientBinding.tabLayoutOutLib.newTab().setText(titles.get(0)));
        outLibClientBinding.tabLayoutOutLib.addTab(outLibClientBinding.tabLayoutOutLib.newTab().setText(titles.get(1)));
        // The navigation result is cast to the fragment type, so a route that resolves to another
        // class would throw ClassCastException here.
        friendFragment = (FriendFragment) ARouter.getInstance().build("/shell/frag-product-in-friend").navigation();
        factoryFragment = (FactoryFragment) ARouter.getInstance().build("/shell/frag-product-in-factory").navigation();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(friendFragment);
        fragments.add(factoryFragment);
        // With only two pages, a limit of 2 keeps both pages retained whichever tab is shown, so
        // neither is torn down and rebuilt when switching tabs.
        outLibClientBinding.viewPagerOutLib.setOffscreenPageLimit(2);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        outLibClientBinding.viewPagerOutLib.setAdapter(fragmentAdapter);
        outLibClientBinding.tabLayoutOutLib.setupWithViewPager(outLibClientBinding.viewPagerOutLib);
        outLibClientBinding.tabLayoutOutLib.setTabsFromPagerAdapter(fragmentAdapter);
        outLibClientBinding.viewPagerOutLib.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void refreshPartners(List<FactoryBean> partners) {
        // Delivers the factory list to the second tab; factoryFragment is null until initViewPager
        // has run.
        factoryFragment.refreshFactories(partners);
    }

    @Override
    public void refreshFriends(List<FriendBean> friends) {
        friendFragment.refreshFriends(friends);
    }

    // True if any entry's "name" list contains an empty string
    private boolean hasEmptyData(List<JSONObject> friendBeans) {
        for (JSONObject friendBean : friendBeans) {
            // Each entry's "name" value must be an ArrayList of strings, because the unchecked
            // cast assumes it; an entry with an empty name list adds nothing.
            for (String name : (ArrayList<String>) friendBean.get("name")) {
                if (StringUtil.isEmpty(name)) {
                    return true;
                }
            }
        }
        // Reached only when no name is empty, which includes an empty input list.
        return false;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
    }
}
