/*
 * Collects a name, phone and address for a new houzheng unit and hands them to
 * AddHouzhengPresenter, which sends them to the server. initView must run first: it binds the
 * layout, builds the presenter and attaches three text watchers. Each watcher copies its field's
 * trimmed text into a member, so the members always hold the latest input. The complete button
 * checks those members in order and calls the presenter only when all three are filled. On success
 * the presenter shows a toast and finishes this activity.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.addhouzheng;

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
import cn.cynonia.dalmeto.databinding.ActAddHouzhengBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/working-houzheng-add")
public class AddHouzhengActivity extends BaseActivity implements AddHouzhengContract.View {
    private ActAddHouzhengBinding houzhengBinding;
    private AddHouzhengPresenter houzhengPresenter;
    /**
     * These are set only by the watchers below, so each stays null until the user first edits the
     * matching field, and onClick treats that as missing.
     */
    private String name;
    private String phone;
    private String address;
    private List<EditText> extraViews = new ArrayList<>();
    private List<String> extraPhones = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_add_houzheng);
        // The layout must be inflated by addMiddleView before it can be bound, so these two steps
        // cannot swap.
        houzhengBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.add_houzheng));

        // The presenter receives this activity as its View and later casts it back to
        // AddHouzhengActivity to finish it.
        houzhengPresenter = new AddHouzhengPresenter(NetTaskRepository.getInstance(), this);

        houzhengBinding.tvAddHouzhengComplete.setOnClickListener(this);

        houzhengBinding.etAddHouzhengName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns "  Li " into "Li", and input of only spaces becomes "", which
                // fails the emptiness check in onClick.
                name = s.toString().trim();
            }
        });

        houzhengBinding.etAddHouzhengPhone.addTextChangedListener(new TextWatcher() {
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

        houzhengBinding.etAddHouzhengAddress.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Returns true only when all three fields are non-empty, the same rule onClick applies one
     * field at a time.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(phone)
                && StringUtil.isNotEmpty(address);
    }

    /**
     * Only the complete button is handled here. The fields are checked as name, then phone, then
     * address, and the method stops at the first empty one. For example, with the name filled and
     * the phone empty, only the phone warning appears and nothing is sent.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);

        if (view.getId() == R.id.tv_add_houzheng_complete) {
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
            for (EditText editText : extraViews) {
                if (StringUtil.isNotEmpty(editText.getText().toString().trim())) {
                    extraPhones.add(editText.getText().toString().trim());
                }
            }
            // yanzhi is always sent as an empty string.
            houzhengPresenter.addHouzheng(name, phone, address, null, "");
        }
    }
}
