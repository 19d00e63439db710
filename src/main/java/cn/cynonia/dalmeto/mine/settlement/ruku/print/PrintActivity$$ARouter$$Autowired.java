/*
 * Fills PrintActivity's bean field from its launch intent. inject looks up the router's
 * SerializationService and, if one exists, parses the "bean" string extra into a
 * RukuSettlementBean. Without that service it only logs an error and leaves the field unset.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.print;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrintActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type to parseObject. If the
      // intent has no "bean" extra, getStringExtra hands the parser null.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<RukuSettlementBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
