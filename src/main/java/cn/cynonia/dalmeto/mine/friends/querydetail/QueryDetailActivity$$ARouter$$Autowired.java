/*
 * Copies the path extra from the launching Intent into a QueryDetailActivity. path is left
 * unchanged when the Intent has no extras or no path entry. QueryDetailActivity calls this via
 * ARouter.inject.
 */
package cn.cynonia.dalmeto.mine.friends.querydetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QueryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueryDetailActivity substitute = (QueryDetailActivity)target;
    // Without extras, path stays at its field default of null, and that null is what the later
    // search receives.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
  }
}
