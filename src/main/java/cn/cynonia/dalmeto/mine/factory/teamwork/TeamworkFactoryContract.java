package cn.cynonia.dalmeto.mine.factory.teamwork;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

/**
 * Pairs the factory list screen with the presenter that loads it.
 */
public interface TeamworkFactoryContract extends BaseContract {
    interface View extends BaseContract.View {
        /**
         * Receives one page of partners; page 1 replaces what is shown, later pages are appended.
         */
        void refreshPartners(List<FactoryBean> partners);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPartners(int page);
    }
}
