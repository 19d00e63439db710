/*
 * Fills PayActivity.payPlanBean from its launch intent. inject looks up ARouter's
 * SerializationService and, if one is found, parses the "payPlanBean" string extra as a
 * CurrentPayPlanBean. If none is found, it logs an error and leaves the field unchanged.
 */
package cn.cynonia.dalmeto.mine.profile.main.pay;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type CurrentPayPlanBean available at
      // run time for the serializer.
      substitute.payPlanBean = serializationService.parseObject(substitute.getIntent().getStringExtra("payPlanBean"), new TypeWrapper<CurrentPayPlanBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'payPlanBean' in class 'PayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
