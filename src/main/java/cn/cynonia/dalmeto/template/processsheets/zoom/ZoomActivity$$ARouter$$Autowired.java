/*
 * Fills a ZoomActivity's url field from its launching intent when ARouter injects it.
 */
package cn.cynonia.dalmeto.template.processsheets.zoom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZoomActivity substitute = (ZoomActivity)target;
    // With no extras bundle or no "url" key, the current value is kept, so a fresh activity's url
    // stays null.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
