/*
 * Fills PrintActivity's bean field from the launching intent. inject looks up a
 * SerializationService through ARouter, then parses the "bean" string extra into a
 * DispatchPatternBean, using a TypeWrapper subclass to carry the full type.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.print;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. When none is registered, bean is not
    // assigned and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.cynonia.dalmeto.data.bean.DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
