/*
 * Screen for searching friends by keyword, with a title-bar icon that asks for scan permissions.
 * initView inflates the layout and attaches a TextWatcher that sends each trimmed edit to
 * AddFriendPresenter. It also binds an AddFriendAdapter over the shared data list. The presenter
 * answers through refreshFriends, which refills that list in place and notifies the adapter. A
 * click enters onClick, which passes an OnClickClosure to SingleClickAspect. When the aspect
 * proceeds, the closure calls onClickBody, which runs the base click handling and then checks for
 * the scan icon.
 */
package cn.cynonia.dalmeto.mine.friends.addfriend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.databinding.ActAddFriendsBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/add-friend")
public class AddFriendActivity extends BaseActivity implements AddFriendContract.View {

    /**
     * Built once in the static block and reused as the static part of each click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private AddFriendAdapter adapter;

    private AddFriendPresenter addFriendPresenter;

    private ActAddFriendsBinding addFriendsBinding;

    /**
     * The adapter receives this same list object, so any refill must change its contents rather
     * than reassign the field.
     */
    private List<FriendBean> data = new ArrayList<>();

    private int page = 1;

    static {
        Factory factory = new Factory("AddFriendActivity.java", AddFriendActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.friends.addfriend.AddFriendActivity", "android.view.View", "v", "", "void"), 81);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_add_friends);

        addFriendsBinding = DataBindingUtil.bind(middleView);

        showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_scan));

        showTitle(getString(R.string.friends));

        // Created before the TextWatcher is attached, because afterTextChanged calls into it on
        // every edit.
        addFriendPresenter = new AddFriendPresenter(NetTaskRepository.getInstance(), this);

        addFriendsBinding.etSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including one that empties the field. Typing a
                // trailing space after "ab" sends "ab" again.
                addFriendPresenter.searchFriends(s.toString().trim());
            }
        });

        adapter = new AddFriendAdapter(new LinearLayoutHelper(5), data);

        addFriendsBinding.rcvFriend.setAdapter(adapter);

        ListUtil.setLayoutManager(this, addFriendsBinding.rcvFriend);
    }

    // Click handling is routed through the SingleClick aspect, which invokes onClickBody
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The activity is both the this and target object, and the clicked view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The aspect decides whether to proceed. If it proceeds, OnClickClosure.run calls
            // onClickBody; if not, neither the base handling nor the scan request runs for that
            // click.
            aspect.aroundJoinPoint(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, checked or not, leaves onClick as it is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the activity it holds. Base handling runs before the
     * title-right check.
     */
    static final void onClickBody(AddFriendActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);
        if (v.getId() == R.id.img_title_right) {
            activity.requestScanPermissions();
        }
    }

    private void requestScanPermissions() {
        new CocoPermissions().getScanPermission(this);
    }

    @Override
    public void refreshFriends(List<FriendBean> data) {
        // Clearing and refilling keeps the list object the adapter reads. Reassigning the field
        // instead would leave the adapter showing the old rows.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable is thrown without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Gives the static onClickBody a way to reach BaseActivity.onClick, since super cannot be used
     * from a static context.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
