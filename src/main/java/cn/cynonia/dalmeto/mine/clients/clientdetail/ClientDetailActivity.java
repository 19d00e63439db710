/*
 * Shows one client's details in editable fields and lets the user change them, add extra phone
 * rows, or delete the client. initView injects the routed bean, binds the layout, creates the
 * presenter and asks it for the client. The presenter answers through refreshClient, which fills
 * the fields and builds the extra phone rows. Each text watcher stores its trimmed value in a
 * modify field and makes the complete button clickable when dataValid sees a change. onClick hands
 * every click to SingleClickAspect through ClientDetailActivity$AjcClosure1, and
 * onClick_aroundBody0 then submits the edits, adds a phone row or opens the delete menu.
 */
package cn.cynonia.dalmeto.mine.clients.clientdetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.databinding.ActClientDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客户详情
 */
@Route(path = "/shell/client-detail")
public class ClientDetailActivity extends BaseActivity implements ClientDetailContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * Static description of the onClick execution point. ajc$preClinit builds it once when the
     * class loads, and onClick passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Set by ARouter.getInstance().inject in initView from the "bean" intent extra. Its id keys
     * every presenter call. Its name, phone, address and credit_line are the baseline that
     * dataValid compares edits against.
     */
    @Autowired
    ClientBean bean;

    private ActClientDetailBinding clientDetailBinding;
    private ClientDetailPresenter detailPresenter;

    /**
     * Rebuilt from extraViews on each complete click, keeping only the non-empty trimmed entries.
     */
    private List<String> extraPhones = new ArrayList<>();

    /**
     * 修改后的各项参数
     */
    private String modifyName;
    private String modifyPhone;
    private String modifyAddress;
    /**
     * Stays 0 until the limit field holds a parsable integer. dataValid ignores values of 0 or
     * below, so entering 0 never counts as a change.
     */
    private int modifyCreditLine;

    /**
     * Child index in llyClientContainer where the next phone row is inserted; each added row bumps
     * it. Starting at 0, two rows go in at 0 and 1, above every child the container already had,
     * and stay in the order they were added.
     */
    private int addIndex = 0;
    /**
     * EditTexts of every phone row, both loaded and user-added; the complete click reads all of
     * them.
     */
    private List<EditText> extraViews = new ArrayList<>();

    static {
        // Must run before any click, so that ajc$tjp_0 is set when onClick builds its join point.
        ajc$preClinit();
    }

    /**
     * onClick 的切点静态信息
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientDetailActivity.java", ClientDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.mine.clients.clientdetail.ClientDetailActivity", "android.view.View", "v", "",
                        "void"), 185);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Must come first, because the next lines read bean for the title and for the detail
        // request.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_client_detail);

        showTitle(bean.name);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));

        clientDetailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new ClientDetailPresenter(NetTaskRepository.getInstance(), this);

        // Both buttons route to this activity's onClick, so their clicks also pass through the
        // aspect.
        clientDetailBinding.tvClientDetailComplete.setOnClickListener(this);
        clientDetailBinding.tvClientDetailAddPhone.setOnClickListener(this);

        // Asynchronous: the fields are filled later, when the presenter calls refreshClient with
        // the loaded client.
        detailPresenter.getClientDetail(bean.id);

        // The four watchers follow one pattern: record the trimmed text, then enable the complete
        // button if dataValid finds any field changed.
        clientDetailBinding.etClientDetailName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves modifyName as an empty string, which dataValid treats
                // as no change to the name.
                modifyName = s.toString().trim();
                if (dataValid()) {
                    clientDetailBinding.tvClientDetailComplete.setClickable(true);
                    clientDetailBinding.tvClientDetailComplete.setFocusable(true);
                    clientDetailBinding.tvClientDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        clientDetailBinding.etClientDetailPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyPhone = s.toString().trim();
                if (dataValid()) {
                    clientDetailBinding.tvClientDetailComplete.setClickable(true);
                    clientDetailBinding.tvClientDetailComplete.setFocusable(true);
                    clientDetailBinding.tvClientDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        clientDetailBinding.etClientDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyAddress = s.toString().trim();
                if (dataValid()) {
                    clientDetailBinding.tvClientDetailComplete.setClickable(true);
                    clientDetailBinding.tvClientDetailComplete.setFocusable(true);
                    clientDetailBinding.tvClientDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        clientDetailBinding.etClientDetailLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or unparsable text such as "12a" or a number above
                // Integer.MAX_VALUE, leaves modifyCreditLine at its previous value and skips the
                // button update.
                if (StringUtil.isNotEmpty(s.toString())) {
                    try {
                        modifyCreditLine = Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (dataValid()) {
                        clientDetailBinding.tvClientDetailComplete.setClickable(true);
                        clientDetailBinding.tvClientDetailComplete.setFocusable(true);
                        clientDetailBinding.tvClientDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    }
                }
            }
        });
    }

    /**
     * Adds one row per phone in bean.extra_phones, which refreshClient takes from the loaded
     * client. Each row is inserted at addIndex, which then advances.
     */
    private void initExtraPhone() {
        for (String str : bean.extra_phones) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_add_factory_phone, null, false);
            clientDetailBinding.llyClientContainer.addView(view, addIndex);
            EditText tv = (EditText) view.findViewById(R.id.et_add_factory_phone);
            tv.setText(str);
            extraViews.add(tv);
            addIndex++;
        }
    }

    /**
     * 效验数据合法性
     */
    private boolean dataValid() {
        // True if any single field differs from bean: either non-empty text that is unequal to the
        // stored string, or a positive credit line unequal to credit_line. For example, an
        // unchanged name with a credit line of 5000 against a stored 3000 gives true. Clearing
        // only the address gives false.
        return (StringUtil.isNotEmpty(modifyName) && !bean.name.equals(modifyName))
                || (StringUtil.isNotEmpty(modifyPhone) && !bean.phone.equals(modifyPhone))
                || (StringUtil.isNotEmpty(modifyAddress) && !bean.address.equals(modifyAddress))
                || (modifyCreditLine > 0 && bean.credit_line != modifyCreditLine);
    }

    /**
     * 点击事件的实际处理，由 SingleClickAspect 过滤重复点击后调用
     */
    static final void onClick_aroundBody0(ClientDetailActivity activity, View v, JoinPoint joinPoint) {
        // Runs BaseActivity's onClick first, through super$onClick, because this static method
        // cannot call super directly. It then handles this screen's ids.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.img_title_right:
                // The title's right-hand image opens the delete popup, anchored to that image.
                activity.showPopup(activity.bind.imgTitleRight);
                break;
            case R.id.tv_client_detail_complete:
                // Cleared first so that repeated complete clicks do not pile up phones from
                // earlier attempts.
                activity.extraPhones.clear();
                for (EditText editText : activity.extraViews) {
                    if (StringUtil.isNotEmpty(editText.getText().toString().trim())) {
                        activity.extraPhones.add(editText.getText().toString().trim());
                    }
                }

                // Fields that were never filled are sent as null, and the credit line as 0 if no
                // value was ever parsed.
                activity.detailPresenter.modifyClient(activity.bean.id, activity.modifyName, activity.modifyPhone,
                        activity.extraPhones, activity.modifyAddress, activity.modifyCreditLine);
                break;
            case R.id.tv_client_detail_add_phone:
                // Adds an empty phone row at addIndex. The next complete click sends it only if
                // the user has typed into it.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_add_factory_phone, null, false);
                activity.clientDetailBinding.llyClientContainer.addView(view, activity.addIndex);
                activity.extraViews.add((EditText) view.findViewById(R.id.et_add_factory_phone));
                activity.addIndex++;
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point for this call from ajc$tjp_0. It then packs this, v and the
            // join point in the order that ClientDetailActivity$AjcClosure1.run unpacks them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect receives the closure and decides whether it, and so onClick_aroundBody0,
            // runs.
            aspect.aroundJoinPoint(new ClientDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets checked Throwables from the aspect leave onClick unchanged, because
            // its cast to T is unchecked.
            throw rethrow$(throwable);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item is handled; returning false tells PopupMenu the click was not
        // consumed.
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                detailPresenter.deleteClient(bean.id);
                break;
        }
        return false;
    }

    @Override
    public void refreshClient(ClientBean client) {
        // Each setText fires the matching watcher, which copies the loaded values into the modify
        // fields.
        clientDetailBinding.etClientDetailName.setText(client.name);
        clientDetailBinding.etClientDetailPhone.setText(client.phone);
        clientDetailBinding.etClientDetailAddress.setText(client.address);
        // Concatenation turns the int into text; setText with a bare int would be read as a string
        // resource id.
        clientDetailBinding.etClientDetailLimit.setText(client.credit_line + "");

        // Copied into bean before initExtraPhone, because that method reads the list from bean.
        // bean's other fields keep their routed values, so dataValid compares edits against those.
        bean.extra_phones = client.extra_phones;
        initExtraPhone();
    }

    /**
     * 显示popup
     */
    private void showPopup(View view) {
        // Anchored to the clicked view; this activity receives the item click through
        // onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popupMenu.getMenu());
        popupMenu.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onClick(View v) {
        super.onClick(v);
    }
}
