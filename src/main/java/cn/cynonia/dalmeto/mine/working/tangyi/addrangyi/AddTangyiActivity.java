/*
 * Screen for adding a tangyi unit: it tracks the name and phone fields as they change, checks both
 * when the complete button is tapped, and hands them to AddTangyiPresenter, which sends the add
 * request. Clicks pass from onClick through SingleClickAspect, which receives a closure over the
 * static onClick_aroundBody0. That body first runs BaseActivity's click handling and then switches
 * on the view id. initView must run before any click, since it creates the binding, the presenter
 * and the text watchers that fill name and phone.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.addrangyi;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActAddTangyiBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 添加烫衣师傅详情
 */

@Route(path = "/shell/working-tangyi-add")
public class AddTangyiActivity extends BaseActivity implements AddTangyiContract.View {
    /**
     * Static description of the onClick execution join point, filled once by ajc$preClinit in the
     * static initializer so that every onClick call can reuse it when building its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActAddTangyiBinding tangyiBinding;
    private String name;
    private String phone;
    private String address;
    private String yanzhi;
    private String zhenZhong;
    /**
     * Entry fields whose non-blank, trimmed texts are copied into extraPhones when complete is
     * tapped; the list starts empty.
     */
    private List<EditText> extraViews = new ArrayList<>();
    private List<String> extraPhones = new ArrayList<>();
    private AddTangyiPresenter addTangyiPresenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("AddTangyiActivity.java", AddTangyiActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "cn.cynonia.dalmeto.mine.working.tangyi.addrangyi.AddTangyiActivity", "android.view.View", "v", "",
                "void"), 110);
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_tangyi);
        // The binding is taken from middleView only after addMiddleView has added this screen's
        // layout.
        tangyiBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.add_tangyi));
        addTangyiPresenter = new AddTangyiPresenter(NetTaskRepository.getInstance(), this);
        // Taps on the complete button reach this activity's onClick.
        tangyiBinding.tvAddTangyiComplete.setOnClickListener(this);
        tangyiBinding.etAddTangyiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed on every edit, so a name of only spaces becomes empty and
                // fails the check in the click body; name stays null until the field first
                // changes.
                AddTangyiActivity.this.name = s.toString().trim();
            }
        });
        tangyiBinding.etAddTangyiPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone is trimmed the same way as the name, so spaces alone count as no
                // phone.
                AddTangyiActivity.this.phone = s.toString().trim();
            }
        });
    }

    /**
     * 数据校验
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(phone);
    }

    /**
     * Static click body, reached only through the closure. It gets the activity as a parameter, so
     * it reads fields through activity and reaches BaseActivity's onClick through super$onClick;
     * the joinPoint argument is not used.
     */
    static final void onClick_aroundBody0(AddTangyiActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_tangyi_complete:
                // Name is checked before phone, so with both empty only the name warning shows,
                // and a failed check returns before anything is sent.
                if (StringUtil.isEmpty(activity.name)) {
                    CustomToast.showTopWarning("请输入名称");
                    return;
                }
                if (StringUtil.isEmpty(activity.phone)) {
                    CustomToast.showTopWarning("请输入电话号码");
                    return;
                }
                // Each extra entry's trimmed text is added to extraPhones unless it is blank; with
                // extraViews empty, nothing is added.
                for (EditText et : activity.extraViews) {
                    if (StringUtil.isNotEmpty(et.getText().toString().trim())) {
                        activity.extraPhones.add(et.getText().toString().trim());
                    }
                }
                // Address and yanzhi are always sent as empty strings, and zhenZhong as null.
                activity.addTangyiPresenter.addTangyi(activity.name, activity.phone, "", null, "");
                break;
        }
    }

    // Runs the click body through SingleClickAspect.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds this call's join point from the static part, with the activity as both this
            // and target and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect gets the closure holding the activity, view and join point; the click
            // body runs only when that closure's run is invoked.
            aspect.aroundJoinPoint(new AddTangyiActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body call BaseActivity's onClick on this instance, which a static
     * method cannot do with super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
