/*
 * Shows a form for a new client with name, phone, address, an optional credit limit and any number
 * of extra phone rows, and submits it through AddClientPresenter. Text watchers copy each field
 * into an instance field as the user types and make the complete button clickable and blue once
 * name, phone and address are all non-empty. On a tap of complete, onClick checks the three fields
 * again, gathers the non-blank extra phones and calls addClient. initView must run before any
 * click, because it creates the binding and the presenter that onClick uses.
 */
package cn.cynonia.dalmeto.mine.clients.addclient;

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
import cn.cynonia.dalmeto.databinding.ActAddClientBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Makes the screen reachable through ARouter under this path.
 */
@Route(path = "/shell/add-client")
public class AddClientActivity extends BaseActivity implements AddClientContract.View {

    /**
     * Position in llyClientContainer where the next extra phone row is inserted. It starts at 0
     * and goes up by one per row, so the first row lands at index 0 and the second at index 1. The
     * rows therefore stay in the order they were added and sit above the container's original
     * children.
     */
    private int addIndex = 0;

    private AddClientPresenter addClientPresenter;
    private ActAddClientBinding addClientBinding;

    /**
     * These three hold the trimmed text last seen by each watcher and stay null until their field
     * is first edited.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * Stays 0 if the limit field is never filled. Clearing the field, or text that does not parse
     * as an int, sets it back to 0.
     */
    private int creditLine;
    /**
     * One EditText per extra phone row, in insertion order; only onClick reads them, at submit
     * time.
     */
    private List<EditText> extraViews = new ArrayList<>();
    /**
     * Rebuilt from extraViews on every submit attempt.
     */
    private List<String> extraPhones = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        // addMiddleView must come first, since DataBindingUtil.bind needs the middleView it
        // inflates.
        addMiddleView(R.layout.act_add_client);
        addClientBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.add_client));

        // The presenter needs this activity as its view; on a successful add it finishes the
        // activity.
        addClientPresenter = new AddClientPresenter(NetTaskRepository.getInstance(), this);

        // Both buttons route to onClick below, which switches on the view id.
        addClientBinding.tvAddClientAddPhone.setOnClickListener(this);
        addClientBinding.tvAddClientComplete.setOnClickListener(this);
        addClientBinding.etAddClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString().trim();
                // Only enables the button; onClick repeats the empty checks, so the button's state
                // is not what guards submission.
                if (dataValidate()) {
                    addClientBinding.tvAddClientComplete.setClickable(true);
                    addClientBinding.tvAddClientComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        addClientBinding.etAddClientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString().trim();
                if (dataValidate()) {
                    addClientBinding.tvAddClientComplete.setClickable(true);
                    addClientBinding.tvAddClientComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        addClientBinding.etAddClientAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                address = editable.toString().trim();
                if (dataValidate()) {
                    addClientBinding.tvAddClientComplete.setClickable(true);
                    addClientBinding.tvAddClientComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });
        addClientBinding.etAddClientLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared field resets the limit to 0; only non-empty text reaches parseInt.
                creditLine = 0;
                // Examples: "12" gives 12. "12.5", "abc" and "99999999999" (beyond int range) all
                // throw NumberFormatException and give 0. Whitespace-only text that passes this
                // check trims to "" and also ends at 0.
                if (StringUtil.isNotEmpty(editable.toString())) {
                    try {
                        creditLine = Integer.parseInt(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        creditLine = 0;
                    }
                    if (dataValidate()) {
                        addClientBinding.tvAddClientComplete.setClickable(true);
                        addClientBinding.tvAddClientComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    }
                }
            }
        });
    }

    /**
     * True only when all three required fields are non-empty; the credit limit and extra phones
     * play no part.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name)
               && StringUtil.isNotEmpty(phone)
               && StringUtil.isNotEmpty(address);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_client_add_phone:
                View extraView = LayoutInflater.from(this).inflate(R.layout.item_add_factory_phone, null, false);
                addClientBinding.llyClientContainer.addView(extraView, addIndex);
                // Only the EditText inside the inflated row is kept, because it is the only part
                // of the row that submission reads.
                extraViews.add((EditText) extraView.findViewById(R.id.et_add_factory_phone));
                addIndex++;
                break;
            case R.id.tv_add_client_complete:
                // The checks run in the order name, phone, address; the first empty one shows its
                // top error toast and stops the submit.
                if (StringUtil.isEmpty(name)) {
                    CustomToast.showTopError("请输入客户名称");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    CustomToast.showTopError("请输入联系电话");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    CustomToast.showTopError("请输入详细地址");
                    return;
                }
                // Cleared first so that repeated taps on complete do not pile up duplicate
                // numbers.
                extraPhones.clear();
                for (EditText et : extraViews) {
                    // Blank rows are skipped and the rest keep their row order, so three rows with
                    // the middle one empty send two phones.
                    if (StringUtil.isNotEmpty(et.getText().toString().trim())) {
                        extraPhones.add(et.getText().toString().trim());
                    }
                }
                // creditLine goes as 0 when the limit field was left empty or did not parse.
                addClientPresenter.addClient(name, phone, extraPhones, address, creditLine);
                break;
        }
    }

}
