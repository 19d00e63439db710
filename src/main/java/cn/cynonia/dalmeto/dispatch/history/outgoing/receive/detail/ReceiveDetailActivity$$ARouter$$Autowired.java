/*
 * Copies the "id" extra from the launching intent of a ReceiveDetailActivity into its id field
 * when ARouter injection runs for that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReceiveDetailActivity substitute = (ReceiveDetailActivity)target;
        // getIntExtra falls back to the field's current value, so a missing extra leaves id as it
        // was (0 for a fresh activity).
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }
}
