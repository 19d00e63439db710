package cc.dradebex.foundation.architecture;

/**
 * Base of every presenter. It keeps the view it serves; start and initData are hooks that
 * subclasses override.
 */
public class Presenter implements BaseContract.Presenter {

    private final BaseContract.View view;

    public Presenter(BaseContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData() {
    }
}
