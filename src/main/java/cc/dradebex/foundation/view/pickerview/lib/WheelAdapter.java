package cc.dradebex.foundation.view.pickerview.lib;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * 获取数据
     * Gets items count
     */
    int getItemsCount();

    /**
     * 获取索引下的数据
     * Gets a wheel item by index.
     */
    String getItem(int index);

    /**
     * Gets maximum item length. 返回最长的数据的长度
     */
    int getMaximumLength();
}
