/*
 * Fills the two @Autowired list fields of ChoiceTemplateActivity from its launch Intent, using
 * ARouter's SerializationService to turn each JSON string extra into a typed list. The activity
 * calls ARouter's inject(this) at the start of initView, before it reads either field.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ChoiceTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. When none is registered, both fields keep
    // their current values and one error is logged for each field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic element type, so the parser returns a
      // List of RowsBean rather than untyped objects.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.zhenzhong = serializationService.parseObject(substitute.getIntent().getStringExtra("zhenzhong"), new TypeWrapper<List<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'zhenzhong' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
