/*
 * Shows a user found by a search path on the /shell/friend-query-detail route and lets the viewer
 * send a friend request. initView injects path, sets up the layout and binding, then asks
 * QueryDetailPresenter to look the user up. refreshFriend stores the returned id and fills in the
 * avatar and name. The add button sends a request only after that lookup has set a non-zero id.
 */
package cn.cynonia.dalmeto.mine.friends.querydetail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActQueryDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/friend-query-detail")
public class QueryDetailActivity extends BaseActivity implements QueryDetailContract.View {

    @Autowired
    String path;

    private ActQueryDetailBinding detailBinding;
    private QueryDetailPresenter detailPresenter;
    /**
     * Stays 0 until refreshFriend runs, and onClick treats 0 as meaning no user has loaded yet.
     */
    private int id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Has to come before searchFriendDetailByPath reads path.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        setToolbarBackground(R.color.white);
        addMiddleView(R.layout.act_query_detail);
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new QueryDetailPresenter(NetTaskRepository.getInstance(), this);
        detailBinding.tvAddFriend.setOnClickListener(this);
        detailPresenter.searchFriendDetailByPath(path);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_friend:
                // A tap while the lookup is still pending finds id 0 and does nothing, as does a
                // result whose id is 0.
                if (id != 0) {
                    detailPresenter.applyAddFriend(id);
                }
                break;
        }
    }

    @Override
    public void refreshFriend(FriendBean friendBean) {
        id = friendBean.id;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_blank_user)
                .error(R.drawable.ic_blank_user)
                .centerCrop()
                .fitCenter();
        Glide.with(this).load(friendBean.avatar).apply(options).into(detailBinding.imgFriendAvatar);
        detailBinding.tvFriendName.setText(friendBean.name);
    }
}
