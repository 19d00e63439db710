/*
 * Fills the bean field of a PrintActivity from the intent that started it. inject looks up a
 * SerializationService through ARouter and, when one exists, parses the "bean" string extra into a
 * DispatchPatternBean. When none is found, the field is left as it was and an error is logged
 * instead.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.print;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so parseObject knows
      // which class to build.
      substitute.bean = (cn.cynonia.dalmeto.data.bean.DispatchPatternBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<cn.cynonia.dalmeto.data.bean.DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
