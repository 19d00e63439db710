/*
 * Generated ARouter injector for PrintActivity: inject() looks up a SerializationService and uses
 * it to turn the string extra "bean" into a DispatchPatternBean assigned to the activity's bean
 * field. If no such service is registered, nothing is assigned, bean stays at its prior value and
 * an error is logged.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.print;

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
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<DispatchPatternBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
