/*
 * Fills the bean field of a PrintActivity from the intent that launched it. inject looks up the
 * router's SerializationService and parses the intent's "bean" string extra into a
 * DispatchPatternBean. When no such service is found, it only logs an error and leaves the field
 * as it was.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.print;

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
      // The anonymous TypeWrapper subclass carries the generic type DispatchPatternBean, so the
      // service knows what to build from the string.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
