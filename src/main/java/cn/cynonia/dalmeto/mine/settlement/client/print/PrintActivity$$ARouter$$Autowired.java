/*
 * Fills PrintActivity's bean field when ARouter injects it: inject looks up a SerializationService
 * through ARouter, then has it parse the launch intent's "bean" string extra into a
 * ClientSettlementBean. If no such service is found, the field is left as it was and only an error
 * is logged.
 */
package cn.cynonia.dalmeto.mine.settlement.client.print;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrintActivity substitute = (PrintActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass gives parseObject the target type.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ClientSettlementBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PrintActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
