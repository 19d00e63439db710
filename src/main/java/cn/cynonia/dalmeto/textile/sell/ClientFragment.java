/*
 * Hosts the client list screen. It inflates a data-bound layout, attaches a ClientAdapter backed
 * by the fragment's own list, and lets the owner replace the rows through setClients. The @Route
 * path registers the fragment with ARouter under that string.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternClientBean;
import cn.cynonia.dalmeto.databinding.FragTextileClientBinding;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表界面
 */

@Route (path = "/shell/frag-sell-client")
public class ClientFragment extends Fragment {

    private ClientAdapter adapter;

    private FragTextileClientBinding clientBinding;

    private List<PatternClientBean> clients = new ArrayList<>();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_textile_client, container, false);
        clientBinding = DataBindingUtil.bind(view);

        // The adapter gets the same list object as clients, so both see the same rows until
        // setClients swaps it.
        adapter = new ClientAdapter(new LinearLayoutHelper(5), clients);
        clientBinding.rcvTextileClient.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), clientBinding.rcvTextileClient);

        return view;
    }

    // The adapter exists only after onCreateView, so call this once the view has been created.
    // Storing the list here and in the adapter keeps both references on one object.
    public void setClients(List<PatternClientBean> clients) {
        this.clients = clients;
        adapter.notifyDataSetChanged(clients);
    }
}
