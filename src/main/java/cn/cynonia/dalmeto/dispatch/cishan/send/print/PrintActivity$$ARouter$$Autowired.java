package cn.cynonia.dalmeto.dispatch.cishan.send.print;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills PrintActivity.bean from the "bean" string extra through the registered
 * SerializationService; without one, bean is left unset and only an error is logged.
 */
public class PrintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<DispatchCishanBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
