/*
 * Fills ModifyInfoActivity's routed fields from its launching Intent. ARouter calls inject with
 * the activity as target, and the method casts it and assigns the "mobile", "code" and
 * "country_code" extras to the matching public fields.
 */
package cn.dalmeto.account.modifyinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyInfoActivity substitute = (ModifyInfoActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.code = substitute.getIntent().getStringExtra("code");
    // getIntExtra falls back to the field's current value, so a missing country_code extra leaves
    // the field unchanged.
    substitute.country_code = substitute.getIntent().getIntExtra("country_code", substitute.country_code);
  }
}
