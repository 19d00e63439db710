/*
 * Fragment, registered under an ARouter path, that lists factories. onCreateView inflates and
 * binds the layout. It builds a FactoryAdapter around the fragment's own list, attaches it to the
 * recycler view with a layout manager, and sets the view shown when the list is empty.
 * refreshFactories refills that same list in place. It needs onCreateView to have run first, since
 * adapter is null until then.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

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

@Route(path = "/shell/frag-product-in-factory")
public class FactoryFragment extends Fragment {

    private FragOutLibFactoryBinding factoryBinding;

    /**
     * Shared by reference with the adapter. refreshFactories clears and refills this list instead
     * of replacing it, so the adapter keeps seeing the current data.
     */
    private List<FactoryBean> factories = new ArrayList<>();

    private FactoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 绑定相关的布局
        View view = inflater.inflate(R.layout.frag_out_lib_factory, container, false);
        factoryBinding = DataBindingUtil.bind(view);

        adapter = new FactoryAdapter(new LinearLayoutHelper(5), factories);

        factoryBinding.ercvOutLibFactory.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), factoryBinding.ercvOutLibFactory);

        // The empty view shows in place of the list while the adapter has no rows.
        factoryBinding.ercvOutLibFactory.setEmptyView(factoryBinding.emptyView);

        return view;
    }

    public void refreshFactories(List<FactoryBean> newFactories) {
        // Clears before adding, so the new list fully replaces the old contents. No rows are
        // merged.
        factories.clear();
        factories.addAll(newFactories);
        // A full refresh fits here because every entry may have changed. No header or footer is
        // set here, so positions match list indices.
        adapter.notifyDataSetChanged();
    }
}
