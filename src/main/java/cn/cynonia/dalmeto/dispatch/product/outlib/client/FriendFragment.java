/*
 * Hosts the friends tab. onCreateView binds the layout and attaches a FriendAdapter built over
 * this fragment's own friends list, and refreshFriends refills that list in place. Because the
 * adapter holds the same list object, clearing it, adding the new rows and notifying is enough to
 * show them.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.FragOutLibFriendBinding;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shell/frag-product-out-friend")
public class FriendFragment extends Fragment {
    private FragOutLibFriendBinding outLibFriendBinding;
    /**
     * This is created only in onCreateView, so the view must exist before refreshFriends is
     * called.
     */
    private FriendAdapter adapter;
    private List<FriendBean> friends = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_out_lib_friend, container, false);

        outLibFriendBinding = DataBindingUtil.bind(view);

        adapter = new FriendAdapter(new LinearLayoutHelper(5), friends);

        outLibFriendBinding.ercvOutLibFriend.setAdapter(adapter);

        ListUtil.setLayoutManager(getActivity(), outLibFriendBinding.ercvOutLibFriend);

        outLibFriendBinding.ercvOutLibFriend.setEmptyView(outLibFriendBinding.emptyView);

        return view;
    }

    public void refreshFriends(List<FriendBean> friends) {
        // Clearing and refilling keeps the list object the adapter was built with. Assigning a new
        // list would leave the adapter reading the old one.
        this.friends.clear();
        this.friends.addAll(friends);
        adapter.notifyDataSetChanged();
    }
}
