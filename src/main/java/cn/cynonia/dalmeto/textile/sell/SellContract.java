/*
 * Pairs the sales screen's presenter with its view. getZhiji, getSellsClient and getSellsColor
 * each lead to one view refresh, while no view method takes the result of getPartners. days is the
 * length of the period, and SellActivity sends 0 when no limit is picked.
 */
package cn.cynonia.dalmeto.textile.sell;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternClientBean;
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;

import java.util.List;

public interface SellContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getZhiji();

        void getPartners(int page);

        void getSellsClient(int id, int page, int days);

        void getSellsColor(int id, int object_id, int object_type, int days);
    }

    interface View extends BaseContract.View {
        void refreshZhiji(List<String> zhiji);

        void refreshClient(List<PatternClientBean> clients);

        void refreshSellsColor(PatternSellsInfo sellsInfos);
    }
}
