/*
 * Screen where a template's sizes are picked, added and edited. initView injects the router
 * extras, builds a SizeAdapter over the passed options and selection, and, when no options were
 * passed, asks TemplateSizePresenter for system options; these arrive in refreshSysSizeOptions,
 * which replaces the adapter. Clicks pass through SingleClickAspect to onClick_aroundBody0: the
 * add button opens SizeTableActivity with an empty bean, and the title's right button validates
 * the selection and returns both lists to the caller. onActivityResult merges a new or edited bean
 * from SizeTableActivity into the adapter's list by size_name.
 */
package cn.cynonia.dalmeto.template.size;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActTemplateSizeBinding;
import cn.cynonia.dalmeto.template.sizetable.SizeTableActivity;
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

/**
 * 模板添加尺寸页面
 */
@Route(path = "/shell/template-add-size")
public class TemplateSizeActivity extends BaseActivity implements TemplateSizeContract.View {


    /**
     * Request code for SizeTableActivity, used here and by SizeItemClickListener.
     */
    public static final int RC_SIZE_TABLE = 1;
  private ActTemplateSizeBinding sizeBinding;
    /**
     * Replaced in refreshSysSizeOptions, so code should read this field each time rather than keep
     * a reference to the adapter.
     */
    private SizeAdapter adapter;
    // 分页参数
    private int pageNo = 1;

    /**
     * Filled by ARouter.inject from the launching extras. It is null when not passed, which
     * initView checks for.
     */
    @Autowired
    List<TemplateSizeBean.SizeOptionsBean> sizeOptions;
    /**
     * The preselected sizes, which are also read by SizeItemClickListener through getSizes.
     */
    @Autowired
    List<TemplateSizeBean.SizeOptionsBean> sizes;
    @Autowired
    String styleno;

