/*
 * Copies the integer extra named id from the launching Intent into ReworkDetailActivity.id when
 * ARouter injects the activity. If the extra is absent, the field keeps its current value, which
 * is passed as the default.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReworkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReworkDetailActivity substitute = (ReworkDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
