/*
 * Shows a menu of seven entries and sends each tap through a permission check before opening a
 * screen with ARouter. initView adds the act_back layout, binds it and points every entry's click
 * listener at this activity. onClick matches the tapped id and passes the exact name of one of the
 * private skip2 methods to PermissionAspect.judge. Each of those methods carries a
 * @PermissionJudge key and only builds and navigates to one route.
 */
package cn.cynonia.dalmeto.dispatch.back;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActBackBinding;
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;

@Route(path = "/shell/manage-back")
public class BackManageActivity extends BaseActivity {

    /**
     * Set in initView and holds the seven clickable entries.
     */
    private ActBackBinding backBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        addMiddleView(R.layout.act_back);
        showTitle("退货管理");
        // The binding is taken from middleView after act_back has been added. DataBindingUtil.bind
        // returns a binding typed by the view's layout, which is assigned here to ActBackBinding.
        backBinding = DataBindingUtil.bind(middleView);
        backBinding.flyClientBack.setOnClickListener(this);
        backBinding.flyProduceBack.setOnClickListener(this);
        backBinding.flyFengpanBack.setOnClickListener(this);
        backBinding.flyRanseBack.setOnClickListener(this);
        backBinding.flyHouzhengBack.setOnClickListener(this);
        backBinding.flyZhipianBack.setOnClickListener(this);
        backBinding.flyZhipianRework.setOnClickListener(this);
    }

    @Override
    public void onClick(@NotNull View v) {
        // BaseActivity's handling runs first for every click, including ids that no case below
        // matches.
        super.onClick(v);
        // An unmatched id does nothing here. The fly_houzheng_back entry leads to the method and
        // route named Outgoing.
        switch (v.getId()) {
            case R.id.fly_client_back:
                // Nothing in this class calls the skip2 methods directly. Each case gives judge
                // the method's exact name as a string, so renaming a method means updating its
                // string here too.
                PermissionAspect.judge(BackManageActivity.this, "skip2BackClient");
                break;
            case R.id.fly_fengpan_back:
                PermissionAspect.judge(BackManageActivity.this, "skip2BackFengpan");
                break;
            case R.id.fly_houzheng_back:
                PermissionAspect.judge(BackManageActivity.this, "skip2BackOutgoing");
                break;
            case R.id.fly_produce_back:
                PermissionAspect.judge(BackManageActivity.this, "skip2BackProduce");
                break;
            case R.id.fly_ranse_back:
                PermissionAspect.judge(BackManageActivity.this, "skip2BackRanse");
                break;
            case R.id.fly_zhipian_back:
                PermissionAspect.judge(BackManageActivity.this, "skip2BackZhipian");
                break;
            case R.id.fly_zhipian_rework:
                PermissionAspect.judge(BackManageActivity.this, "skip2ReworkZhipian");
                break;
        }
    }

    /**
     * Each annotated method differs only in its permission key and route path. A new entry needs a
     * method, a case using its name and a listener set in initView.
     */
    @PermissionJudge(value = "kehutuihuo")
    private void skip2BackClient() {
        ARouter.getInstance().build("/shell/client-back").navigation();
    }

    @PermissionJudge(value = "shengchantuihuo")
    private void skip2BackProduce() {
        ARouter.getInstance().build("/shell/produce-back").navigation();
    }

    @PermissionJudge(value = "fengpantuihuo")
    private void skip2BackFengpan() {
        ARouter.getInstance().build("/shell/fengpan-back").navigation();
    }

    @PermissionJudge(value = "ransetuihuo")
    private void skip2BackRanse() {
        ARouter.getInstance().build("/shell/ranse-back").navigation();
    }

    @PermissionJudge(value = "houzhengtuihuo")
    private void skip2BackOutgoing() {
        ARouter.getInstance().build("/shell/outgoing-back").navigation();
    }

    @PermissionJudge(value = "zhipiantuihuo")
    private void skip2BackZhipian() {
        ARouter.getInstance().build("/shell/zhipian-back").navigation();
    }

    @PermissionJudge(value = "zhipianfangong")
    private void skip2ReworkZhipian() {
        ARouter.getInstance().build("/shell/zhipian-rework").navigation();
    }
}
