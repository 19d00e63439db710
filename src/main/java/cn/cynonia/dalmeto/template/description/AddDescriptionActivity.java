/*
 * Shows one text field for entering or viewing a description and returns it to the caller.
 * initView injects the routed extras, builds the layout and keeps the description field and a
 * remaining-character counter in step with each edit. Taps go through onClick, which hands a
 * closure to SingleClickAspect. When the aspect proceeds, onClick_aroundBody0 runs the base click
 * handling; for the title's right button it returns a non-empty description as the activity result
 * and finishes. With pageType 2 the field cannot take focus and no complete button is shown.
 */
package cn.cynonia.dalmeto.template.description;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActTemplateAddDescriptionBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-add-description")
public class AddDescriptionActivity extends BaseActivity implements AddDescriptionContract.View {
    /**
     * Static description of the onClick join point, set once by ajc$preClinit in the static
     * initializer, before any click can build a JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Autowired
    int pageType; //页面类型，2 为查看

    @Autowired
    String description;      //描述

    /**
     * The counter shows this value minus the current text length, for example 25 - 10 = 15 for a
     * 10-character description.
     */
    private int desTotalLength = 25;

    private ActTemplateAddDescriptionBinding descriptionBinding;

    static {
        ajc$preClinit();
    }

    // 为 onClick 织入 SingleClickAspect 所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddDescriptionActivity.java", AddDescriptionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.description.AddDescriptionActivity",
                        "android.view.View", "v", "", "void"), 79);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before pageType and description are read below, or they keep their defaults of
        // 0 and null.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_template_add_description);
        descriptionBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.description));
        // pageType 2 is view-only: removing focus stops editing, and without the complete button
        // there is no way to return a result.
        if (pageType == 2) {
            descriptionBinding.etAddDescription.setFocusable(false);
        } else {
            showTitleRight(getString(R.string.complete));
        }
        descriptionBinding.etAddDescription.setText(StringUtil.isNotEmpty(description) ? description : "");
        // The starting count subtracts the incoming description's length, treating null or empty
        // as 0. The + "" turns the int into text, because setText with an int would be read as a
        // string resource id.
        descriptionBinding.tvDescriptionCount.setText(desTotalLength - (StringUtil.isNotEmpty(description) ? description.length() : 0) + "");
        // The watcher is added after the initial setText, so setting the starting text does not
        // trigger afterTextChanged.
        descriptionBinding.etAddDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The stored description is trimmed, but the counter below uses the untrimmed
                // length, so leading or trailing spaces still lower the count.
                description = editable.toString().trim();
                descriptionBinding.tvDescriptionCount.setText(desTotalLength - editable.length() + "");
            }
        });
    }

    /**
     * Click body, reached through AddDescriptionActivity$AjcClosure1 once SingleClickAspect
     * proceeds. Base handling always runs first; after that only the title's right button acts. An
     * empty description shows a warning and leaves the screen open.
     */
    static final void onClick_aroundBody0(AddDescriptionActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            if (StringUtil.isNotEmpty(activity.description)) {
                Intent intent = new Intent();
                intent.putExtra("description", activity.description);
                // The caller reads the text from the "description" extra of this result.
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else {
                CustomToast.showTopWarning("请输入描述");
            }
        }
    }

    // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Each click builds a fresh join point from the shared static part, with this activity
            // as both this and target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            // SingleClickAspect's around advice decides whether the body runs.
            aspect.aroundJoinPoint(new AddDescriptionActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchecked, so checked exceptions from the advice propagate without
     * wrapping. The RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body call BaseActivity.onClick for this instance, which it cannot do
     * with super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
