package cn.cynonia.dalmeto.mine.working.tangyi.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

/**
 * Declares the detail screen's view, which adds nothing to the base view, and a presenter that
 * edits or deletes a unit by its id.
 */
public interface TangyiDetailContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

        void modifyTangyi(int id, String unitName, String contactNumber, String address, List<String> zhenZhong, String yanzhi);

        void deleteTangyi(int id);
    }
}
