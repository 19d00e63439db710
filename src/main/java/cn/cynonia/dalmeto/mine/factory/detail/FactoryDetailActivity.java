/*
 * Shows and edits one partner factory. initView injects the routed bean, binds the layout and asks
 * the presenter for the partner detail; refreshPartnerUI then fills the fields and builds the
 * extra phone rows. Four text watchers copy trimmed input into name, phone, address and
 * creditLine, and make the complete button clickable once dataValidate sees a change. The complete
 * click requires all four values, gathers the non-empty phone rows and calls modifyPartner, while
 * the title-right popup offers delete.
 */
package cn.cynonia.dalmeto.mine.factory.detail;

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
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.databinding.ActFactoryDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/factory-detail")
public class FactoryDetailActivity extends BaseActivity implements FactoryDetailContract.View, PopupMenu.OnMenuItemClickListener {

  private ActFactoryDetailBinding detailBinding;
  private FactoryDetailPresenter factoryDetailPresenter;
  private String name;
  private String phone;
  private String address;
  private String creditLine;
  /**
   * Child index in llyFactoryContainer where the next phone row goes; each added row increments
   * it, so after two rows the third is inserted at index 2, ahead of the container's original
   * children.
   */
  private int addIndex = 0;
  /**
   * EditText of every phone row, whether prefilled or blank; submit reads them all.
   */
  private List<EditText> extraViews = new ArrayList<>();
  /**
   * Rebuilt from extraViews on each submit.
   */
  private List<String> extraPhones = new ArrayList<>();

  @Autowired
  FactoryBean bean;

  @Override public void initView(@Nullable Bundle savedInstanceState) {
    // Must run first, because bean is read on the following lines; it relies on a registered
    // SerializationService to fill bean.
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);
    addMiddleView(R.layout.act_factory_detail);
    detailBinding = DataBindingUtil.bind(middleView);
    showTitle(bean.name);
    showTitleRightDrawable(getDrawable(R.drawable.ic_more));

    factoryDetailPresenter =
        new FactoryDetailPresenter(NetTaskRepository.getInstance(), this);
    // The detail arrives asynchronously, so the fields stay empty until refreshPartnerUI runs.
    factoryDetailPresenter.getPartnerDetail(bean.id);

    // Both clicks land in this activity's onClick.
    detailBinding.tvFactoryComplete.setOnClickListener(this);
    detailBinding.tvFactoryPhone.setOnClickListener(this);

