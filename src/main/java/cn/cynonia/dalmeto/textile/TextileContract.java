package cn.cynonia.dalmeto.textile;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TextileBean;

/**
 * Production-tracking tab contract. The View shows loaded pages of styles in production; the
 * Presenter loads a page.
 */
public interface TextileContract extends BaseContract {
    interface View {
        void updateUI(TextileBean bean);

        void disableRefresh();
    }

    interface Presenter {
        void dalmetoPatterns(int page);
    }
}
