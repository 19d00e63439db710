/*
 * Fills ContactActivity's bean field when ARouter.inject runs for it. It fetches the registered
 * SerializationService, reads the "bean" string extra from the launching Intent and parses it into
 * a UserProfileBean. The anonymous TypeWrapper subclass carries the generic type to the parser.
 * Without a service it only logs, and bean is left unchanged.
 */
package cn.cynonia.dalmeto.mine.profile.main.contact;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactActivity substitute = (ContactActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<UserProfileBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ContactActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
