/*
 * Declares a callback-driven network data source with no implementation of its own. Every method
 * returns void, so a caller passes its arguments together with a callback, and any result can come
 * back only through that callback. The type parameter T binds each CallBackProxy<? extends
 * BaseResult<T>, T> to one payload type for the whole instance. A few methods instead take a raw
 * CallBackProxy, and uploadImages and downloadFile use their own progress callbacks. Many calls
 * form families keyed by int ids: a paged list or history, a detail lookup, and create, modify,
 * discard or delete actions. Arguments are mostly ints, Strings and often raw Lists told apart
 * only by position, so the compiler checks neither their order nor the element types.
 */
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
 * T is fixed once per instance. Every typed callback passed to the same instance must therefore
 * carry BaseResult<T> and T for that one T. Only the raw-CallBackProxy methods and the two
 * file-transfer methods escape this binding.
 */
public interface NetTaskDataSource<T> {
    /**
     * The only argument is the callback. Which profile is returned is not chosen by any value
     * passed here.
     */
    void getUserProfile(CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * The old password comes first and the new one second. Both are Strings, so swapped arguments
     * still compile.
     */
    void changePassword(String oldPwd, String newPwd, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Six String parameters in a row mean the compiler cannot catch a swapped argument. Callers
     * must keep exactly this order: name, address, avatar, contactMan, contactPhone, enterpriseName.
     */
    void modifyUserProfile(String name,String address, String avatar, String contactMan, String contactPhone, String enterpriseName, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * The field order differs from modifyUserProfile. Here it is contactMan, contactPhone,
     * enterpriseName, address, while modifyUserProfile puts address second and enterpriseName
     * last.
     */
    void modifyEnterpriseProfile(String contactMan, String contactPhone, String enterpriseName, String address, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Takes only a page number, with no filter.
     */
    void dalmetoPatterns(int page, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Keyed by patternId alone. dalmetoProcessUnitStats adds a type and a page after the same id.
     */
    void dalmetoProduceStats(int patternId, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Three ints in the order patternId, type, page. A swap is not caught by the compiler.
     */
    void dalmetoProcessUnitStats(int patternId, int type, int page, CallBackProxy<? extends BaseResult<T>,T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void getPermissions(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void logout(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The paging argument is named pageNo here but is still a plain int. For the sub-account calls
     * below, addSubAccount orders username, password, name, while modifySubAccount orders name,
     * username, password, so copying an argument list between them shifts three Strings.
     */
    void getSubAccounts(int pageNo, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * positionIds here is a List<Integer>, while addPosition takes its permissions as a
     * List<String>. The element type must be chosen per method, not shared between the two.
     */
    void addSubAccount(String avatar, String username, String password, String name, List<Integer> positionIds, int isActive, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * positionIds is raw here, so any element type compiles. Keep it matching what addSubAccount
     * sends.
     */
    void modifySubAccount(int subAccountId, String avatar, String name, String username, String password, List positionIds, int isActive, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The id is named accountId here and in deleteSubAccount, while modifySubAccount names its
     * leading id subAccountId.
     */
    void subAccountDetail(int accountId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same one-int shape as subAccountDetail. Only the method name separates a lookup from a
     * delete.
     */
    void deleteSubAccount(int accountId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged listing of positions. Ids for positionDetail, modifyPosition and deletePosition are
     * single ints.
     */
    void getPositions(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes one positionId, the same id that modifyPosition and deletePosition take first.
     */
    void positionDetail(int positionId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * permissions is typed List<String> here. modifyPosition takes a raw List, so only this call
     * has its element type checked.
     */
    void addPosition(String name, List<String> permissions, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * positionId leads, then name and permissions in the same order as addPosition.
     */
    void modifyPosition(int positionId, String name, List permissions, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the positionId.
     */
    void deletePosition(int positionId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This is the one-int overload of getWorkingUnits. A call with a type and a callback binds
     * here, and adding a page int binds to the other overload.
     */
    void getWorkingUnits(int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Order here is name, phone, address, type, needleT, yanzhi, then selfP. modifyWorkingUnit
     * takes no type, so argument lists cannot be copied between the two.
     */
    void addWorkingUnit(String name, String phone, String address, int type, List needleT, String yanzhi, int selfP, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * There is no type parameter, unlike addWorkingUnit.
     */
    void modifyWorkingUnit(int unitId, String name, String phone, String address, List needleT, String yanzhi, int selfP, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The unitId is the same leading int that modifyWorkingUnit takes.
     */
    void deleteWorkingUnit(int unitId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged client list. The detail, modify and delete calls below each take a single clientId
     * int.
     */
    void getClients(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the clientId.
     */
    void getClientDetail(int clientId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * creditLine is an int, and extraPhones is a raw List. modifyClient keeps the same order after
     * the leading clientId.
     */
    void addClient(String name, String phone, List extraPhones, String address, int creditLine, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * creditLine is an int here. The partner calls take creditLine as a String, so a value cannot
     * move between them without conversion.
     */
    void modifyClient(int clientId, String name, String phone, List extraPhones, String address,  int creditLine,CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the clientId.
     */
    void deleteClient(int clientId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged partner list, the same shape as getClients.
     */
    void getPartners(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the partnerId.
     */
    void getPartnerDetail(int partnerId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * extraPhones is a List<String> here but a raw List in modifyPartner. Callers of modifyPartner
     * get no element-type check.
     */
    void addPartner(String name, String phone, List<String> extraPhones, String address, String creditLine, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * partnerId leads, then the same order as addPartner: name, phone, extraPhones, address,
     * creditLine. creditLine is a String here.
     */
    void modifyPartner(int partnerId, String name, String phone, List extraPhones, String address, String creditLine, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the partnerId.
     */
    void deletePartner(int partnerId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged friend list.
     */
    void getFriends(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes a friendId. searchFriendDetail takes the same int shape but with a raw callback.
     */
    void getFriendDetail(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the friendId.
     */
    void deleteFriend(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Search by a free String key, with no paging argument.
     */
    void searchFriend(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged friend-message list. acceptFriendsMessage, ignoreFriendsMessage and
     * deleteFriendsMessage act on one messageId from it.
     */
    void getFriendsMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * messageId comes first, then the styleno String.
     */
    void saveSuppliesMessage(int messageId, String styleno, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void deleteSuppliesMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void suppliesMessageDetail(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged system-message list.
     */
    void getSystemMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void deleteSystemMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged remind-message list.
     */
    void getRemindsMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same shape as deleteRemindsMessage. Only the name decides whether the message is ignored or
     * deleted.
     */
    void ignoreRemindsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void deleteRemindsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void getAllMessage(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void getAllUnreadMessage(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Six ints in a row. isJianran, objectId, objectType, filterOrder, processUnitId and page are
     * distinguished only by position.
     */
    void queryPatterns(int isJianran, int objectId, int objectType, int filterOrder, int processUnitId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Two ints in the order patternId, processUnitId. patternWanjie takes the same pair in the
     * same order.
     */
    void getPatternDetail(int patternId, int processUnitId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sizes and sizeOptions are typed as TemplateSizeBean.SizeOptionsBean here. modifyPattern
     * takes them as JSONObject, so the same list objects cannot be passed to both.
     * assComputerEmbroidery to assOther, zhipianNote to shipmentNote and safeStock/minSafeStock
     * are matched purely by position.
     */
    void addPattern(int selfP, String factoryName, int manufacturerId, List<String> pics, String styleno, String description, String needleT, int isJianran,
                    String ranseWoolT, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateSizeBean.SizeOptionsBean> sizeOptions,
                    List<JSONObject> colors, List<JSONObject> woolColors, int sWeight, String preLoss,
                    List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou, List<String> assPinsuozhi, List<String> assDapaozhu,
                    List<String> assChelalian, List<String> assChezhangzai, List<String> assHandwork, List<String> assOther, List<JSONObject> processSheets,
                    String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock,
                    CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Apart from the leading patternId, the parameters follow addPattern slot for slot. sWeight is
     * an int while preLoss is a String, and safeStock and minSafeStock are adjacent ints whose
     * swap compiles.
     */
    void modifyPattern(int patternId, int selfP, String factoryName, int manufacturerId, List<String> pics, String styleno, String description, String needleT, int isJianran,
                       String ranseWoolT, List<JSONObject> sizes, List<JSONObject> sizeOptions,
                       List<JSONObject> colors, List<JSONObject> woolColors, int sWeight, String preLoss,
                       List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou, List<String> assPinsuozhi, List<String> assDapaozhu,
                       List<String> assChelalian, List<String> assChezhangzai, List<String> assHandwork, List<String> assOther, List<JSONObject> processSheets,
                       String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock,
                       CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Six Strings in a row, money included. The order is type, money, paymentMethod, purpose,
     * remarks, contact.
     */
    void printerDepositPay(String type, String money, String paymentMethod, String purpose, String remarks, String contact,
                           CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no CallBackProxy and is not bound to T. Progress and outcome can only reach the caller
     * through the two callbacks that sit on either side of the file list.
     */
    void uploadImages(UIProgressResponseCallBack progressCallBack, List<File> files, ProgressDialogCallBack dialogCallBack);

    /**
     * Takes the source patternId and a styleno String for the copy.
     */
    void copyPatterns(int patternId, String styleno, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void stsUploadConfig(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This takes a raw CallBackProxy, so any result type compiles and the compiler does not check
     * it against T. The two dates are Strings; the ids are ints.
     */
    void composeQuery(int shoufaType, String startDate, String endDate, int processUnitId, int objectId, int objectType, int patternId, CallBackProxy callBackProxy);

    /**
     * Four ints in the order patternId, type, processUnitId, page.
     */
    void dalmetoStocks(int patternId, int type, int processUnitId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * fantang is an int between processUnitId and date. totalPrice and note are adjacent Strings,
     * so swapping them compiles.
     */
    void sendTangyi(int processUnitId, int fantang, String date, List<PatternInfosBean> patternInfos, String totalPrice, String note, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history. Each record's recordId feeds getRukuDetail, printRuku and discardRuku.
     */
    void rukuHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes a requestId, while acceptFriendsMessage takes a messageId. Both are single ints, so
     * nothing stops one being passed for the other.
     */
    void acceptFriend(int requestId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void acceptFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * messageId comes first, then adjustedValue. Both are ints, so reversed arguments compile.
     */
    void adjustCreditLine(int messageId, int adjustedValue, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same two-int shape and order as adjustCreditLine.
     */
    void adjustSafeStock(int messageId, int adjustedValue, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * applyFriend takes a friendId and applyFriends a page. Both take a single int, so the right
     * one must be picked by name.
     */
    void applyFriend(int friendId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged list of friend applications.
     */
    void applyFriends(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * backFengpan, backOutgoing, backRanse and backZhipian share this exact signature with a raw
     * patternInfos List.
     */
    void backFengpan(int processUnitId, String date, List patternInfos, String note, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * backZhipianDetail and the other per-record detail calls share this one-int shape.
     */
    void backFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of backFengpan records.
     */
    void backFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as backFengpan.
     */
    void backOutgoing(int processUnitId, String date, List patternInfos, String note, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void backOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of backOutgoing records.
     */
    void backOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as backFengpan.
     */
    void backRanse(int processUnitId, String date, List patternInfos, String note, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void backRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of backRanse records.
     */
    void backRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history whose records are read with getBackWoolDetail and discarded with
     * discardBackWool.
     */
    void backWoolHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as backFengpan.
     */
    void backZhipian(int processUnitId, String date, List patternInfos, String note, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * getBackZhipianDetail has the identical signature, so the two differ only by name.
     */
    void backZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of backZhipian records.
     */
    void backZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The argument is a shareId, not a patternId, even though both are ints.
     */
    void cancelSharedPattern(int shareId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history. Its recordIds feed getChukuDetail, printChuku and discardChuku.
     */
    void chukuHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback, the same shape as getPaymentPlan.
     */
    void currentPayPlan(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void deleteFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the patternId.
     */
    void deletePattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Keyed by patternId rather than a record id, matching getRanseWoolOptions.
     */
    void deleteRanseWoolOptions(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This and each discard call below take a single recordId int. Ids are not typed by record
     * kind, so the compiler accepts a recordId from any history.
     */
    void discardBackFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardBackOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardBackRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardBackWool(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardChuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardReceiveFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardReceiveOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardReceiveRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardReceiveZhipian(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardRuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendCishan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendFengpan(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendOutgoing(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendTangyi(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendTuihuo(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void discardSendZhipian(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Three Strings in the order url, destDir, fileName. Progress goes through
     * DownloadProgressCallBack, so this call is not bound to T.
     */
    void downloadFile(String url, String destDir, String fileName, DownloadProgressCallBack downloadCallBack);

    /**
     * The callback is raw, so its result type is not checked against T.
     */
    void getBackWoolDetail(int recordId, CallBackProxy callBackProxy);

    /**
     * backZhipianDetail has the same signature, so the two differ only by name.
     */
    void getBackZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getChukuDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The callback is raw. This pairs with modifyOutgoingHistory, which is also raw.
     */
    void getModifyOutgoingDetail(int recordId, CallBackProxy callBackProxy);

    /**
     * Paged pattern list.
     */
    void getPatterns(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * page comes first, then ranseType. Both are ints, so swapping them compiles.
     */
    void getPatterns4Ranse(int page, int ranseType, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback, the same shape as currentPayPlan.
     */
    void getPaymentPlan(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Dates travel as Strings. getUnSettlementClient, getUnSettlementRuku and
     * getUnSettlementSalaries use the same order: two ints, startDate, endDate, page.
     */
    void getPreSettlementWools(int processUnitId, int patternId, String startDate, String endDate, int page,
                               CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments. modifyPrintSetting writes the fifteen ints that this call reads.
     */
    void getPrintSetting(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments. printerDepositPay is the matching write call.
     */
    void getPrinterDeposit(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Keyed by patternId, like deleteRanseWoolOptions.
     */
    void getRanseWoolOptions(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getReceiveFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getReceiveOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getReceiveRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getReceiveZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The callback is raw, matching reverseRanseHistory.
     */
    void getReverseRanseDetail(int recordId, CallBackProxy callBackProxy);

    /**
     * reworkZhipianDetail has the identical signature, so the two differ only by name.
     */
    void getReworkZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getRukuDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendCishanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendFengpanDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendOutgoingDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendRanseDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendTangyiDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void getSendZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * A String keyword comes first, then the page int. The other getSettlement list calls share
     * this order.
     */
    void getSettlementClients(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes a settlementId, not a recordId.
     */
    void getSettlementClientsDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the settlementId.
     */
    void getSettlementRukuDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * keyword comes first, then page, the same order as getSettlementClients.
     */
    void getSettlementRukus(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * keyword comes first, then page.
     */
    void getSettlementSalaries(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the settlementId.
     */
    void getSettlementSalariesDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * keyword comes first, then page.
     */
    void getSettlementWools(String keyword, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the settlementId.
     */
    void getSettlementWoolsDetail(int settlementId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged list of shared patterns.
     */
    void getSharedPattern(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged supplies-message list.
     */
    void getSuppliesMessage(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes no arguments besides the callback.
     */
    void getSystemSizeOptions(CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The leading pair is clientId, clientType, followed by the date Strings and page.
     */
    void getUnSettlementClient(int clientId, int clientType, String startDate, String endDate, int page,
                               CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same order and types as getUnSettlementClient.
     */
    void getUnSettlementRuku(int clientId, int clientType, String startDate, String endDate, int page,
                             CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The leading pair is processUnitId, processUnitType, followed by startDate, endDate and page.
     */
    void getUnSettlementSalaries(int processUnitId, int processUnitType, String startDate, String endDate, int page,
                                 CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * page comes first, then status. Both are ints, so swapping them compiles.
     */
    void getWeihuo(int page, int status, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This overloads getWorkingUnits(int type, ...), which asks for one page of 2000 rows.
     * Dropping the page argument silently selects the other overload.
     */
    void getWorkingUnits(int type, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only a type int and no page, like the one-int getWorkingUnits.
     */
    void getWorkingUnits4SendZhipian(int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * colorInfos is a raw List. reproduceWeihuo has the identical signature.
     */
    void handleWeihuo(int patternId, List colorInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the messageId.
     */
    void ignoreFriendsMessage(int messageId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the patternId.
     */
    void jiecunPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * date, note, patternDesc, patternStyleno, patternPicMain, colorName, srcSizeName and
     * destSizeName are Strings spread between ints. Only position tells them apart.
     */
    void modifyOutgoing(String date, String note, int patternId, String patternDesc, String patternStyleno, String patternPicMain, int totalAmount,
                        int colorId, String colorName, int srcSizeId, String srcSizeName, int destSizeId, String destSizeName,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The callback is raw, so the result type is not checked against T.
     */
    void modifyOutgoingHistory(int page, CallBackProxy callBackProxy);

    /**
     * There is no manufacturerId, unlike modifyPattern, and every list is raw. The element types
     * are therefore unchecked, and the callback result type is not bound to T.
     */
    void modifyPatternNoManufacturer(int patternId, int selfP, String factoryName, List pics, String styleno, String description, String needleT,
                                     int isJianran, String ranseWoolT, List sizes, List sizeOptions, List colors,
                                     List woolColors, int sWeight, String preLoss, List assComputerEmbroidery, List assDigitalPrinting, List assDakou,
                                     List assPinsuozhi, List assDapaozhu, List assChelalian, List assChezhangzai, List assHandwork, List assOther, List processSheets,
                                     String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock,
                                     CallBackProxy callBackProxy);

    /**
     * The fifteen print options are plain ints matched only by position, printQrcode through
     * receivingOrderPrintSelfContact.
     */
    void modifyPrintSetting(int printQrcode, int shipmentPrintSelfName, int shipmentPrintSelfAddress,
                            int shipmentPrintSelfContact, int shipmentPrintNote, int shipmentPrintPrice,
                            int shipmentPrintQrcode, int shipmentPrintOweCharge, int sendOrderPrintSelfName,
                            int sendOrderPrintSelfAddress, int sendOrderPrintSelfContact, int receivingOrderPrintPrice,
                            int receivingOrderPrintSelfName, int receivingOrderPrintSelfAddress,
                            int receivingOrderPrintSelfContact, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * patternId comes first, then page.
     */
    void patternOperationsRecord(int patternId, int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Three ints in the order patternId, page, rangeType.
     */
    void patternSellsClient(int patternId, int page, int rangeType, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Four ints with no page. rangeType comes last, as in patternSellsClient.
     */
    void patternSellsColor(int patternId, int objectId, int objectType, int rangeType, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same two-int shape and order as getPatternDetail.
     */
    void patternWanjie(int patternId, int processUnitId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * planId is a String and count an int. paymentMethod, money and remarks are consecutive
     * Strings, so their order is unchecked.
     */
    void payment(String planId, int count, String paymentMethod, String money, String remarks,
                 CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void printChuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void printRanse(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void printRuku(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void printSalaries(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void printWool(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * qrtype is an int, and any further values travel inside the JSONObject.
     */
    void qrcodeContent(int qrtype, JSONObject extraParams, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * yanzhi comes before date here. receiveOutgoing and receiveRanse take no yanzhi. totalPrice
     * and note are adjacent Strings, so swapping them still compiles.
     */
    void receiveFengpan(int processUnitId, String yanzhi, String date, List<PatternInfosBean> patternInfos, String totalPrice, String note,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of receiveFengpan records.
     */
    void receiveFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Unlike receiveFengpan, there is no yanzhi parameter.
     */
    void receiveOutgoing(int processUnitId, String date, List<PatternInfosBean> patternInfos, String totalPrice, String note,
                         CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of receiveOutgoing records.
     */
    void receiveOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as receiveOutgoing, with no yanzhi parameter.
     */
    void receiveRanse(int processUnitId, String date, List<PatternInfosBean> patternInfos, String totalPrice, String note,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of receiveRanse records.
     */
    void receiveRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This has the same order as receiveFengpan, but patternInfos is a raw List rather than
     * List<PatternInfosBean>.
     */
    void receiveZhipian(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note,
                        CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of receiveZhipian records.
     */
    void receiveZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as handleWeihuo, so only the name selects the action.
     */
    void reproduceWeihuo(int patternId, List colorInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * An int finishedProduct stands where the receive calls take a String totalPrice, and there is
     * no yanzhi parameter.
     */
    void reverseRanse(int processUnitId, String date, List<PatternInfosBean> patternInfos, int finishedProduct, String note,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The callback is raw, matching getReverseRanseDetail.
     */
    void reverseRanseHistory(int page, CallBackProxy callBackProxy);

    /**
     * getReworkZhipianDetail has the identical signature.
     */
    void reworkZhipianDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * A String url comes first, then the chukuId int.
     */
    void scanRuku(String url, int chukuId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * The callback is raw. getFriendDetail takes the same int with a typed callback.
     */
    void searchFriendDetail(int friendId, CallBackProxy callBackProxy);

    /**
     * Takes a String path where searchFriendDetail takes an int. The callback is raw.
     */
    void searchFriendDetailByPath(String path, CallBackProxy callBackProxy);

    /**
     * Search by a String key, with no paging argument.
     */
    void searchPatterns(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same shape as searchPatterns, with a String key only.
     */
    void searchTextile(String key, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * note, patternDesc, patternStyleno and patternPicMain are Strings, while patternId is an int.
     * woolInfos is a raw List.
     */
    void sendBackWool(int processUnitId, String date, String note, int patternId, String patternDesc, String patternStyleno, String patternPicMain, List woolInfos,
                      CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sendChuku and sendRuku share one shape, except that the fifth value is clientNumber here and
     * note in sendRuku.
     */
    void sendChuku(int objectId, int objectType, String objectName, String date, String clientNumber, int isPaynow, String totalPrice,
                   List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * processUnitName, procedureName, procedureNote, reason and yanzhi are five consecutive
     * Strings, so their order is not checked by the compiler.
     */
    void sendCishan(String processUnitName, String procedureName, String procedureNote, String reason, String yanzhi, int patternId, String patternDesc,
                    String patternStyleno, String patternPicMain, int totalAmount, List colorInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendCishan records.
     */
    void sendCishanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * sendFengpan, sendOutgoing, sendRanse and sendZhipian take only processUnitId, date and
     * patternInfos, with no note.
     */
    void sendFengpan(int processUnitId, String date, List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendFengpan records.
     */
    void sendFengpanHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as sendFengpan.
     */
    void sendOutgoing(int processUnitId, String date, List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendOutgoing records.
     */
    void sendOutgoingHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Three ints in the order patternId, friendId, sendMode. None of them is checked for order.
     */
    void sendPattern(int patternId, int friendId, int sendMode, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as sendFengpan.
     */
    void sendRanse(int processUnitId, String date, List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendRanse records.
     */
    void sendRanseHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * isPaynow is an int between note and the String totalPrice. patternInfos is typed
     * List<PatternInfosBean>, unlike the raw list in sendTuihuo.
     */
    void sendRuku(int objectId, int objectType, String objectName, String date, String note, int isPaynow, String totalPrice,
                  List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendTangyi records.
     */
    void sendTangyiHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * type comes first here, before the same object, date, note and payment values that sendRuku
     * takes.
     */
    void sendTuihuo(int type, int objectId, int objectType, String objectName, String date, String note, int isPaynow, String totalPrice,
                    List patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * page comes before type here, while sendTuihuo puts type first.
     */
    void sendTuihuoHistory(int page, int type, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same signature as sendFengpan.
     */
    void sendZhipian(int processUnitId, String date, List<PatternInfosBean> patternInfos, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of sendZhipian records.
     */
    void sendZhipianHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * totalPrice precedes tuihuoIds here. settlementRuku and settlementSalaries put their second
     * id list before totalPrice.
     */
    void settlementClients(int objectId, String objectName, int objectType, String startDate, String endDate, List invoiceIds,
                           String totalPrice, List tuihuoIds, int totalAmount, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * invoiceIds and tuihuoIds are adjacent raw Lists, so swapping them compiles and their element
     * types are unchecked.
     */
    void settlementRuku(int objectId, String objectName, int objectType, String startDate, String endDate, List invoiceIds, List tuihuoIds,
                        String totalPrice, int totalAmount, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same layout as settlementRuku, with processUnitId, processUnitName and processUnitType
     * leading and zhipianreworkIds as the second list.
     */
    void settlementSalaries(int processUnitId, String processUnitName, int processUnitType, String startDate, String endDate, List invoiceIds,
                            List zhipianreworkIds, String totalPrice, int totalAmount, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * patternId precedes startDate here, and woolRates comes last before the callback. This is
     * unlike the other settlement calls, where a name comes second.
     */
    void settlementWools(int processUnitId, int patternId, String startDate, String endDate, String sendWeight, String receiveWeight, String recycleWeight,
                         String oweWeight, int lossRate, List woolRates, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the patternId. untopPattern has the same shape.
     */
    void topPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Takes only the recordId.
     */
    void tuihuoDetail(int recordId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Same shape as topPattern, so only the name decides the action.
     */
    void untopPattern(int patternId, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * This has the same parameter order as receiveFengpan and receiveZhipian, with a raw
     * patternInfos List.
     */
    void zhipianRework(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note,
                       CallBackProxy<? extends BaseResult<T>, T> callBackProxy);

    /**
     * Paged history of zhipianRework records.
     */
    void zhipianReworkHistory(int page, CallBackProxy<? extends BaseResult<T>, T> callBackProxy);
}
