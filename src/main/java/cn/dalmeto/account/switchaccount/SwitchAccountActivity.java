/*
 * Screen registered at ARouter path /account/switch-account. initView injects route parameters and
 * places the act_switch_account layout into the base activity's middle area. It then binds that
 * layout and sets the title and a right-side "complete" action. Clicks go to the base activity's
 * handler first and are then switched on view id.
 */
package cn.dalmeto.account.switchaccount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.SwitchAccountBean;
import cn.dalmeto.account.databinding.ActSwitchAccountBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/account/switch-account")
public class SwitchAccountActivity extends BaseActivity implements SwitchAccountContract.View {

    private ActSwitchAccountBinding switchAccountBinding;
    private SwitchAccountAdapter switchAccountAdapter;
    private List<SwitchAccountBean.ListsBean> data = new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {
        // inject(this) fills any ARouter @Autowired fields of this activity from the route's
        // extras.
        ARouter.getInstance().inject(this);
        addMiddleView(R.layout.act_switch_account);
        // ActSwitchAccountBinding is generated from act_switch_account, so binding follows
        // addMiddleView, which is given that layout.
        switchAccountBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.switch_account));
        showTitleRight(getString(R.string.complete));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The base handler runs before the id switch, so shared title-bar behavior happens first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                break;
            default:
                break;

        }
    }
}
