/*
 * Screen for editing the unit name of the user profile. initView must run before anything else: it
 * injects the bean passed in the route, puts its enterprise_name in the text field and builds the
 * presenter. A text watcher keeps modifyName in step with the field. Tapping the title's
 * right-hand action sends the edited name, with the bean's other profile fields, to the presenter.
 */
package cn.cynonia.dalmeto.mine.profile.main.name;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActProfileCompanyBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 修改单位
 */
@Route(path = "/shell/profile-company-name")
public class CompanyNameActivity extends BaseActivity implements CompanyNameContract.View {

    /**
     * Set by ARouter.inject from the "bean" intent extra. The route must supply it, because
     * initView reads enterprise_name from it straight away.
     */
    @Autowired
    UserProfileBean bean;

    /**
     * Holds the trimmed text of the name field. It is seeded in initView, so submitting without
     * any edits sends the existing name.
     */
    private String modifyName;
    private ActProfileCompanyBinding companyBinding;
    private CompanyNamePresenter companyNamePresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_profile_company);
        showTitle(getString(R.string.unit_name));
        showTitleRight(getString(R.string.complete));
        companyBinding = DataBindingUtil.bind(middleView);
        companyNamePresenter = new CompanyNamePresenter(NetTaskRepository.getInstance(), this);

        companyBinding.etCompanyName.setText(StringUtil.isNotEmpty(bean.enterprise_name) ? bean.enterprise_name : "");
        modifyName = companyBinding.etCompanyName.getText().toString().trim();
        companyBinding.etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here means a name of only spaces, e.g. "   ", becomes empty and is
                // rejected by onClick.
                modifyName = s.toString().trim();
            }
        });
    }

    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // Only the title's right-hand "complete" action triggers a save; other clicks just go to
        // the base class.
        if (v.getId() == R.id.tv_title_right) {
            if (StringUtil.isEmpty(modifyName)) {
                CustomToast.showTopWarning("请输入单位名称");
                return;
            }

            // The update call takes every profile field, so the unchanged values from bean are
            // passed back alongside the new enterprise name.
            companyNamePresenter.modifyUserProfile(bean.name, bean.address, bean.avatar, bean.contact_man, bean.contact_phone, modifyName);
        }
    }
}
