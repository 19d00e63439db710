/*
 * Fills the activity's bean field from the Intent that started it. It looks up ARouter's
 * SerializationService, reads the string extra "bean" and parses it into a
 * ProcessUnitsBean.RowsBean. ZhijiDetailActivity triggers this through ARouter.inject before it
 * reads bean.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZhijiDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZhijiDetailActivity substitute = (ZhijiDetailActivity)target;
    // When no SerializationService is registered, bean is left as it was and the only effect is an
    // error log.
    if (null != serializationService) {
      substitute.bean = (ProcessUnitsBean.RowsBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"),new TypeWrapper<ProcessUnitsBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ZhijiDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
