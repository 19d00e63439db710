/*
 * Fills FactoryActivity's @Autowired fields from the Intent that launched it. The "bean" extra is
 * a string that a SerializationService, looked up through ARouter, parses into a
 * ProcessUnitStatsBean; if no service is found, an error is logged and bean keeps its value. The
 * ints type, id and amount come straight from int extras.
 */
package cn.cynonia.dalmeto.textile.produce.factory;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactoryActivity substitute = (FactoryActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"),new TypeWrapper<ProduceUnitStatsBean.ProcessUnitStatsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'FactoryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // The field's current value is the default, so a missing extra leaves it as it was (0 for a
    // fresh int field).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);

    substitute.amount = substitute.getIntent().getIntExtra("amount", substitute.amount);

  }
}
