/*
 * Copies the id and name extras from the launching Intent into a FriendDetailActivity. Each field
 * keeps its current value when its extra is absent. FriendDetailActivity triggers this through
 * ARouter.inject in initView.
 */
package cn.cynonia.dalmeto.mine.friends.frienddetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendDetailActivity substitute = (FriendDetailActivity)target;
    // getIntExtra falls back to the field's existing value, so a missing id leaves id at its int
    // default of 0.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // The null check is needed because getExtras returns null when the Intent carries no extras,
    // and calling getString on that would throw.
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}
