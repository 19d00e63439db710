/*
 * Fills the activity's bean field from its launch intent: inject looks up the router's
 * SerializationService, reads the "bean" string extra and parses it into a TextileBean.RowsBean.
 * When no such service is registered, the field is left as it was and only an error is logged.
 */
package cn.cynonia.dalmeto.textile.produce;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.cynonia.dalmeto.textile.produce.ProduceActivity substitute = (cn.cynonia.dalmeto.textile.produce.ProduceActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps its generic argument, so getType hands the parser
      // TextileBean.RowsBean and not a raw type.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.cynonia.dalmeto.data.bean.TextileBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ProduceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
