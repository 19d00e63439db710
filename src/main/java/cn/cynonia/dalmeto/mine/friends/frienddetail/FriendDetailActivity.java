/*
 * Shows one friend's details, reached through the /shell/friend-detail route with an id and a
 * title name. initView injects the route extras, puts the layout into the base activity's middle
 * view, and asks FriendDetailPresenter to load the friend by id. The presenter calls back into
 * refreshFriendDetail to fill in the avatar, name, phone and address. The delete button sends the
 * same id to the presenter, which closes this screen on success.
 */
package cn.cynonia.dalmeto.mine.friends.frienddetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActFriendDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/friend-detail")
public class FriendDetailActivity extends BaseActivity implements FriendDetailContract.View {

    @Autowired
    int id;
    @Autowired
    String name;

    private FriendDetailPresenter detailPresenter;
    private ActFriendDetailBinding friendDetailBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before id and name are read below; otherwise both keep their field defaults (0
        // and null).
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        setToolbarBackground(R.color.white);
        addMiddleView(R.layout.act_friend_detail);
        // Binds to the view that addMiddleView just added, so the binding only exists after that
        // call.
        friendDetailBinding = DataBindingUtil.bind(middleView);
        showTitle(name);
        friendDetailBinding.tvDeleteFriend.setOnClickListener(this);
        detailPresenter = new FriendDetailPresenter(NetTaskRepository.getInstance(), this);
        detailPresenter.getFriendDetail(id);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_delete_friend:
                // Uses the injected id, the same one the details were loaded with.
                detailPresenter.deleteFriend(id);
                break;
        }
    }

    @Override
    public void refreshFriendDetail(FriendBean friendBean) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();
        Glide.with(this)
                .load(friendBean.avatar)
                .apply(options)
                .into(friendDetailBinding.civFriendAvatar);
        friendDetailBinding.tvFriendName.setText(friendBean.name);
        friendDetailBinding.tvFriendPhone.setText(friendBean.phone);
        // Concatenating with an empty string turns address into a String whatever its type; a null
        // reference would show as the text "null".
        friendDetailBinding.tvFriendAddress.setText("" + friendBean.address);
    }
}
