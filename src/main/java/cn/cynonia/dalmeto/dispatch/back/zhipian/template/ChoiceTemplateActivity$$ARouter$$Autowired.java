/*
 * Fills the two @Autowired fields of ChoiceTemplateActivity from its launching Intent when ARouter
 * injection runs. The chosen-template list arrives as a string extra and needs a
 * SerializationService to parse it into List<TemplateBean.RowsBean>. Without that service the
 * field is left untouched and an error is logged. processUnitId is read as a plain int extra.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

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
    // Looked up again on each inject call; null means no serialization service is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity) target;
    if (null != serializationService) {
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Passing the field's current value as the default means a missing extra leaves processUnitId
    // unchanged.
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
  }
}
