package cn.cynonia.dalmeto.mine.settings.about.introduce;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActIntroduceBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.Nullable;

/**
 * 公司介绍: the static product introduction opened from the about screen.
 */
@Route(path = "/shell/introduce")
public class IntroduceActivity extends BaseActivity {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_introduce);
        ActIntroduceBinding introduceBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.i14_company_introduce));
        introduceBinding.tvIntroduce.setText(R.string.i14_introduce_text);
    }
}
