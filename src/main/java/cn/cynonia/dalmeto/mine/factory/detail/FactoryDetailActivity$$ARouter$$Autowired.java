/*
 * Fills the activity's bean field from the intent that launched it. On inject it looks up a
 * SerializationService through ARouter and parses the "bean" string extra into a FactoryBean; if
 * no such service is registered, the field is left unset and only an error is logged.
 */
package cn.cynonia.dalmeto.mine.factory.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactoryDetailActivity substitute = (FactoryDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the FactoryBean type into the parser at
      // runtime.
      substitute.bean = (FactoryBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<FactoryBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'FactoryDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
