/*
 * Shows the stock detail for one pattern: its title, image, style number, description, total piece
 * count and a list of rows, one per color. initView injects the routed id, binds the layout, and
 * builds the presenter and an adapter that shares the stocksBeans list. onResume asks the
 * presenter for the detail, and refreshWeihuo fills the views and refills that shared list in
 * place. The title-right icon opens a popup menu whose two items route to other screens, passing
 * the id and the last loaded bean. Tapping the count shows or hides the color list.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.databinding.ActWeihuoDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/weihuo-detail")
public class WeihuoDetailActivity extends BaseActivity
        implements WeihuoDetailContract.View, PopupMenu.OnMenuItemClickListener {

    @Autowired
    int id;
    private ActWeihuoDetailBinding weihuoDetailBinding;
    private WeihuoDetailPresenter weihuoDetailPresenter;
    private WeihuoDetailColorsAdapter adapter;
    private List<PatternStockBean.StocksBean> stocksBeans = new ArrayList<>();
    private int page = 1;
    private PatternStockBean patternStockBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before onResume, which reads id; if the intent has no "id" extra, id stays at
        // the int default of 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_weihuo_detail);
        weihuoDetailBinding = DataBindingUtil.bind(middleView);
        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_more));
        weihuoDetailPresenter = new WeihuoDetailPresenter(NetTaskRepository.getInstance(), this);
        // The adapter keeps this same list instance, which is why refreshWeihuo clears and refills
        // stocksBeans rather than assigning a new list.
        adapter = new WeihuoDetailColorsAdapter(new LinearLayoutHelper(5),stocksBeans);
        weihuoDetailBinding.rcvWeihuoColor.setAdapter(adapter);
        weihuoDetailBinding.rcvWeihuoColor.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        weihuoDetailBinding.tvWeihuoCount.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when coming back from the screens opened from the
        // menu. Type 0 and processUnitId -1 are passed as they are, and page stays 1 because
        // nothing changes it.
        weihuoDetailPresenter.getWeihuoDetail(id,0,-1,page);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every path returns false, whichever item was chosen.
        switch (item.getItemId()){
            case R.id.action_menu_reproduce:
                // patternStockBean is null until the first refreshWeihuo arrives, so a menu tap
                // before the load finishes sends a null bean.
                ARouter.getInstance().build("/shell/dispatch-weihuo-reproduce").withInt("id",id).withObject("bean",patternStockBean).navigation();
                return false;
            case R.id.action_menu_handle:
                ARouter.getInstance().build("/shell/dispatch-weihuo-handle").withInt("id",id).withObject("bean",patternStockBean).navigation();
                return false;
        }
        return false;
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class handles the click first, then the switch handles this screen's two ids.
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_title_right:
                // The popup is anchored to the title-right image.
                showPopup(bind.imgTitleRight);
                break;
            case R.id.tv_weihuo_count:
                // isShown is also false when an ancestor is hidden, and in that case this branch
                // makes the list visible.
                if(weihuoDetailBinding.rcvWeihuoColor.isShown())
                    weihuoDetailBinding.rcvWeihuoColor.setVisibility(View.GONE);
                else weihuoDetailBinding.rcvWeihuoColor.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a new popup on each call and sets this activity as its listener, so item taps reach
     * onMenuItemClick.
     */
    private void showPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_weihuo, popup.getMenu());
        popup.show();
    }

    @Override
    public void refreshWeihuo(PatternStockBean patternStockBean) {
        // Kept so the menu items can pass the latest loaded bean to the screens they open.
        this.patternStockBean = patternStockBean;
        showTitle(StringUtil.isNotEmpty(patternStockBean.pattern.styleno)?patternStockBean.pattern.styleno:"");
        // If pic_main is empty no load starts, so the image view keeps whatever it showed before.
        if(StringUtil.isNotEmpty(patternStockBean.pattern.pic_main)){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this).load(patternStockBean.pattern.pic_main).apply(options).into(weihuoDetailBinding.imgTemplate);
        }
        // When a text field is empty its view keeps its previous text instead of being cleared.
        if(StringUtil.isNotEmpty(patternStockBean.pattern.styleno))
            weihuoDetailBinding.tvTemplateStyleno.setText(patternStockBean.pattern.styleno);
        if(StringUtil.isNotEmpty(patternStockBean.pattern.description))
            weihuoDetailBinding.tvTemplateDescription.setText(patternStockBean.pattern.description);
        // Sums amount over every stock entry. For example, amounts 3 and 5 give "8件", and null
        // stocks give "0件".
        int count = 0;
        if(patternStockBean.stocks!=null) {
            for (int i = 0; i < patternStockBean.stocks.size(); i++)
                count += patternStockBean.stocks.get(i).amount;
        }
        weihuoDetailBinding.tvWeihuoCount.setText(count+"件");

        // the detail is reloaded on every resume, so replace the old rows
        stocksBeans.clear();
        if(patternStockBean.stocks!=null)
            stocksBeans.addAll(patternStockBean.stocks);
        // Rebinds every row, which also resets each row's top divider from its new position.
        adapter.notifyDataSetChanged();
    }
}
