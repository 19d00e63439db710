/*
 * Collects a new ranchang record's name, phone and address and passes them to
 * AddRanchangPresenter. Text watchers copy the trimmed text of each edit field into a matching
 * field as the user types. When the complete button is pressed, onClick reads those copies rather
 * than the views. It warns about the first empty field, gathers any non-empty extra inputs, then
 * hands the three values to the presenter, which closes the screen once the server accepts them.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.addranchang;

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
import cn.cynonia.dalmeto.databinding.ActAddRanchangBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/working-ranchang-add")
public class AddRanchangActivity extends BaseActivity implements AddRanchangContract.View {

    /**
     * Created in initView from middleView, after the layout has been added with addMiddleView.
     */
    private ActAddRanchangBinding ranchangBinding;
    /**
     * Gets this activity as its view; it later casts that view back to AddRanchangActivity in
     * order to finish the screen.
     */
    private AddRanchangPresenter ranchangPresenter;

    /**
     * Latest trimmed text of the three edit fields, written only by the watchers in initView; each
     * stays null until its field is first edited.
     */
    private String name,phone,address;
    /**
     * Extra edit fields; on each complete press, the trimmed text of those that are not empty is
     * copied into extraPhones.
     */
    private List<EditText> extraViews = new ArrayList<>();
    private List<String> extraPhones = new ArrayList<>();


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Runs first in initView, before the layout and presenter are set up.
        ARouter.getInstance()
                .inject(this);
        // 向Activity管理器中添加
        CompatActivityContainer.getInstance()
                .add(this);
        addMiddleView(R.layout.act_add_ranchang);
        ranchangBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.add_ranchang));
        ranchangPresenter = new AddRanchangPresenter(NetTaskRepository.getInstance(), this);
        // Only the complete button is wired to onClick here.
        ranchangBinding.tvAddRanchangComplete.setOnClickListener(this);

        ranchangBinding.etAddRanchangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a field holding only spaces becomes "" and is rejected
                // by the empty check in onClick.
                name = s.toString().trim();
            }
        });

        ranchangBinding.etAddRanchangPhone.addTextChangedListener(new TextWatcher() {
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

        ranchangBinding.etAddRanchangAddress.addTextChangedListener(new TextWatcher() {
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
     * Requires all three fields to be filled; onClick checks them one at a time instead, so its
     * warning can name the missing field.
     */
    private boolean dataValidate(){
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(phone) && StringUtil.isNotEmpty(address);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class handles the click before the switch on the view id.
        super.onClick(v);
        int id = v.getId();
        switch (id){
            case R.id.tv_add_ranchang_complete:
                // Checks run in the order name, phone, address, and the first empty one returns.
                // For example, with name "A" and both phone and address empty, only the phone
                // warning is shown and no request is sent.
                if (StringUtil.isEmpty(name)){
                    CustomToast.showTopWarning("请输入名称");
                    return;
                }
                if (StringUtil.isEmpty(phone)){
                    CustomToast.showTopWarning("请输入电话号码");
                    return;
                }
                if (StringUtil.isEmpty(address)){
                    CustomToast.showTopWarning("请输入地址");
                    return;
                }
                // Each extra field's text is trimmed twice, once for the test and once for the
                // value that is added.
                for (EditText ed : extraViews){
                    if (StringUtil.isNotEmpty(ed.getText().toString().trim())){
                        extraPhones.add(ed.getText().toString().trim());
                    }
                }
                // zhenZhong goes as null and yanzhi as an empty string. The presenter passes both
                // on as they are.
                ranchangPresenter.addRanchang(name,phone,address,null,"");
                break;
        }
    }
}
