/*
 * Fills TemplateDetailActivity's two routed fields from its launch intent when ARouter injects it.
 * The "bean" string extra becomes a TemplateBean.RowsBean through the SerializationService that
 * ARouter returns, and the "id" extra is read as an int.
 */
package cn.cynonia.dalmeto.template.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplateDetailActivity substitute = (TemplateDetailActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<TemplateBean.RowsBean>(){}.getType());
    } else {
    // Without a serialization service, bean keeps its current value and only this error is logged.
    Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'TemplateDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The current id is the default, so a missing extra leaves it unchanged, which is 0 on a new
    // activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
