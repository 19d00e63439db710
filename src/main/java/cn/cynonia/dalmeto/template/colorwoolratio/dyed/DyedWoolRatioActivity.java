/*
 * Screen for editing color wool ratio groups, or only showing them when isDisplay is set. initView
 * reads the launch extras, turns any sent WoolColors4SendBean groups into WoolColorsBean groups
 * (or starts with one blank group), and hands them to DyedWoolRatioAdapter. Clicks go from onClick
 * through SingleClickAspect and DyedWoolRatioClickClosure to handleClick. There the add button
 * appends a group shaped like the first one, and the title's right button returns the adapter's
 * filled data as the result.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActDyedWoolRatioBinding;
import cn.cynonia.dalmeto.dispatch.zhipian.send.template.SoftKeyBoardListener;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-dyed-wool-ratio")
public class DyedWoolRatioActivity extends BaseActivity implements DyedWoolRatioContract.View {

    @Autowired boolean              isDisplay;
    @Autowired int                  produceSelf;
    @Autowired List<WoolColors4SendBean> woolInfoSend;
    private ActDyedWoolRatioBinding woolRatioBinding;
    private List<WoolColorsBean> data = new ArrayList<>();
    private DyedWoolRatioAdapter adapter;

    /**
     * Built once when the class loads; every onClick uses it to make its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    static {
        Factory factory = new Factory("DyedWoolRatioActivity.java", DyedWoolRatioActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.colorwoolratio.dyed.DyedWoolRatioActivity", "android.view.View", "v", "", "void"), 113);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, since isDisplay, produceSelf and woolInfoSend are read in the lines
        // below.
        ARouter.getInstance().inject(DyedWoolRatioActivity.this);
        CompatActivityContainer.getInstance().add(DyedWoolRatioActivity.this);
        addMiddleView(R.layout.act_dyed_wool_ratio);
        woolRatioBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.color_wool_ratio));
        // In display mode there is no complete button in the title and no add button, so neither
        // click path below can be reached.
        if (isDisplay)
            woolRatioBinding.tvDyedGroupAdd.setVisibility(View.GONE);
        else {
            showTitleRight(getString(R.string.complete));
            woolRatioBinding.tvDyedGroupAdd.setVisibility(View.VISIBLE);
            woolRatioBinding.tvDyedGroupAdd.setOnClickListener(this);
        }

        // Each sent group is copied field by field into a WoolColorsBean, along with its wool
        // infos.
        if (woolInfoSend != null && woolInfoSend.size() != 0) {
            WoolColorsBean bean;
            for (WoolColors4SendBean b : woolInfoSend) {
                bean = new WoolColorsBean();
                bean.id = b.id;bean.name = b.name;bean.amount = b.amount;bean.sizes = b.sizes;
                bean.wool_infos =new ArrayList<>(); WoolColorsBean.WoolInfosBean wi;
                for (WoolColors4SendBean.WoolInfosBean wib : b.wool_infos){
                    wi =new WoolColorsBean.WoolInfosBean();
                    wi.id = wib.id; wi.c_name = wib.c_name; wi.c_number = wib.c_number;
                    wi.w_name = wib.w_name; wi.ratio = wib.ratio;
                    bean.wool_infos.add(wi);
                }
                data.add(bean);
            }
        } else {
            // One blank group with one blank wool info, so the adapter starts with a first group
            // for the add action to copy.
            List<WoolColorsBean.WoolInfosBean> wiBs = new ArrayList<>();
            wiBs.addAll(Arrays.asList(new WoolColorsBean.WoolInfosBean("", "","","")));
            data.addAll(Arrays.asList(new WoolColorsBean(0, "", wiBs)));
        }
        adapter = new DyedWoolRatioAdapter(new LinearLayoutHelper(5), data, isDisplay, produceSelf);
        woolRatioBinding.rcvDyedWoolRatio.setAdapter(adapter);
        woolRatioBinding.rcvDyedWoolRatio.setLayoutManager(new LinearLayoutManager(this));

        // Showing the soft keyboard does nothing; when it hides, the adapter's
        // notifyWoolDataSetChange is called.
        SoftKeyBoardListener.setListener(getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                adapter.notifyWoolDataSetChange();
            }
        });
    }
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Wraps this, the view and the join point in a DyedWoolRatioClickClosure for
            // SingleClickAspect; any Throwable is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[] { this, v, joinPoint };
            aspect.aroundJoinPoint(new DyedWoolRatioClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of onClick, run by the SingleClick aspect through the closure.
    static final void handleClick(DyedWoolRatioActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity's onClick runs first for every click; a static method cannot call super, so
        // superOnClick does it for it.
        activity.superOnClick(v);
        switch (v.getId()) {
            case R.id.tv_dyed_group_add:
                // The new group copies the first group's size and takes its first and fourth
                // constructor arguments from that group's w_name and ratio; if the first group has
                // 3 wool infos, the new group has 3 with the other two fields empty, added after
                // the last item.
                int c = activity.adapter.getItemByIndex(0).wool_infos.size();
                List<WoolColorsBean.WoolInfosBean> wiBS = new ArrayList<>();
                for (int i = 0;i < c; i++) {
                    wiBS.add(new WoolColorsBean.WoolInfosBean(activity.adapter.getItemByIndex(0).wool_infos.get(i).w_name, "","",activity.adapter.getItemByIndex(0).wool_infos.get(i).ratio));
                }
                activity.adapter.addItem(activity.adapter.getItemCount(), new WoolColorsBean(0, "", wiBS));
                break;
            case R.id.tv_title_right:
                activity.adapter.notifyDataSetChanged();

                try {
                    Intent data = new Intent();
                    // The cast needs getFillData to return an ArrayList. If it throws
                    // IllegalAccessException or UnsatisfiedLinkError, the message is shown as a
                    // warning and the screen stays open with no result set.
                    data.putParcelableArrayListExtra("woolColors",(ArrayList<WoolColorsBean>) activity.adapter.getFillData());
                    activity.setResult(RESULT_OK, data);
                    activity.finish();
                } catch (IllegalAccessException e) {
                    CustomToast.showTopWarning(e.getMessage());
                } catch (UnsatisfiedLinkError e) {
                    CustomToast.showTopWarning(e.getMessage());
                }
                break;
        }
    }

    /**
     * Throws any Throwable without declaring it, through the unchecked cast to T.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static handleClick reach BaseActivity's onClick on the given activity.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
