/*
 * Holds app-wide constants: string keys, page and photo limits, and integer codes for account
 * types, page modes, order filters and working types; interface fields are implicitly public,
 * static and final, so every value here is a compile-time constant.
 */
package cn.cynonia.dalmeto.global;

public interface Constants {
    String FOLDER_NAME = "dalmeto";
    String CRASH_EYE_ID = "YOUR_CRASH_EYE_APP_ID";

    /**
     * Compile-time constants are inlined into the code that uses them, so changing 2000, 15 or 20
     * takes effect there only after that code is recompiled.
     */
    int MAX_PAGE_SIZE = 2000;
    int PAGE_SIZE = 15;
    int DIALOAG_LIST_COUNT = 20;

    /**
     * 微信支付相关
     */
    String WX_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 支付宝支付
     */
    String ZHIFU_ID = "YOUR_ALIPAY_APP_ID";

    /**
     * 企业信息
     */
    String ENTERPRISE_NAME = "enterprise_name";
    /**
     * Most string keys here equal their constant name in lower case, e.g. CONTACT_PHONE is
     * "contact_phone"; no two constants in this interface share a string value.
     */
    String ENTERPRISE_ADDRESS = "enterprise_address";
    String CONTACT_MAN = "contact_man";
    String CONTACT_PHONE = "contact_phone";

    /**
     * 权限表
     */
    String PERMISSION_TABLE = "permission_table";

    /**
     * Print keys are grouped by document: shipment, receiving order and send order; only the
     * shipment group has note and owe-charge keys, and the send-order group has no price key.
     */
    String SP_PRINT_SETTING = "print_setting";
    String PRINT_QRCODE = "print_qrcode";
    String SHIPMENT_PRINT_QRCODE = "shipment_print_qrcode";
    String SHIPMENT_PRINT_PRICE = "shipment_print_price";
    String SHIPMENT_PRINT_NOTE = "shipment_print_note";
    String SHIPMENT_PRINT_SELF_NAME = "shipment_print_self_name";
    String SHIPMENT_PRINT_SELF_ADDRESS = "shipment_print_self_address";
    String SHIPMENT_PRINT_SELF_CONTACT = "shipment_print_self_contact";
    String SHIPMENT_PRINT_OWE_CHARGE = "shipment_print_owe_charge";

    String RECEIVING_ORDER_PRINT_PRICE = "receiving_order_print_price";
    String RECEIVING_ORDER_PRINT_SELF_NAME = "receiving_order_print_self_name";
    String RECEIVING_ORDER_PRINT_SELF_ADDRESS = "receiving_order_print_self_address";
    String RECEIVING_ORDER_PRINT_SELF_CONTACT = "receiving_order_print_self_contact";

    String SEND_ORDER_PRINT_SELF_NAME = "send_order_print_self_name";
    String SEND_ORDER_PRINT_SELF_ADDRESS = "send_order_print_self_address";
    String SEND_ORDER_PRINT_SELF_CONTACT = "send_order_print_self_contact";

    String ACCOUNT_TYPE = "account_type";
    /**
     * The two account-type codes are 1 for ACCOUNT_MAIN and 2 for ACCOUNT_SUB.
     */
    int ACCOUNT_MAIN = 1;
    int ACCOUNT_SUB = 2;

    /**
     * Page modes run 0 to 2, so PAGE_ADD is the zero value; QR_CODE below is a file name rather
     * than a key.
     */
    int PAGE_ADD = 0;
    int PAGE_MODIFY = 1;
    int PAGE_DETAIL = 2;
    String QR_CODE = "qr_code.png";

    String CLIENT_ID = "client_id";

    int MAX_PHOTO_COUNT = 6;
    int MAX_PHOTO_FULIAO = 3;

    /**
     * 上下线的通知 action
     */
    String BROADCAST_OFFLINE = "broadcast_offline";
    String BROADCAST_MSG = "broadcast_msg";

    /**
     * Filter codes run consecutively from 1 to 22 with no gaps or repeats; a new code taking 23
     * keeps them unique.
     */
    int FILTER_ORDER_SEND_ZHIPIAN = 1;
    int FILTER_ORDER_RECEIVE_ZHIPIAN = 2;
    int FILTER_ORDER_SEND_FENGPAN = 3;
    int FILTER_ORDER_RECEIVE_FENGPAN = 4;
    int FILTER_ORDER_SEND_RANSE = 5;
    int FILTER_ORDER_RECEIVE_RANSE = 6;
    int FILTER_ORDER_SEND_HOUZHENG = 7;
    int FILTER_ORDER_RECEIVE_HOUZHENG = 8;
    int FILTER_ORDER_OUT_LIB = 9;
    int FILTER_ORDER_IN_LIB = 10;
    int FILTER_ORDER_BACK_CLIENT = 11;
    int FILTER_ORDER_BACK_PRODUCE = 12;
    int FILTER_ORDER_TANGYI = 13;
    int FILTER_ORDER_CISHAN = 14;
    int FILTER_ORDER_WOOL_SETTLEMENT = 15;
    int FILTER_ORDER_BACK_FENGPAN = 16;
    int FILTER_ORDER_BACK_RANSE = 17;
    int FILTER_ORDER_BACK_HOUZHENG = 18;
    int FILTER_ORDER_BACK_ZHIPIAN = 19;
    int FILTER_ORDER_REWORK_ZHIPIAN = 20;
    int FILTER_ORDER_REWORK_RANSE = 21;
    int FILTER_ORDER_OUTGOING_MODIFY = 22;

    /**
     * Working types run 1 to 5 and overlap the filter codes numerically, so a value only has
     * meaning together with its group.
     */
    int WORKING_TYPE_ZHIJI       = 1;
    int WORKING_TYPE_FENGPAN     = 2;
    int WORKING_TYPE_HOUZHENG    = 3;
    int WORKING_TYPE_TANGYI      = 4;
    int WORKING_TYPE_RANCHANG    = 5;

    String OSS_CONFIG_ENDPOINT = "oss_config_endpoint";
    String OSS_CONFIG_BUCKET = "oss_config_bucket";
    String OSS_CONFIG_DOMAIN = "oss_config_domain";
    String OSS_CONFIG_REGION = "oss_config_region";
    String OSS_CONFIG_KEY_ID = "oss_config_key_id";
    String OSS_CONFIG_KEY_SECRET = "oss_config_key_secret";
    String OSS_CONFIG_TOKEN = "oss_config_token";
    String OSS_CONFIG_EXPIRATION = "oss_config_expiration";
}
