/*
 * Copies launch extras into the matching fields of an AddRemarkActivity when ARouter injects it,
 * which the activity asks for at the start of initView. Each of the five note strings is read from
 * the extras bundle under its own field name. A note keeps the field's current value when the
 * bundle is absent or lacks the key. pageType is read with getIntExtra, which falls back to the
 * field's value in the same way.
 */
package cn.cynonia.dalmeto.template.remark;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddRemarkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddRemarkActivity substitute = (AddRemarkActivity)target;
    // The null check on getExtras comes before each getString because the bundle itself may be
    // missing.
    substitute.zhipianNote = substitute.getIntent().getExtras() == null ? substitute.zhipianNote : substitute.getIntent().getExtras().getString("zhipianNote", substitute.zhipianNote);
    substitute.fengpanNote = substitute.getIntent().getExtras() == null ? substitute.fengpanNote : substitute.getIntent().getExtras().getString("fengpanNote", substitute.fengpanNote);
    substitute.ranseNote = substitute.getIntent().getExtras() == null ? substitute.ranseNote : substitute.getIntent().getExtras().getString("ranseNote", substitute.ranseNote);
    substitute.houzhengNote = substitute.getIntent().getExtras() == null ? substitute.houzhengNote : substitute.getIntent().getExtras().getString("houzhengNote", substitute.houzhengNote);
    substitute.shipmentNote = substitute.getIntent().getExtras() == null ? substitute.shipmentNote : substitute.getIntent().getExtras().getString("shipmentNote", substitute.shipmentNote);
    // getIntExtra needs no null check, because with no extras it returns the given default, here
    // the current pageType.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
