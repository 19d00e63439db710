/*
 * Screen for one tangyi unit passed in by route: it shows the unit's name and phone in editable
 * fields, saves edits through TangyiDetailPresenter, and deletes the unit from a popup menu opened
 * by the title's right icon. Clicks pass from onClick through SingleClickAspect to the static
 * onClick_aroundBody0, which runs BaseActivity's handling and then dispatches on the view id. Menu
 * choices come back through onMenuItemClick. Save and delete both send bean.id, and the presenter
 * finishes the screen on success.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActTangyiDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/tangyi-detail")
public class TangyiDetailActivity extends BaseActivity implements TangyiDetailContract.View, PopupMenu.OnMenuItemClickListener {
    /**
     * Static description of the onClick execution join point, built once in the static initializer
     * and reused by each onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActTangyiDetailBinding detailBinding;
    /**
     * Written by the route injector from the serialized "bean" extra during initView.
     */
    @Autowired
    ProcessUnitsBean.RowsBean bean;
    /**
     * Hold only text typed after the fields are prefilled; null means that field was never edited.
     */
    private String modifyName;
    private String modifyPhone;
    private TangyiDetailPresenter detailPresenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("TangyiDetailActivity.java", TangyiDetailActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "cn.cynonia.dalmeto.mine.working.tangyi.detail.TangyiDetailActivity", "android.view.View", "v", "",
                "void"), 116);
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        // Injection must come before showTitle, which reads bean.name.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_tangyi_detail);
        showTitle(bean.name);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        // Bound before updateUI, which writes through detailBinding.
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new TangyiDetailPresenter(NetTaskRepository.getInstance(), this);
        // updateUI runs before the watchers are attached, so prefilling the fields does not set
        // modifyName or modifyPhone.
        updateUI();
        detailBinding.tvTangyiComplete.setOnClickListener(this);
        detailBinding.etTangyiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed, so leading or trailing spaces are sent as typed.
                modifyName = s.toString();
            }
        });
        detailBinding.etTangyiPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyPhone = s.toString();
            }
        });
    }

    private void updateUI() {
        detailBinding.etTangyiName.setText(bean.name);
        detailBinding.etTangyiPhone.setText(bean.phone);
    }

    private boolean dataValidate() {
        return StringUtil.isNotEmpty(modifyName) || StringUtil.isNotEmpty(modifyPhone);
    }

    static final void onClick_aroundBody0(TangyiDetailActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity's click handling runs for every view before the switch; ids not listed do
        // nothing more here.
        activity.super$onClick(v);
        switch (v.getId()) {
            // The title's right icon opens the delete popup, anchored at that icon.
            case R.id.img_title_right:
                activity.showPopup(activity.bind.imgTitleRight);
                break;
            // A tap with no edits sends null for both the name and the phone.
            case R.id.tv_tangyi_complete:
                // Only edited values are non-null. Address and yanzhi go as "", zhenZhong as null.
                activity.detailPresenter.modifyTangyi(activity.bean.id, activity.modifyName, activity.modifyPhone, "", null, "");
                break;
        }
    }

    // Runs the click body through SingleClickAspect.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds this call's join point from the static part, with the activity as this and
            // target and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The body runs only when the aspect invokes the closure holding the activity, view
            // and join point.
            aspect.aroundJoinPoint(new TangyiDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item acts, sending bean.id to the presenter; the method returns false
        // for every item.
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                detailPresenter.deleteTangyi(bean.id);
                break;
        }
        return false;
    }

    private void showPopup(View v) {
        // The listener is set before show so that a choice reaches onMenuItemClick; menu_delete is
        // inflated into this popup's own menu.
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to BaseActivity's onClick for this instance.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
