/*
 * Collects a new zhiji working unit from a form and submits it through AddZhijiPresenter. Text
 * watchers copy each field's trimmed text into a field of this activity, and a multi-choice dialog
 * fills zhenZhong. The address watcher and the dialog callback both enable the complete button
 * once dataValidate passes. Tapping complete checks the required values again, warning about the
 * first one missing, and then hands them to the presenter. The presenter closes this activity on
 * success.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.addzhiji;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActAddZhijiBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter opens this form by building this path.
 */
@Route(path = "/shell/working-zhiji-add")
public class AddZhijiActivity extends BaseActivity implements AddZhijiContract.View {

    private ActAddZhijiBinding zhijiBinding;
    private AddZhijiPresenter zhijiPresenter;

    /**
     * When the form is submitted, the non-empty trimmed text of each of these EditTexts is
     * appended to extraPhones.
     */
    private List<EditText> extraViews = new ArrayList<>();
    private List<String> extraPhones = new ArrayList<>();
    /**
     * These stay null until the user edits the matching field, because only the watchers below
     * assign them.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * Holds the labels picked in the dialog; each confirm replaces its contents.
     */
    private List<String> zhenZhong = new ArrayList<>();
    private String yanzhi;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_zhiji);
        zhijiBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.add_zhiji));

        // The presenter later casts this view back to AddZhijiActivity to finish it.
        zhijiPresenter = new AddZhijiPresenter(NetTaskRepository.getInstance(), this);

        zhijiBinding.flyAddZhijiZhenzhong.setOnClickListener(this);
        zhijiBinding.tvAddZhijiComplete.setOnClickListener(this);

        zhijiBinding.etAddZhijiName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input is stored as "", so "  " counts as missing
                // in dataValidate.
                name = s.toString().trim();
            }
        });

        zhijiBinding.etAddZhijiPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString().trim();
            }
        });

        zhijiBinding.etAddZhijiAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                address = s.toString().trim();

                // The address watcher and the zhenZhong dialog enable the complete button, so it
                // turns clickable when either finds all required fields filled.
                if (dataValidate()) {
                    zhijiBinding.tvAddZhijiComplete.setClickable(true);
                    zhijiBinding.tvAddZhijiComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        zhijiBinding.etAddZhijiYanzhi.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                yanzhi = s.toString().trim();
            }
        });
    }

    /**
     * Returns true only when name, phone and address are non-empty and at least one zhenZhong
     * label is picked; yanzhi is optional. For example, name "A", phone "1" and address "" give
     * false.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name)
                && StringUtil.isNotEmpty(phone)
                && StringUtil.isNotEmpty(address)
                && zhenZhong.size() > 0;
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);

        if (v.getId() == R.id.fly_add_zhiji_zhenzhong) {
            // Opens a multi-choice list of the R.array.typeZhenzhong labels with nothing
            // preselected.
            new MaterialDialog.Builder(this)
                    .title(R.string.zhenzhong)
                    .items(R.array.typeZhenzhong) // a string array
                    .itemsCallbackMultiChoice(null, (dialog, which, text) -> {

                        // Clearing first makes each confirm replace the earlier picks instead of
                        // adding to them.
                        zhenZhong.clear();

                        StringBuilder sb = new StringBuilder();
                        // text[i] is read for each index of which, so the label text lists every
                        // pick followed by a space; for example, picks X and Y give "X Y ".
                        for (int i = 0; i < which.length; i++) {
                            zhenZhong.add(text[i].toString());
                            sb.append(text[i] + " ");
                        }
                        // If the selection is empty, the label keeps its old text and the button
                        // is not changed.
                        if (zhenZhong.size() > 0) {
                            zhijiBinding.tvAddZhijiZhenzhong.setText(sb);
                            if (dataValidate()) {
                                zhijiBinding.tvAddZhijiComplete.setClickable(true);
                                zhijiBinding.tvAddZhijiComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                            }
                        }
                        return true;
                    })
                    .positiveText(R.string.ensure)
                    .negativeText(R.string.cancel)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.grey_40))
                    .show();
        } else if (v.getId() == R.id.tv_add_zhiji_complete) {
            // Checks name, phone, address, then zhenZhong, and returns after the first warning, so
            // no request is sent.
            if (StringUtil.isEmpty(name)) {
                CustomToast.showTopWarning("请输入名称");
                return;
            } else if (StringUtil.isEmpty(phone)) {
                CustomToast.showTopWarning("请输入电话号码");
                return;
            } else if (StringUtil.isEmpty(address)) {
                CustomToast.showTopWarning("请输入地址");
                return;
            } else if (zhenZhong.size() == 0) {
                CustomToast.showTopWarning("请选择针种");
                return;
            }

            // Blank extra fields are skipped, so only entries with text reach extraPhones.
            for (EditText editText : extraViews) {
                if (StringUtil.isNotEmpty(editText.getText().toString().trim())) {
                    extraPhones.add(editText.getText().toString().trim());
                }
            }
            // yanzhi may be null or empty.
            zhijiPresenter.addZhiji(name, phone, address, zhenZhong, yanzhi);
        }
    }
}
