/*
 * Shows and edits the enterprise profile: name, contact person, contact phone and address.
 * initView builds the layout, asks the presenter to load the profile, and locks the four fields
 * unless the account is the main account. The presenter answers through refreshUI, which fills the
 * fields and keeps the bean for comparison. A click travels from onClick through SingleClickAspect
 * and a closure into onClickBody. From there, the title's right button leads to saveProfile, then
 * the permission check, then saveProfileBody, which either submits changes or just closes.
 */
package cn.cynonia.dalmeto.mine.settings.unitinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActUnitInfoBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;
import cn.cynonia.dalmeto.util.permission.PermissionUtil;
import cn.cynonia.dalmeto.global.Constants;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 单位信息
 */
@Route(path = "/shell/unit-info")
public class UnitInfoActivity extends BaseActivity implements UnitInfoContract.View {

    /**
     * Both static parts are built once in the static block and reused for every join point made
     * for saveProfile and onClick.
     */
    private static JoinPoint.StaticPart saveProfilePart = null;
    private static JoinPoint.StaticPart onClickPart = null;

    private ActUnitInfoBinding unitInfoBinding;
    private UnitInfoPresenter infoPresenter;
    /**
     * Stays null until refreshUI runs; saveProfileBody returns early while it is null.
     */
    private UserProfileBean profileBean;

    static {
        // Runs at class load, so both static parts exist before any click can build a join point
        // from them.
        initJoinPoints();
    }

    // Static join point descriptions used by the woven aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("UnitInfoActivity.java", UnitInfoActivity.class);
        saveProfilePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveProfile", "cn.cynonia.dalmeto.mine.settings.unitinfo.UnitInfoActivity",
                        "", "", "", "void"), 80);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settings.unitinfo.UnitInfoActivity",
                        "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_unit_info);
        unitInfoBinding = DataBindingUtil.bind(middleView);
        // The presenter is created after the binding because its load result is written into the
        // binding's fields by refreshUI.
        infoPresenter = new UnitInfoPresenter(NetTaskRepository.getInstance(), this);

        showTitle(getString(R.string.unit_info));
        showTitleRight(getString(R.string.complete));

        // The request is asynchronous; the fields stay empty until refreshUI is called.
        infoPresenter.getUserProfile();

        // A missing account_type falls back to ACCOUNT_SUB, so an unknown account gets the
        // read-only layout. Turning off both clickable and focusable keeps the four fields from
        // being edited.
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB) == Constants.ACCOUNT_MAIN) {
            unitInfoBinding.etUnitInfoAddress.setClickable(true);
            unitInfoBinding.etUnitInfoContractName.setClickable(true);
            unitInfoBinding.etUnitInfoContractPhone.setClickable(true);
            unitInfoBinding.etUnitInfoName.setClickable(true);

            unitInfoBinding.etUnitInfoAddress.setFocusable(true);
            unitInfoBinding.etUnitInfoContractName.setFocusable(true);
            unitInfoBinding.etUnitInfoContractPhone.setFocusable(true);
            unitInfoBinding.etUnitInfoName.setFocusable(true);
        } else {
            unitInfoBinding.etUnitInfoAddress.setClickable(false);
            unitInfoBinding.etUnitInfoContractName.setClickable(false);
            unitInfoBinding.etUnitInfoContractPhone.setClickable(false);
            unitInfoBinding.etUnitInfoName.setClickable(false);

            unitInfoBinding.etUnitInfoAddress.setFocusable(false);
            unitInfoBinding.etUnitInfoContractName.setFocusable(false);
            unitInfoBinding.etUnitInfoContractPhone.setFocusable(false);
            unitInfoBinding.etUnitInfoName.setFocusable(false);
        }
    }

    @Override
    public void refreshUI(UserProfileBean userProfileBean) {
        // Saved so saveProfileBody can tell whether anything was edited.
        profileBean = userProfileBean;
        unitInfoBinding.etUnitInfoName.setText(userProfileBean.enterprise_name);
        unitInfoBinding.etUnitInfoContractName.setText(userProfileBean.contact_man);
        unitInfoBinding.etUnitInfoContractPhone.setText(userProfileBean.contact_phone);
        unitInfoBinding.etUnitInfoAddress.setText(userProfileBean.address);
    }

    /**
     * The annotation's value is read back by reflection in checkPermissionAndSave and names the
     * permission a non-main account must hold.
     */
    @PermissionJudge("mainAccount")
    private void saveProfile() {
        // The join point has this as both caller and target and carries no arguments.
        JoinPoint joinPoint = Factory.makeJP(saveProfilePart, this, this);
        checkPermissionAndSave(joinPoint, PermissionAspect.aspectOf());
    }

    // Permission advice: account type 1 saves directly, other accounts need the annotated permission
    private void checkPermissionAndSave(JoinPoint joinPoint, PermissionAspect aspect) {
        // This is the same account-type test as in initView: the main account skips the permission
        // lookup.
        if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB) == Constants.ACCOUNT_MAIN) {
            saveProfileBody();
        } else {
            //单位的主子账号判断
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            // Without the annotation the method returns silently, with no toast and no save.
            if (!method.isAnnotationPresent(PermissionJudge.class)) {
                return;
            }
            PermissionJudge parameter = method.getAnnotation(PermissionJudge.class);
            boolean hasPermission = PermissionUtil.hasPermission(parameter.value());
            if (hasPermission) {
                saveProfileBody();
            } else {
                CustomToast.showTopWarning("对不起，你没有相应权限");
            }
        }
    }

    private void saveProfileBody() {
        // Input is trimmed, so spacing alone is not a change. For example, a name of " Acme "
        // against a stored "Acme" compares equal, and the screen just closes.
        String name = unitInfoBinding.etUnitInfoName.getText().toString().trim();
        String contract = unitInfoBinding.etUnitInfoContractName.getText().toString().trim();
        String phone = unitInfoBinding.etUnitInfoContractPhone.getText().toString().trim();
        String address = unitInfoBinding.etUnitInfoAddress.getText().toString().trim();

        // Nothing to compare against until the profile has loaded.
        if (profileBean == null) {
            return;
        }

        // A difference in any one field sends all four. If only the phone changed, the name,
        // contact and address are still submitted. On success the presenter closes the screen.
        if (!profileBean.enterprise_name.equals(name)
                || !profileBean.contact_man.equals(contract)
                || !profileBean.contact_phone.equals(phone)
                || !profileBean.address.equals(address)) {
            infoPresenter.changeEnterpriseProfile(name, contract, phone, address);//修改单位信息
        } else {
            // Nothing changed, so the screen closes without a request.
            finish();
        }
    }

    void onClickBody(View v, JoinPoint joinPoint) {
        // The base class handles the click first; only the title's right button leads on to
        // saving.
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            saveProfile();
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The click is not handled here. The activity, view and join point are packed into a
        // closure, and SingleClickAspect decides whether to run it, which in turn calls
        // onClickBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new UnitInfoActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed.
        // Writing throw rethrow(...) tells the compiler the catch block never completes normally.
        throw (T) thrown;
    }
}
