/*
 * Fills the two @Autowired fields of ChoiceTemplateActivity from its launch Intent when
 * ARouter.inject is called on it. processUnitId keeps its current value when the int extra is
 * absent. choiceTemplates is parsed from a string extra by a SerializationService looked up
 * through ARouter; without one, an error is logged and the field is left unset.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan.template;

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
    // The fields are assigned directly, which works because they are package-private and this
    // class is in the same package.
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
    if (null != serializationService) {
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new com.alibaba.android.arouter.facade.model.TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
