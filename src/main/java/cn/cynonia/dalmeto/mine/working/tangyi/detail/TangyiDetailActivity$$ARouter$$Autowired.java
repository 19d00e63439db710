/*
 * Fills TangyiDetailActivity's bean from the route's "bean" string extra by parsing it with
 * ARouter's SerializationService; a TypeWrapper subclass keeps the nested generic type for
 * parsing.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TangyiDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject; if none is registered, bean keeps its prior value
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TangyiDetailActivity substitute = (TangyiDetailActivity)target;
    if (null != serializationService) {
      // bean is package-private, so this class in the same package can assign it directly.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ProcessUnitsBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'TangyiDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
