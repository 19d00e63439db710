/*
 * Shows the list of size options for one style, reached through the route path on the class.
 * initView first injects the routed extras, then builds the layout and hands the injected list and
 * style number to SizeDetailAdapter. The adapter renders the rows and opens the size table when
 * one is clicked.
 */
package cn.cynonia.dalmeto.template.detail.size;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActSizeDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-size-detail")
public class SizeDetailActivity extends BaseActivity {

    private ActSizeDetailBinding detailBinding;
    private SizeDetailAdapter adapter;

    @Autowired
    List<TemplateSizeBean.SizeOptionsBean> sizes;
    @Autowired
    String styleno;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter captures sizes and styleno as
        // they are at construction.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_size_detail);
        detailBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.size));

        // LinearLayoutHelper(5) stacks the rows in one column with a divider height of 5. A null
        // sizes is tolerated, since the adapter then reports zero items.
        adapter = new SizeDetailAdapter(new LinearLayoutHelper(5), sizes, styleno);
        detailBinding.rcvTemplateSize.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), detailBinding.rcvTemplateSize);
        // The guard keeps get(0) from failing on a null or empty list; the log line also needs the
        // first entry's size_param to be non-null.
        if (sizes != null && !sizes.isEmpty()) {
            LogUtils.INSTANCE.e("=====size name====" + sizes.get(0).size_name + "==" + "sizes11" + "========"
                    + sizes.get(0).size_param.shenchang);
        }

    }
}
