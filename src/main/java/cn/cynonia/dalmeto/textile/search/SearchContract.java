/*
 * Search screen contract: the presenter takes a keyword to search textiles, and the view receives
 * the resulting TextileBean through updateUI.
 */
package cn.cynonia.dalmeto.textile.search;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TextileBean;

public interface SearchContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void searchTextile(String keyword);
    }

    interface View extends BaseContract.View {
        void updateUI(TextileBean textileBean);
    }
}
