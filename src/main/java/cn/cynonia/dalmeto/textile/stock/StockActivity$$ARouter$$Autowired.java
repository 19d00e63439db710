/*
 * Fills StockActivity's routed fields from the launching intent when
 * ARouter.getInstance().inject(this) runs. The "bean" extra is a string that is parsed into a
 * TextileBean.RowsBean through the SerializationService found by ARouter navigation. Without that
 * service the field is left as it is and an error is logged. The "type" and "processUnitId" int
 * extras fall back to the field's current value when they are absent.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, not kept from an earlier call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockActivity substitute = (StockActivity)target;
    if (null != serializationService) {
      substitute.bean = (cn.cynonia.dalmeto.data.bean.TextileBean.RowsBean)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<cn.cynonia.dalmeto.data.bean.TextileBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'StockActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
  }
}
