package cn.cynonia.dalmeto.data;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.DownloadProgressCallBack;
import cc.dradebex.foundation.net.callback.ProgressDialogCallBack;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.net.model.BaseResult;

import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Every call returns nothing; results arrive only through the callback passed last. T is fixed per
 * instance, so one NetTaskDataSource<X> only accepts callbacks whose result type is BaseResult<X>.
 * Calls whose payloads differ must share a common T or use the methods declared with a raw
 * CallBackProxy.
 */
public interface NetTaskDataSource<T> {
    /**
     * The callback bound ties the result wrapper to T. A proxy built for a different payload type
     * fails to compile here, unlike the raw-typed overloads further down.
     */
    void getUserProfile(CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void changePassword(String oldPwd, String newPwd, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Six String parameters in a row mean the compiler cannot catch a swapped argument. Callers
     * must keep exactly this order: username, headImage, tel, email, local, introduce.
     */
    void modifyUserProfile(String username,String headImage, String tel, String email, String local, String introduce, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void modifyEnterpriseProfile(String name, String leader, String userTel, String businessLicense, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void dalmetoPatterns(int userId, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void dalmetoProduceStats(int type, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void dalmetoProcessUnitStats(int unitId, int processId, int page, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    void getPermissions(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void logout(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSubAccounts(int pageNo, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Permissions here are a List<Integer>, while addPosition takes a List<String>. The element
     * type must be chosen per method, not shared between the two.
     */
    void addSubAccount(String role, String phone, String name, String pwd, List<Integer> permissions, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Permissions and the other list are raw here, so any element type compiles. Keep it matching
     * what addSubAccount sends.
     */
    void modifySubAccount(int accountId, String role, String phone, String name, String pwd, List permissions, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void subAccountDetail(int accountId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteSubAccount(int accountId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPositions(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void positionDetail(int positionId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Only name and permissions are sent. The raw List in modifyPosition accepts the same
     * List<String>.
     */
    void addPosition(String name, List<String> permissions, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void modifyPosition(int positionId, String name, List permissions, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deletePosition(int positionId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getWorkingUnits(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Order here is status, users, remark, then print_unit. modifyWorkingUnit puts status last and
     * takes no print_unit, so argument lists cannot be copied between the two.
     */
    void addWorkingUnit(String name, String code, String user_tel, int status, List users, String remark, int print_unit, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * status comes after remark, unlike addWorkingUnit, and there is no print_unit parameter.
     */
    void modifyWorkingUnit(int unitId, String name, String code, String user_tel, List users, String remark, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteWorkingUnit(int unitId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getClients(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getClientDetail(int clientId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * backColor is an int, and tels is a raw List. modifyClient keeps the same order after the
     * leading clientId.
     */
    void addClient(String name, String group, List tels, String address, int backColor, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void modifyClient(int clientId, String name, String group, List tels, String address,  int backColor,CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteClient(int clientId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPartners(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPartnerDetail(int partnerId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * tels is a List<String> here but a raw List in modifyPartner. Callers of modifyPartner get no
     * element-type check.
     */
    void addPartner(String name, String group, List<String> tels, String address, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void modifyPartner(int partnerId, String name, String group, List tels, String address, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deletePartner(int partnerId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getFriends(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getFriendDetail(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteFriend(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void searchFriend(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getFriendsMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void saveSuppliesMessage(int messageId, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteSuppliesMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void suppliesMessageDetail(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSystemMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteSystemMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getRemindsMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void ignoreRemindsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteRemindsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getAllMessage(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getAllUnreadMessage(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Six ints in a row. by, parent, child, size, order and page are distinguished only by
     * position.
     */
    void queryPatterns(int by, int parent, int child, int size, int order, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPatternDetail(int patternId, int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sizeOptions and customSizeOptions are typed as TemplateSizeBean.SizeOptionsBean here.
     * modifyPattern takes them as JSONObject, so the same list objects cannot be passed to both.
     * list1 to list9, text1 to text5 and flag1/flag2 are matched purely by position.
     */
    void addPattern(int type, String code, int parentId, List<String> images, String name, String customer, String price, int childId,
                    String remark, List<TemplateSizeBean.SizeOptionsBean> sizeOptions, List<TemplateSizeBean.SizeOptionsBean> customSizeOptions,
                    List<JSONObject> colors, List<JSONObject> materials, int priceType, String intro,
                    List<String> list1, List<String> list2, List<String> list3, List<String> list4, List<String> list5,
                    List<String> list6, List<String> list7, List<String> list8, List<String> list9, List<JSONObject> pairs,
                    String text1, String text2, String text3, String text4, String text5, int flag1, int flag2,
                    CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The same layout as addPattern with a leading patternId, except that the size option lists
     * are List<JSONObject>.
     */
    void modifyPattern(int patternId, int type, String code, int parentId, List<String> images, String name, String customer, String price, int childId,
                       String remark, List<JSONObject> sizeOptions, List<JSONObject> customSizeOptions,
                       List<JSONObject> colors, List<JSONObject> materials, int priceType, String intro,
                       List<String> list1, List<String> list2, List<String> list3, List<String> list4, List<String> list5,
                       List<String> list6, List<String> list7, List<String> list8, List<String> list9, List<JSONObject> pairs,
                       String text1, String text2, String text3, String text4, String text5, int flag1, int flag2,
                       CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * All six values are Strings, including money. Argument order must be kept by hand: type,
     * money, paymentMethod, purpose, remarks, contact.
     */
    void printerDepositPay(String type, String money, String paymentMethod, String purpose, String remarks, String contact,
                           CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Progress and completion go through two separate callbacks rather than a CallBackProxy, so
     * this upload is not tied to T.
     */
    void uploadImages(UIProgressResponseCallBack progressCallBack, List<File> files, ProgressDialogCallBack dialogCallBack);

    /**
     * parent is a String here, while queryPatterns takes parent as an int.
     */
    void copyPatterns(int modTypeId, String parent, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void stsUploadConfig(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This takes a raw CallBackProxy, so any result type compiles and the compiler does not check
     * it against T. patternTypeId is a String, unlike the int ids in queryPatterns.
     */
    void composeQuery(int by, String patternTypeId, String customer, int size, int order, int status, int page, CallBackProxy callBackProxy);

    void dalmetoStocks(int type, int size, int order, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * images is a single String here, not a list. Five of the receive and send methods follow the
     * same convention.
     */
    void sendTangyi(int taskId, int unitId, String date, List<PatternInfosBean> patterns, String remark, String images, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void rukuHistory(int taskId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void acceptFriend(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void acceptFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void adjustCreditLine(int clientId, int creditLine, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void adjustSafeStock(int patternId, int safeStock, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * applyFriend and applyFriends both take only a friendId. They differ only by name, so the
     * right one must be picked by name.
     */
    void applyFriend(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void applyFriends(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * backFengpan, backOutgoing, backRanse and backZhipian share this exact signature with a raw
     * patterns List.
     */
    void backFengpan(int taskId, String date, List patterns, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * backZhipianDetail and getBackZhipianDetail both exist, as do reworkZhipianDetail and
     * getReworkZhipianDetail. They are separate methods.
     */
    void backFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backOutgoing(int taskId, String date, List patterns, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backRanse(int taskId, String date, List patterns, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backWoolHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backZhipian(int taskId, String date, List patterns, String remark, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void backZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void cancelSharedPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void chukuHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void currentPayPlan(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deletePattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void deleteRanseWoolOptions(int optionId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardBackFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardBackOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardBackRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardBackWool(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardChuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardReceiveFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardReceiveOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardReceiveRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardReceiveZhipian(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardRuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendCishan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendTangyi(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendTuihuo(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void discardSendZhipian(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Download progress goes through DownloadProgressCallBack, not CallBackProxy, so this call is
     * also independent of T.
     */
    void downloadFile(String url, String destDir, String fileName, DownloadProgressCallBack downloadCallBack);

    /**
     * This is one of several detail and history calls declared with a raw CallBackProxy.
     * getModifyOutgoingDetail, getReverseRanseDetail, modifyOutgoingHistory, reverseRanseHistory,
     * searchFriendDetail and searchFriendDetailByPath are the others.
     */
    void getBackWoolDetail(int recordId, CallBackProxy callBackProxy);

    void getBackZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getChukuDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getModifyOutgoingDetail(int recordId, CallBackProxy callBackProxy);

    void getPatterns(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPatterns4Ranse(int unitId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPaymentPlan(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Dates travel as Strings. getUnSettlementClient, getUnSettlementRuku and
     * getUnSettlementSalaries use the same unitId/clientId, page, startDate, endDate, status
     * order.
     */
    void getPreSettlementWools(int unitId, int page, String startDate, String endDate, int status,
                               CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPrintSetting(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getPrinterDeposit(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getRanseWoolOptions(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getReceiveFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getReceiveOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getReceiveRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getReceiveZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getReverseRanseDetail(int recordId, CallBackProxy callBackProxy);

    void getReworkZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getRukuDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendCishanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendTangyiDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSendZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementClients(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementClientsDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementRukuDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementRukus(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementSalaries(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementSalariesDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementWools(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSettlementWoolsDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSharedPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSuppliesMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getSystemSizeOptions(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getUnSettlementClient(int clientId, int page, String startDate, String endDate, int status,
                               CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getUnSettlementRuku(int unitId, int page, String startDate, String endDate, int status,
                             CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getUnSettlementSalaries(int unitId, int page, String startDate, String endDate, int status,
                                 CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getWeihuo(int patternId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This overloads getWorkingUnits(int page, ...). With two ints the leading one is type, not
     * page, so dropping an argument silently selects the other overload.
     */
    void getWorkingUnits(int type, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void getWorkingUnits4SendZhipian(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void handleWeihuo(int patternId, List items, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void ignoreFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void jiecunPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * code, name, date, remark, unit, color and size are all Strings spread between ints. Only
     * position tells them apart.
     */
    void modifyOutgoing(String code, String name, int count, String date, String remark, String unit, int clientId,
                        int patternId, String color, int number, String size, int status, String images,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void modifyOutgoingHistory(int page, CallBackProxy callBackProxy);

    /**
     * There is no parentId, unlike modifyPattern, and every list is raw. The element types are
     * therefore unchecked, and the callback result type is not bound to T.
     */
    void modifyPatternNoManufacturer(int patternId, int type, String code, List images, String name, String customer, String price,
                                     int childId, String remark, List sizeOptions, List customSizeOptions, List colors,
                                     List materials, int priceType, String intro, List list1, List list2, List list3,
                                     List list4, List list5, List list6, List list7, List list8, List list9, List pairs,
                                     String text1, String text2, String text3, String text4, String text5, int flag1, int flag2,
                                     CallBackProxy callBackProxy);

    /**
     * The fifteen print options are plain ints matched only by position, option1 through option15.
     */
    void modifyPrintSetting(int option1, int option2, int option3, int option4, int option5, int option6, int option7,
                            int option8, int option9, int option10, int option11, int option12, int option13, int option14,
                            int option15, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void patternOperationsRecord(int patternId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void patternSellsClient(int patternId, int type, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void patternSellsColor(int patternId, int clientId, int type, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void patternWanjie(int patternId, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * planId and money are Strings, while count is an int.
     */
    void payment(String planId, int count, String paymentMethod, String money, String remarks,
                 CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void printChuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void printRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void printRuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void printSalaries(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void printWool(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void qrcodeContent(int type, JSONObject content, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * remark comes before patterns here. receiveOutgoing and receiveRanse take patterns before
     * remark. images and unit are adjacent Strings, so swapping them still compiles.
     */
    void receiveFengpan(int taskId, String date, String remark, List<PatternInfosBean> patterns, String images, String unit,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void receiveFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Unlike receiveFengpan, there is no unit parameter, and patterns precedes remark.
     */
    void receiveOutgoing(int taskId, String date, List<PatternInfosBean> patterns, String remark, String images,
                         CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void receiveOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void receiveRanse(int taskId, String date, List<PatternInfosBean> patterns, String remark, String images,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void receiveRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This has the same order as receiveFengpan, but patterns is a raw List rather than
     * List<PatternInfosBean>.
     */
    void receiveZhipian(int taskId, String date, String remark, List patterns, String images, String unit,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void receiveZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void reproduceWeihuo(int patternId, List items, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void reverseRanse(int taskId, String date, List<PatternInfosBean> patterns, int unitId, String remark,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void reverseRanseHistory(int page, CallBackProxy callBackProxy);

    void reworkZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void scanRuku(String code, int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void searchFriendDetail(int friendId, CallBackProxy callBackProxy);

    void searchFriendDetailByPath(String path, CallBackProxy callBackProxy);

    void searchPatterns(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void searchTextile(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * color, weight, remark and images are Strings, while count is an int. items is a raw List.
     */
    void sendBackWool(int unitId, String date, String color, int count, String weight, String remark, String images, List items,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sendChuku and sendRuku share one shape. The leading id is a clientId here and a unitId in
     * sendRuku.
     */
    void sendChuku(int clientId, int type, String date, String remark, String images, int status, String code,
                   List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * name, tel, address, date and remark are five consecutive Strings, so their order is not
     * checked by the compiler.
     */
    void sendCishan(String name, String tel, String address, String date, String remark, int count, String images,
                    String code, String unit, int status, List patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendCishanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sendFengpan, sendOutgoing, sendRanse and sendZhipian take only unitId, remark and patterns,
     * with no date or images.
     */
    void sendFengpan(int unitId, String remark, List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendOutgoing(int unitId, String remark, List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendPattern(int patternId, int friendId, int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendRanse(int unitId, String remark, List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendRuku(int unitId, int type, String date, String remark, String images, int status, String code,
                  List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendTangyiHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * status precedes date here, whereas sendChuku puts status after images.
     */
    void sendTuihuo(int clientId, int type, int status, String date, String remark, String images, int count, String code,
                    List patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendTuihuoHistory(int type, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendZhipian(int unitId, String remark, List<PatternInfosBean> patterns, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void sendZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * remark precedes images here. settlementRuku and settlementSalaries put images before remark.
     */
    void settlementClients(int clientId, String money, int type, String startDate, String endDate, List records,
                           String remark, List images, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void settlementRuku(int unitId, String money, int type, String startDate, String endDate, List records, List images,
                        String remark, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void settlementSalaries(int unitId, String money, int type, String startDate, String endDate, List records,
                            List images, String remark, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * type precedes money here, and records comes last before the callback. This is unlike the
     * other settlement calls, where money comes first.
     */
    void settlementWools(int unitId, int type, String money, String weight, String price, String startDate, String endDate,
                         String remark, int status, List records, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void topPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void tuihuoDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void untopPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This has the same parameter order as receiveFengpan and receiveZhipian, with a raw patterns
     * List.
     */
    void zhipianRework(int taskId, String date, String remark, List patterns, String images, String unit,
                       CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    void zhipianReworkHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);
}
