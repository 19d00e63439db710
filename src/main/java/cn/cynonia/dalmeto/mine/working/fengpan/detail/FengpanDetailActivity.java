/*
 * Screen that shows one process unit passed in through ARouter and lets the user edit its name,
 * phone, address, yanzhi and self-produce flag, then sends the edits or a delete request through
 * FengpanDetailPresenter. initView injects bean, prefills the form, and only then attaches
 * listeners that copy each edit into the modify fields. Clicks pass through SingleClickAspect:
 * onClick wraps the call in a join point and a closure, and the aspect runs onClick_aroundBody0,
 * which either opens the delete popup or submits the modify fields. The presenter closes the
 * activity when either request succeeds.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActFengpanDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/fengpan-detail")
public class FengpanDetailActivity extends BaseActivity implements FengpanDetailContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * Describes the execution of onClick for SingleClickAspect; the static initializer fills it
     * before any instance exists, and each onClick call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActFengpanDetailBinding detailBinding;

    private FengpanDetailPresenter detailPresenter;

    /**
     * Set by ARouter's inject in initView; everything below reads bean, so it must be non-null
     * once injection has run.
     */
    @Autowired
    ProcessUnitsBean.RowsBean bean;

    /**
     * Each of these stays null until the user edits the matching field, and that null is passed on
     * to modifyFengpan.
     */
    private String modifyName;
    private String modifyPhone;
    private String modifyAddress;
    private String modifyYanzhi;
    /**
     * The radio listener sets this to 1 for yes and 0 for no. It starts as the unit's own self_p.
     */
    private int modifySelfP;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FengpanDetailActivity.java", FengpanDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.mine.working.fengpan.detail.FengpanDetailActivity", "android.view.View", "v", "",
                        "void"), 197);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because the title on the next lines and the prefill read
        // bean.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_detail);
        showTitle(bean.name);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        // detailBinding is used by updateUI and by every listener below, so it has to be assigned
        // before them.
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new FengpanDetailPresenter(NetTaskRepository.getInstance(), this);

        // Prefill runs before the watchers and the radio listener are attached, so it does not set
        // the modify fields; modifySelfP starts as the unit's own flag, so an edit that leaves the
        // radio alone keeps it.
        updateUI();
        modifySelfP = bean.self_p;

        // Taps on the complete button reach onClick and so go through the single-click aspect.
        detailBinding.tvFengpanComplete.setOnClickListener(this);
        // Each watcher stores the whole text after every change; clearing a field stores an empty
        // string rather than null, so a cleared name reaches modifyFengpan as "".
        detailBinding.etFengpanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyName = s.toString();
            }
        });
        detailBinding.etFengpanAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyAddress = s.toString();
            }
        });
        detailBinding.etFengpanPhone.addTextChangedListener(new TextWatcher() {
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

        detailBinding.etFengpanYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyYanzhi = s.toString();
            }
        });

        // Unchecks the other button explicitly so that only one of the pair stays checked; any
        // other checkedId, for example -1 when the group is cleared, leaves modifySelfP unchanged.
        detailBinding.rgProduceSelf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_produce_self_yes:
                        modifySelfP = 1;
                        detailBinding.rbProduceSelfNo.setChecked(false);
                        break;
                    case R.id.rb_produce_self_no:
                        modifySelfP = 0;
                        detailBinding.rbProduceSelfYes.setChecked(false);
                        break;
                }
            }
        });
    }

    /**
     * Copies bean into the form. A self_p of 1 checks yes and 0 checks no; any other value, for
     * example 2, leaves both buttons unchecked.
     */
    private void updateUI() {
        detailBinding.etFengpanName.setText(bean.name);
        detailBinding.etFengpanPhone.setText(bean.phone);
        detailBinding.etFengpanAddress.setText(bean.address);
        detailBinding.etFengpanYanzhi.setText(bean.yanzhi);
        detailBinding.rbProduceSelfYes.setChecked(bean.self_p == 1);
        detailBinding.rbProduceSelfNo.setChecked(bean.self_p == 0);
    }

    private boolean dataValidate() {
        if (StringUtil.isNotEmpty(modifyName) ||
                StringUtil.isNotEmpty(modifyPhone) ||
                StringUtil.isNotEmpty(modifyAddress) ||
                StringUtil.isNotEmpty(modifyYanzhi) ||
                modifySelfP != bean.self_p) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Click body that SingleClickAspect runs through FengpanDetailActivity$AjcClosure1, after the
     * base click handling. Unedited fields reach modifyFengpan as null, and zhenZhong is always null.
     */
    static final void onClick_aroundBody0(FengpanDetailActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity's click handling runs first, for every view, before this switch.
        activity.superOnClick(v);
        switch (v.getId()) {
            // The title's right icon opens the popup that offers delete.
            case R.id.img_title_right:
                activity.showPopup(activity.bind.imgTitleRight);
                break;
            case R.id.tv_fengpan_complete:
                activity.detailPresenter.modifyFengpan(activity.bean.id, activity.modifyName, activity.modifyPhone,
                        activity.modifyAddress, null, activity.modifyYanzhi, activity.modifySelfP);
                break;
        }
    }

    // Routes the click through SingleClickAspect, which then runs onClick_aroundBody0.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point for this call from the static part made in ajc$preClinit, with
            // this as both this and target and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order activity, view, join point must match what
            // FengpanDetailActivity$AjcClosure1.run unpacks.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new FengpanDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw only marks that this path ends
            // onClick, and the original Throwable reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows a popup anchored to v with the menu_delete items; this activity is the listener, so a
     * choice lands in onMenuItemClick.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                // Deletion starts at once, with no confirmation step; the presenter closes this
                // screen when the server confirms it.
                detailPresenter.deleteFengpan(bean.id);
                break;
        }
        // Returns false for every item, including delete.
        return false;
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity.onClick, since it runs outside an
     * instance method and cannot call super itself.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
