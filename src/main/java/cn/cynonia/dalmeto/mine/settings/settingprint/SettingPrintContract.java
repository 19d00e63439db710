package cn.cynonia.dalmeto.mine.settings.settingprint;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSettingBean;

/**
 * Contract for the print settings screen. The view shows the stored settings, and the presenter
 * loads them, saves the fifteen switches and refreshes the profile copies.
 */
public interface SettingPrintContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshPrintSetting(PrintSettingBean printSettingBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPrintSetting();

        void modifyPrintSetting(int print_qrcode, int shipment_print_self_name, int shipment_print_self_address, int shipment_print_self_contact, int shipment_print_note, int shipment_print_price, int shipment_print_qrcode, int shipment_print_owe_charge, int send_order_print_self_name, int send_order_print_self_address, int send_order_print_self_contact, int receiving_order_print_price, int receiving_order_print_self_name, int receiving_order_print_self_address, int receiving_order_print_self_contact);

        void getUserProfile();
    }
}
