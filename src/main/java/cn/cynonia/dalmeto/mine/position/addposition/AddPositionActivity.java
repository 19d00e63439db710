/*
 * Form for creating a custom position from a name and a set of permissions. At start the presenter
 * loads the permission list, and refreshPermission fills two parallel lists with descriptions and
 * keys. The multi-choice dialog writes the chosen descriptions into the permission text view and
 * the chosen keys into permissions. Text watchers on both fields store trimmed values and enable
 * the complete button once both are non-empty. Complete sends the name and the keys to the
 * presenter.
 */
package cn.cynonia.dalmeto.mine.position.addposition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.databinding.ActAddPositionBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/position-add")
public class AddPositionActivity extends BaseActivity implements AddPositionContract.View {


    private ActAddPositionBinding addPositionBinding;
    private AddPositionPresenter positionPresenter;

    private String name;
    private String permission;
    /**
     * Selected permission keys (perm_name values), which are what get submitted.
     */
    private List<String> permissions = new ArrayList<>();
    /**
     * permissionStr and permissionEn are parallel: the description at index i belongs to the key
     * at index i.
     */
    private List<String> permissionStr = new ArrayList<>();
    private List<String> permissionEn = new ArrayList<>();


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_position);
        showTitle(getString(R.string.add_custom_position));
        addPositionBinding = DataBindingUtil.bind(middleView);
        positionPresenter = new AddPositionPresenter(NetTaskRepository.getInstance(), this);


        // The load is asynchronous. Until refreshPermission runs, permissionStr is empty and
        // tapping the picker shows a warning.
        positionPresenter.getPermissions();

        addPositionBinding.tvAddPositionPermission.setOnClickListener(this);
        addPositionBinding.tvAddPositionComplete.setOnClickListener(this);


        addPositionBinding.etAddPositionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
                // Only ever enables the button. The complete click checks dataValidate again, so a
                // field cleared later still blocks submission.
                if (dataValidate()) {
                    addPositionBinding.tvAddPositionComplete.setClickable(true);
                    addPositionBinding.tvAddPositionComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        addPositionBinding.tvAddPositionPermission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the displayed descriptions and is used only for the non-empty check; the
                // submitted keys come from permissions.
                permission = s.toString().trim();
                if (dataValidate()) {
                    addPositionBinding.tvAddPositionComplete.setClickable(true);
                    addPositionBinding.tvAddPositionComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

    }


    private boolean dataValidate() {
        // Both trimmed values must be non-empty according to StringUtil.isNotEmpty.
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(permission);
    }


    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_position_permission:
                if (permissionStr.size() > 0) {
                    new MaterialDialog.Builder(this)
                            .title(R.string.choice_position_permission)
                            .items(permissionStr)
                            .itemsCallbackMultiChoice(DataUtil.hasPermissionsIndex(permissions,permissionEn), (dialog, which, text) -> {
                                // Each confirmation replaces the whole selection rather than
                                // adding to it.
                                permissions.clear();
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < which.length; i++) {
                                    // which holds the chosen indices and text their labels, in
                                    // matching order. For example, choosing items 0 and 2 gives
                                    // which {0,2}, so permissions becomes permissionEn[0],
                                    // permissionEn[2] and the text reads "desc0 desc2".
                                    sb.append(text[i] + " ");
                                    permissions.add(permissionEn.get(which[i]));
                                }
                                // setText fires the permission watcher above, which updates
                                // permission and may enable the complete button.
                                addPositionBinding.tvAddPositionPermission.setText(sb.toString().trim());
                                return true;
                            })
                            .positiveText(R.string.ensure)
                            .negativeText(R.string.cancel)
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .negativeColor(getResources().getColor(R.color.grey_40))
                            .show();
                } else {
                    CustomToast.showTopWarning("获取权限列表失败");
                }
                break;

            case R.id.tv_add_position_complete:
                // Checked again here because the button's clickable state is never reset.
                if (dataValidate()) {
                    positionPresenter.addPosition(name, permissions);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshPermission(List<PermissionsBean> lists) {
        // Entries are appended, not replaced, so the two lists grow together and keep their
        // indices aligned.
        for (PermissionsBean permissionBean : lists) {
            permissionStr.add(permissionBean.perm_desc);
            permissionEn.add(permissionBean.perm_name);
        }
    }



    public AddPositionActivity() {
    }
}
