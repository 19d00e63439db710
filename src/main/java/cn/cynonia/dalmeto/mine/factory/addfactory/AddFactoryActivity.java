/*
 * Screen for adding a partner factory: it keeps the trimmed text of the name, phone, address and
 * credit-line fields in member variables as the user types, and makes the complete button
 * clickable once name, phone and address are all non-empty. The user can add any number of extra
 * phone rows. On complete, the required fields are checked again, non-blank extra phones are
 * gathered, and everything goes to the presenter, which sends it through the repository. initView
 * must run first, since it binds the layout and creates the presenter that onClick uses.
 */
package cn.cynonia.dalmeto.mine.factory.addfactory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActAddFactoryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 添加合作厂家页面
 */
@Route(path = "/shell/factory-add")
public class AddFactoryActivity extends BaseActivity implements AddFactoryContract.View {
    /**
     * Bound from middleView in initView; null before that runs.
     */
    private ActAddFactoryBinding factoryBinding;
    private AddFactoryPresenter addFactoryPresenter;

    /**
     * Latest trimmed text of each field. Each stays null until its field first changes, so the
     * null-or-empty checks cover untouched fields too.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * Passed to the presenter but never required, so it may still be null at submit.
     */
    private String creditLine;

    /**
     * Position in the container for the next extra phone row. For example, the first row goes in
     * at 0 and the second at 1, so rows stay in the order they were added, ahead of the
     * container's existing children.
     */
    private int addIndex = 0;

    /**
     * One entry per inflated extra row, in the same order as the rows.
     */
    private List<EditText> extraViews = new ArrayList<>();
    /**
     * Rebuilt from extraViews on every submit.
     */
    private List<String> extraPhones = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        // addMiddleView must come first, because binding reads middleView, which it sets up.
        addMiddleView(R.layout.act_add_factory);
        factoryBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.add_factory));

        addFactoryPresenter = new AddFactoryPresenter(NetTaskRepository.getInstance(), this);

        // Both clicks are routed to this activity's onClick.
        factoryBinding.tvAddFactoryAddPhone.setOnClickListener(this);
        factoryBinding.tvAddFactoryComplete.setOnClickListener(this);

        // Each of the four watchers follows the same pattern: store the trimmed text, then re-run
        // validation and enable the button when it passes.
        factoryBinding.etAddFactoryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
                if (dataValidate()) {
                    factoryBinding.tvAddFactoryComplete.setClickable(true);
                    factoryBinding.tvAddFactoryComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        factoryBinding.etAddFactoryPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString().trim();
                if (dataValidate()) {
                    factoryBinding.tvAddFactoryComplete.setClickable(true);
                    factoryBinding.tvAddFactoryComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        factoryBinding.etAddFactoryAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                address = s.toString().trim();
                if (dataValidate()) {
                    factoryBinding.tvAddFactoryComplete.setClickable(true);
                    factoryBinding.tvAddFactoryComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        factoryBinding.etAddFactoryLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                creditLine = s.toString().trim();
                // The credit line is not part of dataValidate, but editing it still re-runs the
                // check.
                if (dataValidate()) {
                    factoryBinding.tvAddFactoryComplete.setClickable(true);
                    factoryBinding.tvAddFactoryComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
    }

    /**
     * True only when name, phone and address are all non-empty; the credit line and extra phones
     * are not considered.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(phone) && StringUtil.isNotEmpty(address);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The base class handles the click first, before this screen's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_factory_add_phone:     //添加电话
                addExtraPhoneView();
                break;
            case R.id.tv_add_factory_complete:      //完成
                // The required fields are checked one at a time in name, phone, address order. The
                // first empty one shows its own warning and stops the submit.
                if (StringUtil.isEmpty(name)) {
                    CustomToast.showTopWarning("\u8bf7\u8f93\u5165\u5408\u4f5c\u5382\u5bb6\u540d\u79f0");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    CustomToast.showTopWarning("\u8bf7\u8f93\u5165\u5408\u4f5c\u5382\u5bb6\u7535\u8bdd");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    CustomToast.showTopWarning("\u8bf7\u8f93\u5165\u5408\u4f5c\u5382\u5bb6\u5730\u5740");
                    return;
                }
                // Clearing first keeps repeated submits from piling up entries. Blank rows are
                // skipped, so three rows with one left empty give two phones.
                extraPhones.clear();
                for (EditText editText : extraViews) {
                    if (StringUtil.isNotEmpty(editText.getText().toString().trim())) {
                        extraPhones.add(editText.getText().toString().trim());
                    }
                }
                addFactoryPresenter.addPartners(name, phone, extraPhones, address, creditLine);
                break;
            default:
                break;
        }
    }

    /**
     * 添加附属电话控件
     */
    private void addExtraPhoneView() {
        // With a null root, no parent layout params apply during inflation. The row gets its
        // layout params from the container when addView adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_factory_phone, null, false);
        factoryBinding.llyFactoryContainer.addView(view, addIndex);
        // The cast relies on the row layout holding an EditText with this id.
        extraViews.add((EditText) view.findViewById(R.id.et_add_factory_phone));
        addIndex++;
    }
}
