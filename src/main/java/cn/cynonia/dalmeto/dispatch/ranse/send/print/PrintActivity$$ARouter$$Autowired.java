/*
 * Fills the `bean` field of a PrintActivity from its launching intent: it fetches ARouter's
 * SerializationService and parses the "bean" string extra into a DispatchPatternBean. If no such
 * service is registered, the field is left unchanged and only an error is logged.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.print;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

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
      // The anonymous TypeWrapper subclass keeps the generic type, so the service knows the target
      // class.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
