/*
 * Fills TemplateModifyActivity's templateBean field from its launching Intent when ARouter's
 * inject runs, parsing the serialized string extra "templateBean" into a TemplateBean.RowsBean
 * through the registered SerializationService.
 */
package cn.cynonia.dalmeto.template.modify;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplateModifyActivity substitute = (TemplateModifyActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime for parseObject.
      // Without a service the field is left untouched and only an error is logged.
      substitute.templateBean = serializationService.parseObject(substitute.getIntent().getStringExtra("templateBean"), new TypeWrapper<TemplateBean.RowsBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'templateBean' in class 'TemplateModifyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
