/*
 * Hosts the colour list screen. It inflates a data-bound layout and attaches a ColorAdapter backed
 * by the fragment's own list, using a CustomLinearLayoutManager. The owner swaps rows in through
 * setPatternSellsInfos. The @Route path registers the fragment with ARouter under that string.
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
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;
import cn.cynonia.dalmeto.databinding.FragTextileColorBinding;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色列表界面
 */

@Route (path = "/shell/frag-sell-color")
public class ColorFragment extends Fragment {

    private ColorAdapter adapter;

    private FragTextileColorBinding colorBinding;

    private List<PatternSellsInfo.SellsBean> patternSellsInfos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_textile_color, container, false);
        colorBinding = DataBindingUtil.bind(view);

        // This layout helper is also passed, through ColorAdapter, to every TextileSizeAdapter
        // that ColorAdapter creates for a row.
        adapter = new ColorAdapter(new LinearLayoutHelper(5), patternSellsInfos);
        colorBinding.rcvTextileColor.setAdapter(adapter);
        colorBinding.rcvTextileColor.setLayoutManager(new CustomLinearLayoutManager(getActivity()));

        return view;
    }

    // This works only after onCreateView has created the adapter. Storing the list here as well
    // keeps the fragment's field and the adapter's list on the same object.
    public void setPatternSellsInfos(List<PatternSellsInfo.SellsBean> patternSellsInfos) {
        this.patternSellsInfos = patternSellsInfos;
        adapter.notifyDataSetChanged(patternSellsInfos);
    }
}
