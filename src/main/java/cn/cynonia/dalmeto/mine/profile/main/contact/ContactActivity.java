/*
 * Lets the user edit the contact phone of a profile passed in through ARouter, then save it.
 * initView injects bean, prefills the input and keeps its trimmed text in modifyPhone. A click on
 * tv_title_right sends that phone, with bean's other five fields, to ContactPresenter, which
 * closes the page on success. Clicks reach onClick_aroundBody0 only through SingleClickAspect:
 * onClick wraps the activity, View and JoinPoint in ContactActivity$AjcClosure1 and hands it to
 * the aspect.
 */
package cn.cynonia.dalmeto.mine.profile.main.contact;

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
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActProfileContactBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/profile-contact")
public class ContactActivity extends BaseActivity implements ContactContract.View {
    /**
     * Static description of the onClick execution join point. It is built once in the static
     * initializer and reused by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActProfileContactBinding contactBinding;
    private ContactPresenter         contactPresenter;
    /**
     * Latest trimmed input. It starts as the prefilled phone, so an untouched field still passes
     * the empty check.
     */
    private String                   modifyPhone;
    /**
     * ContactActivity$$ARouter$$Autowired writes this field directly, so it must stay non-private.
     * It is null until initView's inject call.
     */
    @Autowired
    UserProfileBean          bean;

    static {
        ajc$preClinit();
    }

    // 为 onClick 建立 AspectJ 连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("ContactActivity.java", ContactActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.profile.main.contact.ContactActivity",
                        "android.view.View", "v", "", "void"), 74);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first: it sets bean, which the prefill below dereferences without a null
        // check.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_profile_contact);

        showTitle(getString(R.string.contact_way));
        showTitleRight(getString(R.string.complete));
        contactBinding = DataBindingUtil.bind(middleView);
        contactPresenter = new ContactPresenter(NetTaskRepository.getInstance(), this);
        contactBinding.etContact.setText(StringUtil.isNotEmpty(bean.contact_phone) ? bean.contact_phone : "");
        modifyPhone = contactBinding.etContact.getText().toString().trim();

        // This is attached after the prefill, so only the user's own edits fire it.
        contactBinding.etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyPhone = s.toString().trim();
            }
        });

    }

    // 点击处理的实际内容，由 SingleClickAspect 包裹后调用
    static final void onClick_aroundBody0(ContactActivity activity, View view, JoinPoint joinPoint) {
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Example: a field holding only spaces trims to "" in afterTextChanged, so the
                // warning shows and no request is sent.
                if (StringUtil.isEmpty(activity.modifyPhone)) {
                    CustomToast.showTopWarning("请输入联系方式");
                    return;
                }
                // Resends every profile field with only the phone changed. The name, address,
                // avatar, contact person and company name come unchanged from bean.
                activity.contactPresenter.modifyUserProfile(
                        activity.bean.name,
                        activity.bean.address,
                        activity.bean.avatar,
                        activity.bean.contact_man,
                        activity.modifyPhone,
                        activity.bean.enterprise_name);
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        try {
            // The order in args must match the state indexes that ContactActivity$AjcClosure1.run
            // reads. The body runs only if the aspect's advice proceeds through that closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ContactActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included. The cast to T is erased, and the
     * declared RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method can't use super, so this accessor lets onClick_aroundBody0 reach
     * BaseActivity.onClick.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }
}
