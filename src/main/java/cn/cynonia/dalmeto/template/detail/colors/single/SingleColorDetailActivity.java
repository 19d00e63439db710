/*
 * Shows a titled list of template colors passed in through the intent. initView injects the colors
 * extra, registers the activity in CompatActivityContainer, inflates and binds the middle layout,
 * then hands the list to a SingleColorDetailAdapter laid out by a vlayout LinearLayoutHelper.
 */
package cn.cynonia.dalmeto.template.detail.colors.single;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.databinding.ActSingleColorDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-single-color-detail")
public class SingleColorDetailActivity extends BaseActivity {

    private ActSingleColorDetailBinding detailBinding;
    private SingleColorDetailAdapter adapter;

    /**
     * Set from the "colors" intent extra by ARouter injection; it stays null when no
     * SerializationService is available, and the adapter then counts zero rows.
     */
    @Autowired
    List<TemplateColorBean> colors;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run before the adapter is built below. The adapter keeps whatever colors
        // reference exists at that moment, so injecting later would leave it with null and no
        // rows.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_single_color_detail);
        // Binds the view that addMiddleView placed in middleView; the binding has to exist before
        // rcvSingleColor is used below.
        detailBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.color));
        adapter = new SingleColorDetailAdapter(new LinearLayoutHelper(5), colors);
        detailBinding.rcvSingleColor.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), detailBinding.rcvSingleColor);
    }
}
