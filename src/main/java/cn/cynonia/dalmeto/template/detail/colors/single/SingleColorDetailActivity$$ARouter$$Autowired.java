/*
 * Fills the colors field of a SingleColorDetailActivity from its launching intent: the "colors"
 * extra is read as a string and turned into a List<TemplateColorBean> by ARouter's
 * SerializationService.
 */
package cn.cynonia.dalmeto.template.detail.colors.single;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateColorBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class SingleColorDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleColorDetailActivity substitute = (SingleColorDetailActivity)target;
    // With no SerializationService registered, colors is left as it was and only an error is
    // logged, so the activity keeps whatever value the field already held.
    if (null != serializationService) {
      substitute.colors = serializationService.parseObject(substitute.getIntent().getStringExtra("colors"), new TypeWrapper<List<TemplateColorBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'colors' in class 'SingleColorDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
