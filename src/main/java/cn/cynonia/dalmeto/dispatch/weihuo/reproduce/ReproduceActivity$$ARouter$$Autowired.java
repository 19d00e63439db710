/*
 * Fills the activity's routed fields from its launch intent: id from the int extra "id", and bean
 * by parsing the string extra "bean" into a PatternStockBean through the SerializationService that
 * ARouter looks up. Without that service bean is left unset and only an error is logged.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReproduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReproduceActivity substitute = (ReproduceActivity)target;
    // The field's current value is the default, so a missing extra keeps it unchanged.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    if (null != serializationService) {
      substitute.bean = (cn.cynonia.dalmeto.data.bean.PatternStockBean)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.cynonia.dalmeto.data.bean.PatternStockBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ReproduceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
