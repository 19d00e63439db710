/*
 * Fills ContractUsActivity.url from the launching intent's url extra when ARouter injects the
 * activity. If the intent has no extras, or no url key, the field keeps the value it already had.
 */
package cn.cynonia.dalmeto.mine.settings.about.contractus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractUsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractUsActivity substitute = (ContractUsActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
