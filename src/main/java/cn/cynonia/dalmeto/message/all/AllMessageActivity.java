package cn.cynonia.dalmeto.message.all;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cc.dradebex.foundation.architecture.BaseActivity;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.AllMessageBean;
import cn.cynonia.dalmeto.databinding.ActAllMessageBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Message centre: the latest digest, time and unread count of the supply, system, prompt and
 * friend messages, each row opening its list.
 */
@Route(path = "/shell/message-all")
public class AllMessageActivity extends BaseActivity implements AllMessageContract.View {

    /**
     * message_type values, the same as in the push messages (see DalmetoApp).
     */
    private static final int TYPE_SUPPLY = 0;
    private static final int TYPE_PROMPT = 1;
    private static final int TYPE_SYSTEM = 2;
    private static final int TYPE_FRIEND = 3;

    private ActAllMessageBinding messageBinding;
    private AllMessagePresenter allMessagePresenter;

    private AllBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_all_message);
        messageBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.all_message));

        messageBinding.tvSupplyMessageTitle.setText(getString(R.string.supply_message));
        messageBinding.tvSysMessageTitle.setText(getString(R.string.system_message));
        messageBinding.tvPromptMessageTitle.setText(getString(R.string.prompt_message));
        messageBinding.tvFriendMessageTitle.setText(getString(R.string.friend_message));

        messageBinding.flySupplyMessage.setOnClickListener(this);
        messageBinding.flySysMessage.setOnClickListener(this);
        messageBinding.flyPromptMessage.setOnClickListener(this);
        messageBinding.flyFriendMessage.setOnClickListener(this);

        allMessagePresenter = new AllMessagePresenter(NetTaskRepository.getInstance(), this);
        presenter = allMessagePresenter;

        broadcastReceiver = new AllBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.cynonia.dalmeto.global.msg.All");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // A push while this screen is on top reloads the summaries.
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so the counts drop after a list was read.
        allMessagePresenter.getAllMessage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_supply_message:
                ARouter.getInstance().build("/shell/message-supply").navigation();
                break;
            case R.id.fly_sys_message:
                ARouter.getInstance().build("/shell/message-system").navigation();
                break;
            case R.id.fly_prompt_message:
                ARouter.getInstance().build("/shell/message-prompt").navigation();
                break;
            case R.id.fly_friend_message:
                ARouter.getInstance().build("/shell/message-friend").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshMessage(AllMessageBean bean) {
        AllMessageBean.MessageContentBean supply = null;
        AllMessageBean.MessageContentBean prompt = null;
        AllMessageBean.MessageContentBean system = null;
        AllMessageBean.MessageContentBean friend = null;
        if (bean.rows != null) {
            for (AllMessageBean.MessageContentBean row : bean.rows) {
                switch (row.message_type) {
                    case TYPE_SUPPLY:
                        supply = row;
                        break;
                    case TYPE_PROMPT:
                        prompt = row;
                        break;
                    case TYPE_SYSTEM:
                        system = row;
                        break;
                    case TYPE_FRIEND:
                        friend = row;
                        break;
                    default:
                        break;
                }
            }
        }
        showRow(supply, messageBinding.tvSupplyMessageDescription, messageBinding.tvSupplyMessageTime,
                messageBinding.tvSupplyMessageCount);
        showRow(prompt, messageBinding.tvPromptMessageDescription, messageBinding.tvPromptMessageTime,
                messageBinding.tvPromptMessageCount);
        showRow(system, messageBinding.tvSysMessageDescription, messageBinding.tvSysMessageTime,
                messageBinding.tvSysMessageCount);
        showRow(friend, messageBinding.tvFriendMessageDescription, messageBinding.tvFriendMessageTime,
                messageBinding.tvFriendMessageCount);
    }

    /**
     * Fills one summary row; a type with no row, or no unread message, shows no count.
     */
    private void showRow(AllMessageBean.MessageContentBean row, TextView description, TextView time, TextView count) {
        description.setText(row == null || row.message_digest == null ? "" : row.message_digest);
        time.setText(row == null || row.updated_at == null ? "" : row.updated_at);
        if (row != null && row.unread_num > 0) {
            count.setText(String.valueOf(row.unread_num));
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    class AllBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            allMessagePresenter.getAllMessage();
        }
    }
}
