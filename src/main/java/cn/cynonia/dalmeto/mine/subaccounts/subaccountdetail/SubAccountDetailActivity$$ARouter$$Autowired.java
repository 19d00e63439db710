/*
 * Fills the activity's bean field from the route's "bean" intent extra, a serialized string, which
 * ARouter's SerializationService turns into a SubAccountBean.RowsBean. The activity triggers this
 * with ARouter.getInstance().inject(this). When no serialization service is registered, the method
 * only logs and leaves bean unset.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccountdetail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.SubAccountBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubAccountDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubAccountDetailActivity substitute = (SubAccountDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type at runtime so the parser
      // knows which class to build.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<SubAccountBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'SubAccountDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