    private TemplateSizePresenter sizePresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // inject must run first so the injected fields below are set before the adapter is built.
        ARouter.getInstance().inject(this);
        //将该页面加入activity容器
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_template_size);
        sizeBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.size));
        showTitleRight(getString(R.string.complete));

        sizePresenter = new TemplateSizePresenter(NetTaskRepository.getInstance(), this);
        //没有传入尺码选项时从服务端获取
        if(sizeOptions ==null||sizeOptions.size()==0) {
            // Any response arrives in refreshSysSizeOptions, which swaps in a new adapter. Until
            // then, the adapter built below shows the passed list, which is empty if null.
            sizePresenter.getSysSizeOptions();
        }
        adapter = new SizeAdapter(new LinearLayoutHelper(5), sizeOptions, sizes, styleno);
        sizeBinding.rcvTemplateSize.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), sizeBinding.rcvTemplateSize);
        sizeBinding.flyAddSize.setOnClickListener(this);

    }

    /**
     * Returns the injected list itself, which SizeItemClickListener searches by name.
     */
    public List<TemplateSizeBean.SizeOptionsBean> getSizes() {
        return this.sizes;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The static description of onClick that each click's JoinPoint refers to.
        Factory factory = new Factory("TemplateSizeActivity.java", TemplateSizeActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.size.TemplateSizeActivity", "android.view.View", "v", "", "void"), 81);
    }

    static final void onClick_aroundBody0(TemplateSizeActivity templateSizeActivity, View view, JoinPoint joinPoint) {
        // A static method cannot call super, so superOnClick gives it BaseActivity.onClick. That
        // base handling runs first for every view.
        templateSizeActivity.superOnClick(view);
        switch (view.getId()) {
            case R.id.fly_add_size:
                // An empty bean with an empty size_param opens SizeTableActivity to create a new
                // size.
                TemplateSizeBean.SizeOptionsBean item = new TemplateSizeBean.SizeOptionsBean();
                item.size_param = new TemplateSizeBean.SizeParamBean();
                Intent intent = new Intent(templateSizeActivity, SizeTableActivity.class);
                intent.putExtra("sizeOptionBean", item);
                intent.putExtra("styleno", templateSizeActivity.styleno);
                templateSizeActivity.startActivityForResult(intent, RC_SIZE_TABLE);
                break;
            case R.id.tv_title_right:
                // A null or empty selection stops here with a warning, and the screen stays open.
                if (templateSizeActivity.adapter.getSelectedSizes() == null || templateSizeActivity.adapter.getSelectedSizes().size() == 0) {
                    CustomToast.showTopWarning("请选择尺码");
                    return;
                } else if (templateSizeActivity.adapter.getSelectedSizes().size() > 1) {
                    // The one-size entry 均 may only be chosen alone. For example, [均, M] is
                    // refused, while [均] alone passes, because this loop runs only for more than
                    // one selection.
                    for (TemplateSizeBean.SizeOptionsBean optionsBean : templateSizeActivity.adapter.getSelectedSizes()) {
                        if (optionsBean.size_name.equals("均")) {
                            CustomToast.showTopWarning("不能同时选择均码和其它码数");
                            return;
                        }
                    }
                }

                // The casts below need both lists to be ArrayList instances at run time, or a
                // ClassCastException is thrown.
                Intent data = new Intent();
                //向前一页传args
                data.putParcelableArrayListExtra("selectedSizeOptions", (ArrayList<? extends Parcelable>) templateSizeActivity.adapter.getSelectedSizes());
                data.putParcelableArrayListExtra("allSizeOptions", (ArrayList<? extends Parcelable>) templateSizeActivity.adapter.getItems());
                templateSizeActivity.setResult(RESULT_OK, data);
                templateSizeActivity.finish();
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The same pattern as the row listener: the aspect gets a closure and decides whether
            // the click body runs.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new TemplateSizeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged, because onClick cannot
            // declare them.
            throw rethrow(throwable);
        }
    }

    // 在不声明受检异常的情况下原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to BaseActivity.onClick.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to RC_SIZE_TABLE is merged, so a cancelled edit changes nothing.
        if (resultCode == RESULT_OK && requestCode == RC_SIZE_TABLE) {
            if (data != null) {
                // The reply must carry a bean with a non-null size_name, because that name is
                // compared against every row.
                TemplateSizeBean.SizeOptionsBean optionsBean = data.getParcelableExtra("sizeOptionBean");
                //查找同名尺码的索引
                int index = -1;
                List<String> selectedNames = new ArrayList<>();
                List<TemplateSizeBean.SizeOptionsBean> options = adapter.getItems();
                // Collects every row name and the index of the last row with the reply's name,
                // because the loop does not stop early. For example, rows [S, M, L] with a reply
                // named M give index 1.
                for (int i = 0; i < options.size(); i++) {
                    selectedNames.add(options.get(i).size_name);
                    if (optionsBean.size_name.equals(options.get(i).size_name)) {
                        index = i;
                    }
                }

                // An unknown name is appended. A known name is replaced at the same index, so row
                // positions stay valid. A selected bean of that name is replaced as well.
                if (!selectedNames.contains(optionsBean.size_name)) {
                    // For example, with 3 rows the new bean is inserted at index 3.
                    adapter.addItem(adapter.getItemCount(), optionsBean);
                } else {
                    List<TemplateSizeBean.SizeOptionsBean> selected = adapter.getSelectedSizes();
                    for (int i = 0; selected != null && i < selected.size(); i++) {
                        if (optionsBean.size_name.equals(selected.get(i).size_name)) {
                            // Selected entries are replaced in place, so the result later sent
                            // back holds the edited bean.
                            selected.set(i, optionsBean);
                        }
                    }
                    // options is the adapter's own list, so this replaces the row directly in the
                    // adapter's data.
                    options.remove(index);
                    options.add(index, optionsBean);
                }


                // The same list object is passed back, so this call only forces every row to
                // rebind.
                adapter.notifyDataSetChanged(options);

                LogUtils.INSTANCE.d("=============get sizeOptionBean======" + optionsBean);
            }
        }
    }

    @Override
    public void refreshSysSizeOptions(List<TemplateSizeBean.SizeOptionsBean> rows) {
        // Server rows get a fresh list, and the selected sizes passed in are kept.
        this.sizeOptions = new ArrayList<TemplateSizeBean.SizeOptionsBean>();
        sizeOptions.addAll(rows);
        // A null selection becomes an empty list, so the new adapter's checkbox listener has a
        // list to add to.
        if (sizes == null) {
            sizes = new ArrayList<TemplateSizeBean.SizeOptionsBean>();
        }
        // A new adapter ticks the rows of the kept sizes, matched by name.
        adapter = new SizeAdapter(new LinearLayoutHelper(5), sizeOptions, sizes, styleno);
        sizeBinding.rcvTemplateSize.setAdapter(adapter);
    }
}
