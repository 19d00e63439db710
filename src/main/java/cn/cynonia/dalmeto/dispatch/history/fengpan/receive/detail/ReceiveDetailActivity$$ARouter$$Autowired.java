/*
 * Copies the launch Intent's "id" int extra into the field of the same name on a
 * ReceiveDetailActivity, and is run when that activity calls ARouter's inject during initView.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The looked-up service is stored in the field but is not used for the single int extra.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReceiveDetailActivity activity = (ReceiveDetailActivity)target;
        // The current field value is passed as the default, so a missing "id" extra leaves the
        // field unchanged (0 unless set earlier).
        activity.id = activity.getIntent().getIntExtra("id", activity.id);
    }
}
