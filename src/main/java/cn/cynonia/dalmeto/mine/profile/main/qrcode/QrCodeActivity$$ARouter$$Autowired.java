/*
 * Fills QrCodeActivity's bean field from its launch Intent: the "bean" string extra is parsed as
 * JSON into a UserProfileBean through ARouter's SerializationService. QrCodeActivity runs it by
 * calling ARouter.getInstance().inject(this) at the start of initView.
 */
package cn.cynonia.dalmeto.mine.profile.main.qrcode;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject; without one, bean keeps its previous value and only
    // an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrCodeActivity substitute = (QrCodeActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<UserProfileBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'QrCodeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
