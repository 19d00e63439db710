/*
 * Shows five note fields, filled from the values injected at launch, and hands the edited notes
 * back to the caller as an activity result. initView must inject first, so the fields hold the
 * passed notes before they are written into the views. onClick then reads the views back, trims
 * them and returns them under the same five keys the injector reads. The caller can therefore pass
 * a returned result straight back in on the next launch.
 */
package cn.cynonia.dalmeto.template.remark;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActTemplateAddRemarkBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-add-remark")
public class AddRemarkActivity extends BaseActivity implements AddRemarkContract.View {

    @Autowired
    String zhipianNote;
    @Autowired
    String fengpanNote;
    @Autowired
    String ranseNote;
    @Autowired
    String houzhengNote;
    @Autowired
    String shipmentNote;
    @Autowired
    int pageType;

    private ActTemplateAddRemarkBinding remarkBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run before the pageType check and the setText calls below, because both read
        // the injected fields.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_template_add_remark);
        // This binds the layout just added as the middle view, and every later view access goes
        // through this binding.
        remarkBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.remark));
        // With pageType 2 the fields cannot take focus and no complete button is shown, so nothing
        // can be edited or returned. Any other value, including the default 0, allows editing.
        if (pageType == 2) {
            remarkBinding.tvZhipianRemark.setFocusable(false);
            remarkBinding.tvFengpanRemark.setFocusable(false);
            remarkBinding.tvRanseRemark.setFocusable(false);
            remarkBinding.tvHouzhengRemark.setFocusable(false);
            remarkBinding.tvShipmentRemark.setFocusable(false);
        } else {
            showTitleRight(getString(R.string.complete));
        }
        // A null or empty note is shown as an empty field.
        remarkBinding.tvZhipianRemark.setText(StringUtil.isNotEmpty(zhipianNote) ? zhipianNote : "");
        remarkBinding.tvFengpanRemark.setText(StringUtil.isNotEmpty(fengpanNote) ? fengpanNote : "");
        remarkBinding.tvRanseRemark.setText(StringUtil.isNotEmpty(ranseNote) ? ranseNote : "");
        remarkBinding.tvHouzhengRemark.setText(StringUtil.isNotEmpty(houzhengNote) ? houzhengNote : "");
        remarkBinding.tvShipmentRemark.setText(StringUtil.isNotEmpty(shipmentNote) ? shipmentNote : "");
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Only the title's right button is handled here, and initView shows it only when
            // pageType is not 2.
            case R.id.tv_title_right:
                // Because of the trim, a note made only of spaces comes back as an empty string,
                // never as null.
                zhipianNote = remarkBinding.tvZhipianRemark.getText().toString().trim();
                fengpanNote = remarkBinding.tvFengpanRemark.getText().toString().trim();
                ranseNote = remarkBinding.tvRanseRemark.getText().toString().trim();
                houzhengNote = remarkBinding.tvHouzhengRemark.getText().toString().trim();
                shipmentNote = remarkBinding.tvShipmentRemark.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("zhipianNote", zhipianNote);
                intent.putExtra("fengpanNote", fengpanNote);
                intent.putExtra("ranseNote", ranseNote);
                intent.putExtra("houzhengNote", houzhengNote);
                intent.putExtra("shipmentNote", shipmentNote);
                // The result carries all five notes, whether edited or not, and this is the only
                // place in the class that sets a result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
