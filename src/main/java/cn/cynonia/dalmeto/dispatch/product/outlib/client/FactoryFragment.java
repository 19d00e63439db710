/*
 * Shows the list of factories to pick from and is reachable through its ARouter path. onCreateView
 * inflates and binds the layout, then attaches a FactoryAdapter with a LinearLayoutHelper over the
 * fragment's own factories list, plus an empty view for when there are no rows. refreshFactories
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
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.databinding.FragOutLibFactoryBinding;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 领料加工厂界面
 */
@Route(path = "/shell/frag-product-out-factory")
public class FactoryFragment extends Fragment {

    /**
     * The adapter shares this list by reference, so it must be edited in place rather than
     * reassigned.
     */
    private List<FactoryBean> factories = new ArrayList<>();
    private FactoryAdapter adapter;

    private FragOutLibFactoryBinding factoryBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_out_lib_factory, container, false);
        factoryBinding = (FragOutLibFactoryBinding) DataBindingUtil.bind(rootView);

        adapter = new FactoryAdapter(new LinearLayoutHelper(5), factories);

        factoryBinding.ercvOutLibFactory.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), factoryBinding.ercvOutLibFactory);
        factoryBinding.ercvOutLibFactory.setEmptyView(factoryBinding.emptyView);
        return rootView;
    }

    /**
     * Call this only after onCreateView has created the adapter. Clearing first means the shown
     * rows are exactly factoryBeans, with nothing left over.
     */
    public void refreshFactories(List<FactoryBean> factoryBeans) {
        factories.clear();
        factories.addAll(factoryBeans);
        adapter.notifyDataSetChanged();
    }
}
