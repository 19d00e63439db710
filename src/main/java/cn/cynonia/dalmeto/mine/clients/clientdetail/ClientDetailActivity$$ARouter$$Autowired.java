/*
 * Fills a ClientDetailActivity's bean field from its launching intent. inject looks up ARouter's
 * SerializationService; if one is registered, it parses the intent's "bean" string extra into a
 * ClientBean. Without a service it only logs an error and leaves the field as it was.
 */
package cn.cynonia.dalmeto.mine.clients.clientdetail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ClientBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientDetailActivity substitute = (ClientDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full ClientBean type so parseObject knows
      // what to build.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ClientBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ClientDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
