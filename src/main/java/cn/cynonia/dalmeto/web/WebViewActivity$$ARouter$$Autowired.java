/*
 * Fills WebViewActivity's url and title fields from the launching intent's extras, under the keys
 * url and title. The activity's ARouter inject(this) call leads here.
 */
package cn.cynonia.dalmeto.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // If there are no extras, or a key is missing, the field keeps its current value instead of
    // becoming null.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
