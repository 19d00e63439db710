/*
 * Wraps one int safe_stock value, set by the only constructor.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiAdjustStock {
    /**
     * *库存调整，调整数量
     */
    public int safe_stock;

    public ApiAdjustStock(int safe_stock) {
        this.safe_stock = safe_stock;
    }
}
