/*
 * Shows the entry screen with login and register buttons; a tap routes through ARouter to the
 * matching account screen and closes this screen once that screen is reached.
 */
package cn.cynonia.dalmeto.entrance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActEntranceBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Other code opens this screen through ARouter by this path string, so the string must match what
 * callers build.
 */
@Route(path = "/shell/entrance")
public class EntranceActivity extends BaseActivity{

    ActEntranceBinding entranceBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        addMiddleView(R.layout.act_entrance);
        // Binding must follow addMiddleView, which supplies the inflated middleView that tvLogin
        // and tvRegister come from.
        entranceBinding = DataBindingUtil.bind(middleView);
        hideToolbar();
        entranceBinding.tvLogin.setOnClickListener(this);
        entranceBinding.tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_login) {
            // finish runs only in onArrival, so when navigation does not reach the route this
            // screen stays open for another try.
            ARouter.getInstance().build("/account/login").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else if (v.getId() == R.id.tv_register) {
            ARouter.getInstance().build("/account/register").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
    }
}
