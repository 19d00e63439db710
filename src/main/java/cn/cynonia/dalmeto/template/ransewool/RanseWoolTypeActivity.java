/*
 * Screen at route /shell/template-ranse-wool-type where the user picks or adds a wool type for the
 * pattern in the id extra and returns it to the caller. initView asks RanseWoolTypePresenter for
 * the options. refreshRanseWoolType copies them into the list that RanseWoolTypeAdapter shows and
 * preselects the row named by the ranseWoolType extra. Clicks reach onClick_aroundBody0 through
 * SingleClickAspect; it appends an empty row or, for the title's right button, sets the selected
 * name as the result and finishes.
 */
package cn.cynonia.dalmeto.template.ransewool;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.RanseWoolTypeBean;
import cn.cynonia.dalmeto.databinding.ActRanseWoolTypeBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-ranse-wool-type")
public class RanseWoolTypeActivity extends BaseActivity implements RanseWoolTypeContract.View {

    /**
     * Static join point for onClick's execution. It is built once in ajc$preClinit and passed to
     * Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActRanseWoolTypeBinding ranseWoolTypeBinding;
    private RanseWoolTypeAdapter adapter;
    /**
     * The adapter holds this same list instance, so refreshRanseWoolType fills it in place instead
     * of replacing it.
     */
    private List<RanseWoolTypeBean.RanseWoolDetailBean> data=new ArrayList<>();

    @Autowired
    int id;
    private RanseWoolTypePresenter woolTypePresenter;
    @Autowired
    String ranseWoolType;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("RanseWoolTypeActivity.java", RanseWoolTypeActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.ransewool.RanseWoolTypeActivity",
                "android.view.View", "v", "", "void"), 82);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before getRanseWoolType(id), which reads the injected id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_wool_type);
        ranseWoolTypeBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.send_ranse_type));
        showTitleRight(getString(R.string.complete));

        woolTypePresenter=new RanseWoolTypePresenter(NetTaskRepository.getInstance(),this);
        woolTypePresenter.getRanseWoolType(id);


        adapter=new RanseWoolTypeAdapter(new LinearLayoutHelper(5),data);
        ranseWoolTypeBinding.rcvTemplateRanseWoolType.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), ranseWoolTypeBinding.rcvTemplateRanseWoolType);

        ranseWoolTypeBinding.flyAddRanseWool.setOnClickListener(this);

    }

    /**
     * Replaces the list contents, refreshes the adapter, then selects the first row whose name
     * equals ranseWoolType. For rows named A, B, C and ranseWoolType B, selectedIndex becomes 1.
     * With no match, or an empty ranseWoolType, the selection is left as it was.
     */
    @Override
    public void refreshRanseWoolType(List<RanseWoolTypeBean.RanseWoolDetailBean> data) {

        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();

        //刷新选中的
        if (StringUtil.isNotEmpty(ranseWoolType)){
            for (int i = 0; i < data.size(); i++) {
                if (ranseWoolType.equals(data.get(i).name)){
                    adapter.setSelectedIndex(i);
                    break;
                }
            }

        }

    }


    // Actual click handling, run by SingleClickAspect around onClick
    static final void onClick_aroundBody0(RanseWoolTypeActivity activity, View v, JoinPoint joinPoint) {
        // BaseActivity's click handling runs first; this static body reaches it through
        // super$onClick.
        activity.super$onClick(v);
        if (v.getId()==R.id.fly_add_ranse_wool){

            // Appends a row with no name at the end, which refreshView shows with a hint instead
            // of fixed text.
            activity.adapter.addItem(activity.adapter.getItemCount(),new RanseWoolTypeBean.RanseWoolDetailBean());

        }else if (v.getId()==R.id.tv_title_right){

            // Refuses to finish, showing a warning toast, when there is no list, no selected row,
            // or the selected row's name is empty. selectedIndex is set only by a row click or by
            // the preselection.
            if (activity.adapter.getItems() == null ||
                    activity.adapter.getSelectedIndex()== -1 || StringUtil.isEmpty(activity.adapter.getItems().get(activity.adapter.getSelectedIndex()).name)){
                CustomToast.showTopWarning("请选择发染色毛料类型");
                return;
            }
            Intent intent = new Intent();
            // The name comes from the list item, which the adapter's text watcher keeps updated
            // while the field has focus.
            intent.putExtra("ranseWoolType", activity.adapter.getItems().get(activity.adapter.getSelectedIndex()).name);
            activity.setResult(RESULT_OK,intent);
            activity.finish();

        }
    }

    /**
     * Wraps this activity, the view and a new join point in RanseWoolTypeActivity$AjcClosure1 and
     * hands it to SingleClickAspect.aroundJoinPoint. Any Throwable is rethrown unchecked.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new RanseWoolTypeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onClick(View v) {
        super.onClick(v);
    }

}
