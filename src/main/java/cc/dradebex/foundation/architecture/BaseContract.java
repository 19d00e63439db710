package cc.dradebex.foundation.architecture;

/**
 * Base of every screen contract. A screen's contract extends this and nests its own View and
 * Presenter interfaces, which extend the two below.
 */
public interface BaseContract {

    /**
     * Implemented by BaseActivity, so every screen has the loading dialog.
     */
    interface View {
        /**
         * Shows the modal loading dialog with msg, which may be empty.
         */
        void showLoading(String msg);

        /**
         * Hides the loading dialog; does nothing when none is showing.
         */
        void dismissLoading();
    }

    interface Presenter {
        void start();

        void initData();
    }
}
