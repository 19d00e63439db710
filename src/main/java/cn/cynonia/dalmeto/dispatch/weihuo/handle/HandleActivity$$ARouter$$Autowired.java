/*
 * Fills HandleActivity's id and bean from the launching Intent's extras. id keeps the field's
 * current value when the "id" extra is absent. bean is parsed from the "bean" string extra by
 * ARouter's SerializationService; when no such service is found, bean is left unchanged and an
 * error is logged.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.PatternStockBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleActivity substitute = (HandleActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);

    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<PatternStockBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'HandleActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
