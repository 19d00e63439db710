/*
 * Screen at route /shell/pic-zoom that shows one image. The image is loaded with Glide from the
 * url that the router passes in, and drawn into the pvZoom view of act_zoom.
 */
package cn.cynonia.dalmeto.template.processsheets.zoom;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActZoomBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/pic-zoom")
public class ZoomActivity extends BaseActivity {

    @Autowired
    String url;

    private ActZoomBinding zoomBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, so that url is filled from the intent before Glide loads it below.
        ARouter.getInstance().inject(this);
        addMiddleView(R.layout.act_zoom);
        zoomBinding = DataBindingUtil.bind(middleView);

        Glide.with(this).load(url).into(zoomBinding.pvZoom);
    }
}
