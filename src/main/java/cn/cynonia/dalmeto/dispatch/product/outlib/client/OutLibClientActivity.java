/*
 * Screen for picking an object from three tabs: clients, friends and partner factories. initView
 * registers the activity, binds the layout placed in middleView, creates the presenter, sets the
 * title, asks for page 1 of all three lists and then builds the pager. The presenter hands each
 * list back through the refresh methods, which pass it to the fragment for that tab. A tapped
 * friend row sets this activity's result and finishes it. The refresh methods use fragment fields
 * that initViewPager assigns, so a response handled before initViewPager returns would find them
 * null.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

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

@Route(path = "/shell/product-out-client")
public class OutLibClientActivity extends BaseActivity implements OutLibClientContract.View {

    private OutLibClientPresenter outLibClientPresenter;

    private List<ClientBean> clients = new ArrayList<>();
    private List<FactoryBean> factories = new ArrayList<>();
    private List<FriendBean> friends = new ArrayList<>();

    private ActOutLibClientBinding outLibClientBinding;

    /**
     * This is not changed anywhere here, so all three requests ask for page 1.
     */
    private int page = 1;

    private ClientFragment clientFragment;
    private FriendFragment friendFragment;
    private FactoryFragment factoryFragment;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_out_lib_client);

        // middleView is filled by addMiddleView, so binding must come after that call.
        outLibClientBinding = DataBindingUtil.bind(middleView);

        outLibClientPresenter = new OutLibClientPresenter(NetTaskRepository.getInstance(), this);

        showTitle(getString(R.string.choice_object));

        outLibClientPresenter.getClients(page);
        outLibClientPresenter.getFriends(page);
        outLibClientPresenter.getPartners(page);


        // viewpager and tablayout
        initViewPager();
    }

    private void initViewPager() {
        List<String> mTabName = new ArrayList<>();
        mTabName.add(getString(R.string.client));
        mTabName.add(getString(R.string.friends));
        mTabName.add(getString(R.string.teamwork_factory));
        this.outLibClientBinding.tabLayoutOutLib.addTab(outLibClientBinding.tabLayoutOutLib.newTab().setText(mTabName.get(0)));
        this.outLibClientBinding.tabLayoutOutLib.addTab(outLibClientBinding.tabLayoutOutLib.newTab().setText(mTabName.get(1)));
        this.outLibClientBinding.tabLayoutOutLib.addTab(outLibClientBinding.tabLayoutOutLib.newTab().setText(mTabName.get(2)));

        // ARouter resolves each path to the fragment class that carries that @Route, so each cast
        // must match that class. FriendFragment carries the friend path.
        clientFragment = (ClientFragment) ARouter.getInstance().build("/shell/frag-product-out-client").navigation();
        friendFragment = (FriendFragment) ARouter.getInstance().build("/shell/frag-product-out-friend").navigation();
        factoryFragment = (FactoryFragment) ARouter.getInstance().build("/shell/frag-product-out-factory").navigation();


        List<Fragment> mFragment = new ArrayList<>();

        // The fragments are in the same order as the tab names, so page i shows tab i.
        mFragment.add(clientFragment);
        mFragment.add(friendFragment);
        mFragment.add(factoryFragment);

        // With three pages, a limit of 3 keeps all of them alive. This means each fragment's list
        // exists when its refresh arrives, even for tabs not yet opened.
        outLibClientBinding.viewPagerOutLib.setOffscreenPageLimit(3);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragment, mTabName);
        this.outLibClientBinding.viewPagerOutLib.setAdapter(mFragmentAdapter);
        // setupWithViewPager refills the tabs from the pager adapter and keeps the selected tab
        // and page in step.
        outLibClientBinding.tabLayoutOutLib.setupWithViewPager(outLibClientBinding.viewPagerOutLib);
        outLibClientBinding.tabLayoutOutLib.setTabsFromPagerAdapter(mFragmentAdapter);
        outLibClientBinding.viewPagerOutLib.addOnPageChangeListener(onPageChangeListener);

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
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

    @Override
    public void refreshPartners(List<FactoryBean> partners) {
        factoryFragment.refreshFactories(partners);
    }

    @Override
    public void refreshFriends(List<FriendBean> friends) {
        friendFragment.refreshFriends(friends);
    }

    @Override
    public void refreshClient(List<ClientBean> clients) {
        clientFragment.refreshClients(clients);
    }

    /**
     * Returns true at the first empty name. Each object's name entry must be an ArrayList of
     * strings, or the cast throws. An empty datas list returns false.
     */
    private boolean hasEmptyData(List<JSONObject> datas) {
        for (JSONObject jsonObject : datas) {
            ArrayList<String> nameList = (ArrayList<String>) jsonObject.get("name");
            for (String name : nameList) {
                if (StringUtil.isEmpty(name)) {
                    return true;
                }
            }
        }

        return false;
    }
}
