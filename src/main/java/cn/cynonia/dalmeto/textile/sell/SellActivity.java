/*
 * Shows the sales of one textile pattern. The pattern arrives as the injected bean, and its
 * picture, style number and description fill the header. A SellPresenter loads a list of period
 * labels plus per-client and per-colour sales, and refreshClient and refreshSellsColor hand those
 * sales to two fragments in a tabbed ViewPager. Tapping the search text opens a period picker;
 * choosing an entry maps it to a day count and reloads both sales lists. Clicks pass through
 * SingleClickAspect before they reach onClickBody.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.PatternClientBean;
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActSellBinding;
import cn.cynonia.dalmeto.global.FragmentAdapter;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述 ：面料销售详情页
 */
@Route(path = "/shell/textile-sell")
public class SellActivity extends BaseActivity implements SellContract.View {

    /**
     * Must be non-null by the time initView reads bean.id, which happens right after injection.
     */
    @Autowired
    TextileBean.RowsBean bean;
    /**
     * objectId and objectType are never assigned in this class, so every colour request sends 0
     * for both.
     */
    private int objectId;
    private int objectType;
    private ActSellBinding sellBinding;
    private SellPresenter sellPresenter;
    private ClientFragment clientFragment;
    private ColorFragment colorFragment;
    private OptionsPickerView zhijiPw;
    /**
     * Holds the last picked period label, which is compared with the sell_day string resources to
     * get a day count.
     */
    private String zhiji;
    private List<ClientBean> clients = new ArrayList<>();
    private List<FactoryBean> factories = new ArrayList<>();
    /**
     * Stays at 1 and is sent with the partner and client requests.
     */
    private int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to come first because bean is read a few lines below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_sell);

        // middleView is set up by addMiddleView just above, so the binding has to follow it.
        sellBinding = DataBindingUtil.bind(middleView);
        // The presenter must exist before the requests below. Its getZhiji calls refreshZhiji at
        // once, so the period picker is built during initView, while the network results arrive
        // later through callbacks.
        sellPresenter = new SellPresenter(NetTaskRepository.getInstance(), this);

        showTitle("销售");

        //网络请求
        sellPresenter.getZhiji();
        sellPresenter.getPartners(page);
        // The first loads pass 0 days, the same value that any label not matched in the picker
        // maps to.
        sellPresenter.getSellsClient(bean.id, page, 0);
        sellPresenter.getSellsColor(bean.id, objectId, objectType, 0);

        // The picture, style number and description are each set only when non-empty; otherwise
        // the layout keeps its own defaults.
        if (StringUtil.isNotEmpty(bean.pic_main)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this)
                    .load(bean.pic_main).apply(options)
                    .into(sellBinding.imgTemplate);
        }

        if (StringUtil.isNotEmpty(bean.styleno)) {
            sellBinding.tvTemplateStyleno.setText(bean.styleno);
        }

        if (StringUtil.isNotEmpty(bean.description)) {
            sellBinding.tvTemplateDescription.setText(bean.description);
        }

        // The activity itself is the click listener, so this tap goes through onClick and the
        // aspect before onClickBody sees it.
        sellBinding.tvSearchContent.setOnClickListener(this);

        initViewPager();
    }

    /**
     * Builds two tabs, client then colour. The fragment list and the title list given to
     * FragmentAdapter must keep the same order, or tabs and pages would not match.
     */
    private void initViewPager() {

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.client));
        list.add(getString(R.string.color));

        sellBinding.tabLayoutChuhuo.addTab(sellBinding.tabLayoutChuhuo.newTab().setText(list.get(0)));
        sellBinding.tabLayoutChuhuo.addTab(sellBinding.tabLayoutChuhuo.newTab().setText(list.get(1)));

        // Both fragments come from ARouter by route path and are cast, so these paths must resolve
        // to ClientFragment and ColorFragment.
        clientFragment = (ClientFragment) ARouter.getInstance().build("/shell/frag-sell-client").navigation();
        colorFragment = (ColorFragment) ARouter.getInstance().build("/shell/frag-sell-color").navigation();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(clientFragment);
        fragments.add(colorFragment);

        // A limit of 3 is above the two pages, so both fragments stay alive and can take data
        // while off screen.
        sellBinding.viewPagerChuhuo.setOffscreenPageLimit(3);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, list);
        sellBinding.viewPagerChuhuo.setAdapter(adapter);
        sellBinding.tabLayoutChuhuo.setupWithViewPager(sellBinding.viewPagerChuhuo);
        sellBinding.tabLayoutChuhuo.setTabsFromPagerAdapter(adapter);

        sellBinding.viewPagerChuhuo.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Builds a one-column picker over the given labels. Choosing one reloads the client and colour
     * lists for that period. For example, picking the label equal to sell_day_15 gives day 15,
     * while a label that matches no resource, such as the first entry, leaves day 0.
     */
    private void initZhiji(List<String> allZhiji) {
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                zhiji = allZhiji.get(options1);
                sellBinding.tvSearchContent.setText(zhiji);
                int day = 0;
                if (getString(R.string.sell_day_3).equals(zhiji)) {
                    day = 3;
                } else if (getString(R.string.sell_day_15).equals(zhiji)) {
                    day = 15;
                } else if (getString(R.string.sell_a_month).equals(zhiji)) {
                    day = 30;
                } else if (getString(R.string.sell_current_year).equals(zhiji)) {
                    day = 365;
                }
                sellPresenter.getSellsClient(bean.id, page, day);
                sellPresenter.getSellsColor(bean.id, objectId, objectType, day);
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK).setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false).setBackgroundId(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                }).build();
        // Giving one list makes the picker a single column, which is why only the first index is
        // read on selection.
        zhijiPw.setPicker(allZhiji);
    }

    /**
     * Each call builds a new picker that replaces any earlier one.
     */
    @Override
    public void refreshZhiji(List<String> zhiji) {
        initZhiji(zhiji);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the description of onClick's execution once per class, so each click's join point
        // can refer to it.
        Factory factory = new Factory("SellActivity.java", SellActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.sell.SellActivity",
                        "android.view.View", "v", "", "void"), 193);
    }

    // Click body, reached through SellActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(SellActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    /**
     * Holds no click logic itself. It packs this, the view and a new join point into a closure, in
     * the order that SellActivity$AjcClosure1.run unpacks them, and passes the closure to
     * SingleClickAspect.
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new SellActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared. The method
     * never returns normally; the RuntimeException return type only lets callers write throw in
     * front of it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // The base class handles the click first; only the search text is handled here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_search_content:
                // The picker is null until refreshZhiji has run, and the isShowing check keeps a
                // second tap from opening it again.
                if (null != zhijiPw && !zhijiPw.isShowing()) {
                    zhijiPw.show();
                }
                break;
        }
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
    public void refreshClient(List<PatternClientBean> clientBeans) {
        // Uses the fragment created in initViewPager.
        clientFragment.setClients(clientBeans);
    }

    @Override
    public void refreshSellsColor(PatternSellsInfo patternSellsInfo) {
        // Only the sells list of the result reaches the colour fragment.
        colorFragment.setPatternSellsInfos(patternSellsInfo.sells);
    }

    private boolean hasEmptyData(List<JSONObject> data) {
        for (JSONObject object : data) {
            List<String> style_no = (ArrayList<String>) object.get("name");
            for (String style : style_no) {
                if (StringUtil.isEmpty(style)) {
                    return true;
                }
            }
        }
        return false;
    }
}
