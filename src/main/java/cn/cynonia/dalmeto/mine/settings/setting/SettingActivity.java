/*
 * Shows the settings screen, where each row and bottom button sends its clicks to this activity's
 * onClick. Most branches open another screen by router path. Logout and account deletion first ask
 * for confirmation in a dialog. The buy-printer row is shown or hidden once, from a stored account
 * type, when the view is built. Logout goes through SettingPresenter, which sends a request
 * through NetTaskRepository, blanks the stored session keys and opens login; account deletion
 * blanks the same keys directly and opens login.
 */
package cn.cynonia.dalmeto.mine.settings.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActSettingsBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.global.Constants;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/setting")
public class SettingActivity extends BaseActivity implements SettingContract.View{

    private ActSettingsBinding settingsBinding;
    private SettingPresenter settingPresenter;
    /**
     * Logout confirmation, built on first use and kept, so later taps show this same dialog
     * instead of building a new one.
     */
    private MaterialDialog exitDialog;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_settings);
        // The binding is taken from middleView after addMiddleView has placed the settings layout,
        // so every binding field used below refers to that layout's views.
        settingsBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.setting));

        // Only account type 1 may buy a printer
        if(SpUtils.getDefaultSpValue("account_type",Constants.ACCOUNT_SUB) == Constants.ACCOUNT_MAIN) {
            // A missing stored account type is read as ACCOUNT_SUB, so the row is visible only
            // when the stored value equals ACCOUNT_MAIN.
            settingsBinding.flyBuyPrinter.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the hidden row also gives up its space in the layout.
            settingsBinding.flyBuyPrinter.setVisibility(View.GONE);
        }

        // Every row and both bottom buttons share this activity as listener, and onClick tells
        // them apart by view id, so a new row needs both a listener here and a branch there.
        settingsBinding.flyChangePwd.setOnClickListener(this);
        settingsBinding.flyDelAccount.setOnClickListener(this);
        settingsBinding.flyHelp.setOnClickListener(this);
        settingsBinding.flyQuestion.setOnClickListener(this);
        settingsBinding.flyUnitInfo.setOnClickListener(this);
        settingsBinding.flyPrintSetting.setOnClickListener(this);
        settingsBinding.flyConnectPrinter.setOnClickListener(this);
        settingsBinding.flyBuyPrinter.setOnClickListener(this);
        settingsBinding.flyAbout.setOnClickListener(this);

        settingsBinding.tvSwitchAccount.setOnClickListener(this);
        settingsBinding.tvLogout.setOnClickListener(this);

        // Created at the end of initView; in this activity only the logout dialog's positive
        // button calls it.
        settingPresenter = new SettingPresenter(NetTaskRepository.getInstance(),this);
    }


    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base handler runs first for every click; the id chain below then picks at most one
        // action, and an id with no branch gets nothing beyond the base handling.
        super.onClick(v);

        if(v.getId() == R.id.fly_change_pwd){
            ARouter.getInstance().build("/shell/change-pwd").navigation();
        }else if(v.getId() == R.id.fly_help){
            // The help and question rows open the same web route and differ only in the url and
            // title extras passed to it.
            ARouter.getInstance().build("/shell/web").withString("url","http://app.example/help.html").withString("title","使用说明").navigation();
        }else if(v.getId() == R.id.fly_question){
            ARouter.getInstance().build("/shell/web").withString("url","http://app.example/question.html").withString("title","常见问题").navigation();
        }else if(v.getId() == R.id.fly_unit_info){
            setUnitInfo();
        }else if(v.getId() == R.id.fly_print_setting){
            ARouter.getInstance().build("/shell/setting-print").navigation();
        }else if(v.getId() == R.id.fly_connect_printer){
            ARouter.getInstance().build("/shell/connect-printer").navigation();
        }else if(v.getId() == R.id.fly_buy_printer) {
            ARouter.getInstance().build("/shell/buy-printer").navigation();
        }else if(v.getId() == R.id.fly_about){
            ARouter.getInstance().build("/shell/about").navigation();
        }else if(v.getId() == R.id.tv_switch_account){
            ARouter.getInstance().build("/account/switch-account").navigation();
        }else if(v.getId() == R.id.tv_logout){
            logoutPrompt();
        }else if(v.getId() == R.id.fly_del_account){
            DeletePrompt();
        }

    }


    private void setUnitInfo(){
        ARouter.getInstance().build("/shell/unit-info").navigation();
    }

    /**
     * The dialog has a single positive button and no negative one; confirming hands the whole
     * logout to the presenter.
     */
    private void logoutPrompt(){
        if(exitDialog == null){
            exitDialog = new MaterialDialog.Builder(this)
                    .content(getString(R.string.logout_prompt))
                    .contentColor(getResources().getColor(R.color.color_hint))
                    .positiveText(R.string.ensure_logout)
                    .positiveColor(getResources().getColor(R.color.black))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The presenter call runs before exit(): it starts the logout request,
                            // blanks the stored keys and requests the login screen, and only then
                            // does exit() run on this activity.
                            settingPresenter.logout();
                            exit();
                        }
                    })
                    .build();
        }
        exitDialog.show();
    }

    /**
     * Unlike logoutPrompt, this builds a new dialog on every tap. Confirming blanks the same
     * stored keys as SettingPresenter.logout and opens the login route, with no network request
     * made here; the negative callback is empty, so cancel only closes the dialog.
     */
    private void DeletePrompt(){
        new MaterialDialog.Builder(this)
              .positiveText(R.string.ensure)
              .negativeText(R.string.cancel)
              .content("请仔细阅读《示例应用用户注销协议》http://app.example/remove.html，注销账号之后数据不可恢复，是否需要注销账户？")
              .positiveColor(getResources().getColor(R.color.colorPrimary))
              .negativeColor(getResources().getColor(R.color.grey_40))
              .onPositive((dialog, which) -> {
                  SpUtils.setDefaultSpValue("token", "");
                  SpUtils.setDefaultSpValue("enterprise_name", "");
                  SpUtils.setDefaultSpValue("user_avatar", "");
                  SpUtils.setDefaultSpValue("enterprise_address", "");
                  SpUtils.setDefaultSpValue("contract_phone", "");
                  SpUtils.setDefaultSpValue("user_name", "");
                  SpUtils.setDefaultSpValue("name", "");
                  SpUtils.setDefaultSpValue("account_type","");
                  SpUtils.setDefaultSpValue("permissions","");
                  SpUtils.setDefaultSpValue("user_id","");
                  SpUtils.setDefaultSpValue("user_avatar","");
                  ARouter.getInstance().build("/account/login").navigation();
              })
              .onNegative(((dialog, which) -> {

              }))
              .show();
    }
}