    detailBinding.etFactoryName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // setText in refreshPartnerUI also fires this, so name takes the loaded value before any
      // user edit.
      @Override public void afterTextChanged(Editable s) {
        name = s.toString().trim();
        // The button is only switched on here; a later edit back to the original text does not
        // switch it off.
        if (dataValidate()) {
          detailBinding.tvFactoryComplete.setClickable(true);
          detailBinding.tvFactoryComplete.setBackground(
              getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        }
      }
    });

    detailBinding.etFactoryPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        phone = s.toString().trim();
        if (dataValidate()) {
          detailBinding.tvFactoryComplete.setClickable(true);
          detailBinding.tvFactoryComplete.setBackground(
              getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        }
      }
    });

    detailBinding.etFactoryAddress.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        address = s.toString().trim();
        if (dataValidate()) {
          detailBinding.tvFactoryComplete.setClickable(true);
          detailBinding.tvFactoryComplete.setBackground(
              getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        }
      }
    });

    detailBinding.etFactoryLimit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        creditLine = s.toString().trim();
        if (dataValidate()) {
          detailBinding.tvFactoryComplete.setClickable(true);
          detailBinding.tvFactoryComplete.setBackground(
              getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        }
      }
    });
  }

  // True once any entered field differs from the original partner data.
  private boolean dataValidate() {
    // Example: bean.name "A" and typed name "B" gives true. The credit branch also needs a
    // non-empty bean.credit_line, so with no original credit line the limit field alone never
    // counts as a change.
    return (StringUtil.isNotEmpty(name) && !bean.name.equals(name))
        || (StringUtil.isNotEmpty(phone) && !bean.phone.equals(phone))
        || (StringUtil.isNotEmpty(address) && !bean.address.equals(address))
        || (StringUtil.isNotEmpty(bean.credit_line)
        && StringUtil.isNotEmpty(creditLine)
        && !creditLine.equals(bean.credit_line));
  }

  /**
   * Called when the presenter's detail load succeeds. extra_phones is copied onto bean first
   * because initExtraPhone reads it from bean. An empty credit line is shown as "0", and that
   * setText sets creditLine to "0" through the watcher.
   */
  @Override public void refreshPartnerUI(FactoryBean data) {
    detailBinding.etFactoryName.setText(data.name);
    detailBinding.etFactoryPhone.setText(data.phone);
    bean.extra_phones = data.extra_phones;
    initExtraPhone();
    detailBinding.etFactoryAddress.setText(data.address);
    detailBinding.etFactoryLimit.setText(
        StringUtil.isNotEmpty(data.credit_line) ? data.credit_line : "0");
  }

  /**
   * Builds one prefilled row per entry of the loaded detail's extra_phones, copied onto bean. Each
   * row advances addIndex and is tracked in extraViews.
   */
  private void initExtraPhone() {
    if (bean.extra_phones == null) {
      return;
    }
    for (String extraPhone : bean.extra_phones) {
      View phoneView = LayoutInflater.from(this)
          .inflate(R.layout.item_add_factory_phone, null, false);
      // Inserting at addIndex keeps the rows in list order.
      detailBinding.llyFactoryContainer.addView(phoneView, addIndex);
      EditText editText = phoneView.findViewById(R.id.et_add_factory_phone);
      editText.setText(extraPhone);
      extraViews.add(editText);
      addIndex++;
    }
  }

  /**
   * Same as one iteration of initExtraPhone, but the row stays blank when extraPhone is empty.
   */
  private void addExtraPhoneView(String extraPhone) {
    View phoneView = LayoutInflater.from(this)
        .inflate(R.layout.item_add_factory_phone, null, false);
    detailBinding.llyFactoryContainer.addView(phoneView, addIndex);
    extraViews.add(phoneView.findViewById(R.id.et_add_factory_phone));
    if (StringUtil.isNotEmpty(extraPhone)) {
      ((EditText) phoneView.findViewById(R.id.et_add_factory_phone)).setText(extraPhone);
    }
    addIndex++;
  }

  /**
   * Handles the title-right icon, the add-phone text and the complete button; other ids fall
   * through.
   */
  @Override @SingleClick public void onClick(@NotNull View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.img_title_right:
        showPopup(bind.imgTitleRight);
        break;
      // Adds a blank phone row at addIndex and tracks its EditText for submit.
      case R.id.tv_factory_phone:
        View phoneView = LayoutInflater.from(this)
            .inflate(R.layout.item_add_factory_phone, null, false);
        detailBinding.llyFactoryContainer.addView(phoneView, addIndex);
        extraViews.add(phoneView.findViewById(R.id.et_add_factory_phone));
        ++addIndex;
        break;
      case R.id.tv_factory_complete:
        // The checks run in order; the first empty field shows a top warning and returns before
        // anything is sent.
        if (StringUtil.isEmpty(name)) {
          CustomToast.showTopWarning("请输入合作厂家名称");
          return;
        }
        if (StringUtil.isEmpty(phone)) {
          CustomToast.showTopWarning("请输入合作厂家电话");
          return;
        }
        if (StringUtil.isEmpty(address)) {
          CustomToast.showTopWarning("请输入合作厂家地址");
          return;
        }
        if (StringUtil.isEmpty(creditLine)) {
          CustomToast.showTopWarning("请输入合作厂家信用额度");
          return;
        }
        // Clearing first keeps repeated submits from piling up numbers. Rows "123", "" and " 456 "
        // yield ["123", "456"].
        extraPhones.clear();
        for (EditText view : extraViews) {
          if (StringUtil.isNotEmpty(view.getText().toString().trim()))
            extraPhones.add(view.getText().toString().trim());
        }
        // On success the presenter shows a toast and finishes this activity.
        factoryDetailPresenter.modifyPartner(bean.id, name, phone, extraPhones, address, creditLine);
        break;
    }
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_menu_delete:
        // Delete uses only the id from the routed bean.
        factoryDetailPresenter.deletePartner(bean.id);
        break;
    }
    return false;
  }

  /**
   * Anchors a popup on the title-right image with the delete menu; item clicks go to
   * onMenuItemClick.
   */
  private void showPopup(View v) {
    PopupMenu popup = new PopupMenu(this, v);
    MenuInflater inflater = popup.getMenuInflater();
    popup.setOnMenuItemClickListener(this);
    inflater.inflate(R.menu.menu_delete, popup.getMenu());
    popup.show();
  }

}
