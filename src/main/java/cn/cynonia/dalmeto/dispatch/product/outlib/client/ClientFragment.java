/*
 * Shows the list of clients to pick from and is reachable through its ARouter path. onCreateView
 * inflates and binds the layout, then attaches a ClientAdapter with a LinearLayoutHelper over the
 * fragment's own clients list, plus an empty view for when there are no rows. refreshClients
 * replaces that list's contents in place and notifies the adapter, which reads the same list
 * object.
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
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.databinding.FragOutLibClientBinding;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 领料客户界面
 */
@Route(path = "/shell/frag-product-out-client")
public class ClientFragment extends Fragment {

    /**
     * The adapter shares this list by reference, so it must be edited in place rather than
     * reassigned.
     */
    private List<ClientBean> clients = new ArrayList<>();
    private ClientAdapter adapter;

    private FragOutLibClientBinding outLibClientBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_out_lib_client, container, false);
        outLibClientBinding = (FragOutLibClientBinding) DataBindingUtil.bind(rootView);

        adapter = new ClientAdapter(new LinearLayoutHelper(5), clients);

        outLibClientBinding.ercvOutLibClient.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), outLibClientBinding.ercvOutLibClient);
        outLibClientBinding.ercvOutLibClient.setEmptyView(outLibClientBinding.emptyView);
        return rootView;
    }

    /**
     * Call this only after onCreateView has created the adapter. Clearing first means the shown
     * rows are exactly clientBeans, with nothing left over.
     */
    public void refreshClients(List<ClientBean> clientBeans) {
        clients.clear();
        clients.addAll(clientBeans);
        adapter.notifyDataSetChanged();
    }
}
