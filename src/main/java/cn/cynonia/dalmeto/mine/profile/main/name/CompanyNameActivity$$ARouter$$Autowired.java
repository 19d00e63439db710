/*
 * Fills the bean field of a CompanyNameActivity from its launch intent. Each call to inject asks
 * ARouter for a SerializationService. When one is registered, it parses the "bean" string extra
 * into a UserProfileBean. When none is registered, it only logs an error and leaves the field as
 * it was.
 */
package cn.cynonia.dalmeto.mine.profile.main.name;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyNameActivity substitute = (CompanyNameActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type UserProfileBean, so the
      // serializer knows the target type at run time.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<UserProfileBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'CompanyNameActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
