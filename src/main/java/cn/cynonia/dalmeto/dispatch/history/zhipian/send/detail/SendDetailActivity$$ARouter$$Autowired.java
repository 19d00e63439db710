/*
 * Fills SendDetailActivity's autowired field from its launch intent: inject reads the integer
 * extra "id" into id, keeping the field's current value when the extra is absent.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a SendDetailActivity, or this cast throws.
        SendDetailActivity substitute = (SendDetailActivity)target;
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);

    }
}
