/*
 * Fills ChoiceTemplateActivity's choiceTemplates field from the intent that started it. inject
 * looks up a SerializationService through ARouter, casts the target, and parses the
 * "choiceTemplates" string extra into a list of TemplateBean.RowsBean. If no such service is
 * registered, it logs an error and leaves the field unset.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.template;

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
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<TemplateBean.RowsBean> type at
      // runtime, so the parser knows what element type to build.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
