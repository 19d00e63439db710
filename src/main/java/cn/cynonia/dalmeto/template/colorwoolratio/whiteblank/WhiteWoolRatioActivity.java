/*
 * Lets the user edit the white-blank wool ratio rows and the color rows, filling both from beans
 * passed in through ARouter and returning the edited lists to the caller. initView injects the
 * routed extras and converts the sent beans into editable beans, using one empty row per list when
 * nothing was sent. It then gives each list to an adapter together with the display flag. The
 * title-right button checks that the ratios add up to 100 when produceSelf is 1 and that every
 * color has a name. It then puts both lists in the result intent and finishes.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.whiteblank;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateColor4SendBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.WoolColors4SendBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActWhiteColorWoolRatioBinding;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-white-wool-ratio")
public class WhiteWoolRatioActivity extends BaseActivity implements WhiteWoolRatioContract.View {

    /**
     * Filled from the launching intent by the inject call in initView.
     */
    @Autowired
    List<WoolColors4SendBean> woolInfoSend;
    @Autowired
    List<TemplateColor4SendBean> colorsSend;
    @Autowired
    boolean isDisplay;
    //1 为自产
    @Autowired
    int produceSelf;

    private List<WoolColorsBean.WoolInfosBean> woolInfo = new ArrayList<>();
    private WhiteWoolRatioAdapter ratioAdapter;
    private ActWhiteColorWoolRatioBinding colorWoolRatioBinding;
    private WhiteWoolColorAdapter colorAdapter;
    private List<TemplateColorBean> colors = new ArrayList<>();
    /**
     * Holds the id of the last sent WoolColors4SendBean, or 0 when none was sent; it becomes the
     * id of the single white-blank entry returned.
     */
    private int whiteId = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first, because the @Autowired fields read below are set only by this call.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_white_color_wool_ratio);
        colorWoolRatioBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.color_wool_ratio));
        // The complete button, handled in onClick, appears only in edit mode.
        if (!isDisplay) {
            showTitleRight(getString(R.string.complete));
        }

        // The wool rows of all sent beans are merged into one list; when none are sent, one blank
        // row gives the user something to edit.
        if (woolInfoSend != null && woolInfoSend.size() != 0) {
            for (WoolColors4SendBean bean : woolInfoSend) {
                whiteId = bean.id;
                for (WoolColors4SendBean.WoolInfosBean infosBean : bean.wool_infos) {
                    woolInfo.add(new WoolColorsBean.WoolInfosBean(infosBean.id, infosBean.w_name, infosBean.c_name, infosBean.c_number, infosBean.ratio));
                }
            }
        } else {
            woolInfo.add(new WoolColorsBean.WoolInfosBean("", "", "", ""));
        }
        ratioAdapter = new WhiteWoolRatioAdapter(new LinearLayoutHelper(5), woolInfo, isDisplay);
        colorWoolRatioBinding.rcvWhiteWoolRatio.setAdapter(ratioAdapter);
        colorWoolRatioBinding.rcvWhiteWoolRatio.setLayoutManager(new LinearLayoutManager(this));


        if (colorsSend != null && colorsSend.size() != 0) {
            for (TemplateColor4SendBean bean : colorsSend) {
                colors.add(new TemplateColorBean(bean.id, bean.name, bean.number));
            }
        } else {
            colors.add(new TemplateColorBean("", ""));
        }
        // colors is passed by reference, so the adapter's edits and its added or removed rows
        // change this same list.
        colorAdapter = new WhiteWoolColorAdapter(new LinearLayoutHelper(5), colors, isDisplay);
        colorWoolRatioBinding.rcvWhiteWoolColor.setAdapter(colorAdapter);
        colorWoolRatioBinding.rcvWhiteWoolColor.setLayoutManager(new LinearLayoutManager(this));

        // The ratio list is shown for any value other than 0, but ratios are checked only when the
        // value is 1.
        if (produceSelf == 0) {
            colorWoolRatioBinding.rcvWhiteWoolRatio.setVisibility(View.GONE);
        } else {
            colorWoolRatioBinding.rcvWhiteWoolRatio.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            List<WoolColorsBean> woolsList = new ArrayList<>();

            // Re-read because the adapter may hold a different list after
            // notifyDataSetChanged(List).
            colors = colorAdapter.getItems();
            //前面验证 比例和不为100
            double ratioCount = 0;
            for (WoolColorsBean.WoolInfosBean bean : ratioAdapter.getItems()) {
                if (StringUtil.isNotEmpty(bean.ratio)) {
                    // Blank ratios count as 0, and a non-numeric ratio makes the sum invalid.
                    // Ratios 40 and 60 pass, while 40 and a blank give 40 and are rejected.
                    try {
                        ratioCount = BigDecimalUtil.add(ratioCount, Double.parseDouble(bean.ratio));
                    } catch (NumberFormatException e) {
                        // NaN never equals 100, so the check below rejects the entry.
                        ratioCount = Double.NaN;
                        break;
                    }
                }
            }
            // The comparison with 100 is exact, so a single ratio of 99.9 is rejected.
            if (ratioCount != 100 && produceSelf == 1) {
                CustomToast.showTopWarning("毛料比例之和应为100");
                return;
            }

            // Every color needs a name, while its number may stay blank.
            for (TemplateColorBean bean : colors) {
                if (StringUtil.isEmpty(bean.name)) {
                    CustomToast.showTopWarning("请完善颜色信息");
                    return;
                }
            }
            // All ratio rows go back under one white-blank entry that carries whiteId.
            woolsList.add(new WoolColorsBean(whiteId, "白坯", ratioAdapter.getItems()));

            Intent intent = new Intent();
            //返回  颜色   毛料比例
            intent.putParcelableArrayListExtra("colors", (ArrayList<? extends Parcelable>) colors);
            intent.putParcelableArrayListExtra("woolColors", (ArrayList<? extends Parcelable>) woolsList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
