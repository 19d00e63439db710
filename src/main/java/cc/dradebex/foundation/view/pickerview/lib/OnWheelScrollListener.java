package cc.dradebex.foundation.view.pickerview.lib;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when the wheel  starts to scroll:
 * <li/> new scroll events happen and the wheel stack is not empty (still not finished)
 * <li/> by touch or by Scroller set position
 * <p>The onScrollingFinished() method is called when:
 * <li/> new scroll events happen and the wheel stack is empty
 * <li/> the wheel stack becomes empty
 * <li/> when position is set with no animation
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
