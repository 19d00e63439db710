/*
 * Screen for adding a fengpan working unit. A TextWatcher on each of the four inputs stores the
 * trimmed text after every edit, and a radio group sets selfP to 0 or 1. Tapping the complete
 * button checks the stored name, phone and address in that order. If all three are present, the
 * values go to AddFengpanPresenter, which makes the server call and closes this screen on success.
 * initView creates the binding and presenter, so it must run before any click.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.addfengpan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActAddFengpanBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter opens this screen by the path given here.
 */
@Route(path = "/shell/working-fengpan-add")
public class AddFengpanActivity extends BaseActivity implements AddFengpanContract.View {

    private ActAddFengpanBinding fengpanBinding;
    private AddFengpanPresenter fengpanPresenter;
    /**
     * Extra phone inputs. On submit, each non-empty trimmed text is copied from these into
     * extraPhones.
     */
    private List<EditText> extraViews = new ArrayList<>();
    private List<String> extraPhones = new ArrayList<>();
    /**
     * Latest trimmed text of each input. Each stays null until its input is first edited.
     */
    private String name, phone, address, yanzhi;
    /**
     * Starts at 0, which matches the "no" button checked in initView.
     */
    private int selfP;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Registers this screen with CompatActivityContainer.
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_fengpan);
        fengpanBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.add_fengpan));
        fengpanPresenter = new AddFengpanPresenter(NetTaskRepository.getInstance(), this);
        // Taps on the complete button reach this activity's onClick.
        fengpanBinding.tvAddFengpanComplete.setOnClickListener(this);

        fengpanBinding.etAddFengpanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so an input of only spaces is stored as an empty string.
                name = s.toString().trim();
            }
        });
        fengpanBinding.etAddFengpanPhone.addTextChangedListener(new TextWatcher() {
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
        fengpanBinding.etAddFengpanAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                address = s.toString().trim();
            }
        });
        fengpanBinding.etAddFengpanYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // yanzhi is passed on but is not checked before submit, so it may be null or
                // empty.
                yanzhi = s.toString().trim();
            }
        });
        // The "no" option is checked by default so the UI matches selfP's initial 0.
        fengpanBinding.rbProduceSelfNo.setChecked(true);
        fengpanBinding.rgProduceSelf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets selfP and unchecks the other button directly. Any other id leaves
                // selfP as it was.
                switch (checkedId) {
                    case R.id.rb_produce_self_no:
                        selfP = 0;
                        fengpanBinding.rbProduceSelfYes.setChecked(false);
                        break;
                    case R.id.rb_produce_self_yes:
                        selfP = 1;
                        fengpanBinding.rbProduceSelfNo.setChecked(false);
                        break;
                }
            }
        });
    }

    /**
     * True only when name, phone and address are all non-empty, the same three fields onClick
     * checks.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(phone) && StringUtil.isNotEmpty(address);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class handles the click before this screen does.
        super.onClick(v);
        if (v.getId() == R.id.tv_add_fengpan_complete) {
            // Checks run in order name, phone, address, and the first missing one shows its
            // warning and stops. For example, a name with an empty phone warns only about the
            // phone.
            if (StringUtil.isEmpty(name)) {
                CustomToast.showTopWarning("请输入名称");
                return;
            }
            if (StringUtil.isEmpty(phone)) {
                CustomToast.showTopWarning("请输入电话号码");
                return;
            }
            if (StringUtil.isEmpty(address)) {
                CustomToast.showTopWarning("请输入地址");
                return;
            }
            // Blank extra inputs are skipped, so only filled ones reach extraPhones.
            for (EditText editText : extraViews) {
                if (StringUtil.isNotEmpty(editText.getText().toString().trim())) {
                    extraPhones.add(editText.getText().toString().trim());
                }
            }
            // zhenZhong is passed as null, which the contract allows, and selfP is 0 or 1 from the
            // radio group.
            fengpanPresenter.addFengpan(name, phone, address, null, yanzhi, selfP);
        }
    }
}
