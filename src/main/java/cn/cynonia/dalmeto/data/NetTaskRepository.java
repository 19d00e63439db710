/*
 * Maps each remote operation of the app onto one HTTP request built through NetTask's static
 * builders (get, post, put, delete, downLoad), and implements NetTaskDataSource this way. A single
 * shared instance comes from getInstance and is dropped by destoryInstance. Most methods follow
 * the same path: build a URL from fixed segments plus ids joined as decimal text, add paging or
 * filter parameters, optionally wrap the arguments in an Api*Bean body with upObject, then pass
 * the caller's callback to execute. Results reach the caller only through that callback, because
 * every method returns void. Optional filters use -1 to mean "leave this parameter out".
 */
package cn.cynonia.dalmeto.data;

import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.DownloadProgressCallBack;
import cc.dradebex.foundation.net.callback.ProgressDialogCallBack;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.net.request.GetRequest;
import cc.dradebex.foundation.net.request.PostRequest;
import cc.dradebex.foundation.net.request.PutRequest;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.data.bean.ApiAddPartnersBean;
import cn.cynonia.dalmeto.data.bean.ApiAddPositionBean;
import cn.cynonia.dalmeto.data.bean.ApiAddSubAccountsBean;
import cn.cynonia.dalmeto.data.bean.ApiAddTemplateBean;
import cn.cynonia.dalmeto.data.bean.ApiAddTemplateNoManufacturerBean;
import cn.cynonia.dalmeto.data.bean.ApiAddWorkingUnitBean;
import cn.cynonia.dalmeto.data.bean.ApiAdjustCreditLine;
import cn.cynonia.dalmeto.data.bean.ApiAdjustStock;
import cn.cynonia.dalmeto.data.bean.ApiChangePasswordBean;
import cn.cynonia.dalmeto.data.bean.ApiChukuBean;
import cn.cynonia.dalmeto.data.bean.ApiClientBean;
import cn.cynonia.dalmeto.data.bean.ApiClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.ApiCopyPatternsBean;
import cn.cynonia.dalmeto.data.bean.ApiEnterpriseProfileBean;
import cn.cynonia.dalmeto.data.bean.ApiFengpanBackBean;
import cn.cynonia.dalmeto.data.bean.ApiModifyWorkingUnitBean;
import cn.cynonia.dalmeto.data.bean.ApiOutgoingBackBean;
import cn.cynonia.dalmeto.data.bean.ApiOutgoingModifyBean;
import cn.cynonia.dalmeto.data.bean.ApiPatternWanjieBean;
import cn.cynonia.dalmeto.data.bean.ApiPaymentPlan;
import cn.cynonia.dalmeto.data.bean.ApiPrintSettingBean;
import cn.cynonia.dalmeto.data.bean.ApiPrinterDepositBean;
import cn.cynonia.dalmeto.data.bean.ApiQrcodeContentBean;
import cn.cynonia.dalmeto.data.bean.ApiRanseBackBean;
import cn.cynonia.dalmeto.data.bean.ApiReceiveUnitBean;
import cn.cynonia.dalmeto.data.bean.ApiReverseRanseBean;
import cn.cynonia.dalmeto.data.bean.ApiRukuBean;
import cn.cynonia.dalmeto.data.bean.ApiRukuSettlementBean;
import cn.cynonia.dalmeto.data.bean.ApiSalariesSettlementBean;
import cn.cynonia.dalmeto.data.bean.ApiSaveSupplyMessageBean;
import cn.cynonia.dalmeto.data.bean.ApiScanChukuBean;
import cn.cynonia.dalmeto.data.bean.ApiSendBackWoolBean;
import cn.cynonia.dalmeto.data.bean.ApiSendCishanBean;
import cn.cynonia.dalmeto.data.bean.ApiSendPattern;
import cn.cynonia.dalmeto.data.bean.ApiSendTuihuoBean;
import cn.cynonia.dalmeto.data.bean.ApiSendUnitBean;
import cn.cynonia.dalmeto.data.bean.ApiUserProfileBean;
import cn.cynonia.dalmeto.data.bean.ApiWeihuoBean;
import cn.cynonia.dalmeto.data.bean.ApiWoolsSettlementBean;
import cn.cynonia.dalmeto.data.bean.ApiZhipianBackBean;
import cn.cynonia.dalmeto.global.Constants;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Methods build a fresh request object on each call and keep nothing between calls. Only the
 * static INSTANCE reference is shared, so two callers can fire requests at the same time without
 * affecting each other through this object. The class does not interpret responses. Parsing and
 * error handling happen in whatever CallBackProxy the caller supplies.
 */
public class NetTaskRepository implements NetTaskDataSource {
    /**
     * Filled lazily by getInstance and set back to null by destoryInstance. Being static, it is
     * shared by the whole process rather than owned by a screen or component.
     */
    private static NetTaskRepository INSTANCE;
    private NetTaskDataSource taskDataSource;
    private String USER_AGENT;


    /**
     * Private, so code outside this class can get an instance only through getInstance.
     */
    private NetTaskRepository() {
    }

    /**
     * Returns the stored instance when there is one. Otherwise it creates one, stores it in
     * INSTANCE and returns that same object, so later calls get it too. After destoryInstance the
     * next call builds a new object. Because the class holds no per-call data, the new object
     * behaves the same as the old one.
     */
    public static NetTaskRepository getInstance() {
        if (INSTANCE != null)
            return INSTANCE;
        else {
            INSTANCE = new NetTaskRepository();
            return INSTANCE;
        }
    }

    /**
     * Only clears the static field. Any caller still holding the old reference can keep using it.
     * The next getInstance call creates a replacement.
     */
    public static void destoryInstance() {
        INSTANCE = null;
    }

    /**
     * Sends the page number as decimal text next to the shared page size, so page 2 goes out as
     * page=2 with page_size taken from Constants.PAGE_SIZE. searchTextile uses the same path with
     * a keyword instead of paging.
     */
    @Override
    public void dalmetoPatterns(int page, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void searchTextile(String keyword, CallBackProxy proxy) {
        // This hits the same path as dalmetoPatterns but sends only the keyword, with no page or
        // page_size.
        NetTask.get("/api/dalmeto/patterns")
                .params("q", keyword)
                .execute(proxy);
    }

    /**
     * The pattern id goes only into the path: patternId 15 gives
     * /api/dalmeto/patterns/15/produce_stats. No parameters and no body are added.
     */
    @Override
    public void dalmetoProduceStats(int patternId, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + patternId + "/produce_stats").execute(proxy);
    }

    /**
     * type is sent unchanged as a parameter next to the usual page and page_size, so the caller
     * decides which kind of process unit the statistics cover.
     */
    @Override
    public void dalmetoProcessUnitStats(int patternId, int type, int page, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + patternId + "/process_unit_stats")
                .params("type", "" + type)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    /**
     * processUnitId -1 means "no unit filter". The else branch builds the same request without
     * process_unit_id. With processUnitId 8 the request carries process_unit_id=8. With -1 the
     * parameter is left out rather than sent as "-1". The two branches must be kept in step when
     * parameters are added.
     */
    @Override
    public void dalmetoStocks(int patternId, int type, int processUnitId, int page, CallBackProxy proxy) {
        if (processUnitId != -1) {
            NetTask.get("/api/dalmeto/patterns/" + patternId + "/stocks")
                    .params("type", "" + type)
                    .params("process_unit_id", "" + processUnitId)
                    .params("page", "" + page)
                    .params("page_size", "" + Constants.PAGE_SIZE)
                    .execute(proxy);
        } else {
            NetTask.get("/api/dalmeto/patterns/" + patternId + "/stocks")
                    .params("type", "" + type)
                    .params("page", "" + page)
                    .params("page_size", "" + Constants.PAGE_SIZE)
                    .execute(proxy);
        }
    }

    @Override
    public void patternSellsClient(int patternId, int page, int rangeType, CallBackProxy proxy) {
        // A rangeType of 0 is still sent, but as an empty value ("range_type="), not left out.
        // Any other value goes as its decimal text, so 3 becomes "3".
        NetTask.get("/api/dalmeto/patterns/" + patternId + "/sell_client_stats")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .params("range_type", rangeType == 0 ? "" : "" + rangeType)
                .execute(proxy);
    }

    /**
     * Unlike patternSellsClient, this request has no paging parameters. object_id and object_type
     * are always sent as given, and range_type follows the same 0-becomes-empty rule as
     * patternSellsClient.
     */
    @Override
    public void patternSellsColor(int patternId, int objectId, int objectType, int rangeType, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + patternId + "/sells")
                .params("object_id", "" + objectId)
                .params("object_type", "" + objectType)
                .params("range_type", rangeType == 0 ? "" : "" + rangeType)
                .execute(proxy);

    }

    /**
     * Posts to a fixed path, with no id in the URL. The server can tell which pattern and which
     * unit only from the two ids inside ApiPatternWanjieBean.
     */
    @Override
    public void patternWanjie(int patternId, int processUnitId, CallBackProxy proxy) {
        ApiPatternWanjieBean wanjieBean = new ApiPatternWanjieBean(patternId, processUnitId);
        // The pattern id travels in the body together with processUnitId, not in the path.
        NetTask.post("/api/dalmeto/wanjie_zhiji").upObject(wanjieBean).execute(proxy);
    }

    /**
     * A paged list of one pattern's operation records. The pattern id is in the path, and page
     * plus page_size go as parameters.
     */
    @Override
    public void patternOperationsRecord(int patternId, int page, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + patternId + "/operations")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    /**
     * No body is sent. The pattern id in the path is the only input the server gets.
     */
    @Override
    public void jiecunPattern(int patternId, CallBackProxy proxy) {
        // This jiecun action lives under /api/patterns, not /api/dalmeto like the queries above it.
        NetTask.post("/api/patterns/" + patternId + "/jiecun").execute(proxy);
    }

    @Override
    public void sendChuku(int objectId, int objectType, String objectName, String
            date, String clientNumber, int isPaynow, String totalPrice, List patternInfos, CallBackProxy proxy) {
        // The argument order matches the ApiChukuBean constructor. date and clientNumber are both
        // Strings, so keep them in this order.
        ApiChukuBean chuku = new ApiChukuBean(objectId, objectType, objectName, date,
                clientNumber, isPaynow, totalPrice, patternInfos);
        // patternInfos is a raw List that this method hands to the bean without looking at it. The
        // shape of its elements is settled between the caller and ApiChukuBean.
        NetTask.post("/api/chukus")
                .upObject(chuku)
                .execute(proxy);
    }

    /**
     * Paged list of chuku records. page_size always comes from Constants.PAGE_SIZE, so callers
     * choose only the page number.
     */
    @Override
    public void chukuHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/chukus")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    /**
     * Cancelling is a POST with no body to the record's /cancel sub-path. With chukuId 42 the path
     * is /api/chukus/42/cancel. The ruku, fazhipian, shouzhipian, huimao, fafengpan, shoufengpan,
     * farans, shouranses, fahouzheng, shouhouzheng, tangyi and tuihuo discard methods below use
     * the same pattern.
     */
    @Override
    public void discardChuku(int chukuId, CallBackProxy proxy) {
        NetTask.post("/api/chukus/" + chukuId + "/cancel").execute(proxy);
    }

    /**
     * Fetches one chuku record by id appended to the collection path, with no extra parameters.
     */
    @Override
    public void getChukuDetail(int id, CallBackProxy proxy) {
        NetTask.get("/api/chukus/" + id).execute(proxy);
    }

    @Override
    public void sendRuku(int objectId, int objectType, String objectName, String
            date, String note, int isPaynow, String totalPrice, List
                                 patternInfos, CallBackProxy proxy) {
        // The argument order matches the ApiRukuBean constructor. date and note are both
        // Strings.
        ApiRukuBean beanRuku = new ApiRukuBean(objectId, objectType, objectName, date,
                note, isPaynow, totalPrice, patternInfos);
        // Same request shape as sendChuku, but posted to /api/rukus with an ApiRukuBean. The fifth
        // value here is a note, while sendChuku takes a clientNumber in that slot.
        NetTask.post("/api/rukus")
                .upObject(beanRuku)
                .execute(proxy);
    }

    @Override
    public void rukuHistory(int page, CallBackProxy proxy) {
        // Paged list of ruku records, built the same way as chukuHistory.
        NetTask.get("/api/rukus")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardRuku(int rukuId, CallBackProxy proxy) {
        // With rukuId 5 the path is /api/rukus/5/cancel. No body is sent.
        NetTask.post("/api/rukus/" + rukuId + "/cancel").execute(proxy);
    }

    @Override
    public void getRukuDetail(int id, CallBackProxy proxy) {
        NetTask.get("/api/rukus/" + id).execute(proxy);
    }

    /**
     * Printing uses its own /api/print/chuku_settlements prefix rather than a sub-path of
     * /api/chukus. The id is appended as given.
     */
    @Override
    public void printChuku(int id, CallBackProxy proxy) {
        NetTask.get("/api/print/chuku_settlements/" + id).execute(proxy);
    }

    @Override
    public void scanRuku(String url, int chukuId, CallBackProxy proxy) {
        // The bean wraps only chukuId. Because url is used unchanged, it has to be a path or
        // address that NetTask accepts as is.
        ApiScanChukuBean beanScanRuku = new ApiScanChukuBean(chukuId);
        // This posts to whatever url the caller supplies and adds no path of its own. The body
        // carries only the chuku id.
        NetTask.post(url).upObject(beanScanRuku).execute(proxy);
    }

    /**
     * sendZhipian, sendFengpan, sendRanse and sendOutgoing all build an ApiSendUnitBean from the
     * same three values. Only the posted path differs, so a change to the send body affects all
     * four flows.
     */
    @Override
    public void sendZhipian(int processUnitId, String date, List
            patternInfos, CallBackProxy proxy) {
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, date, patternInfos);
        NetTask.post("/api/fazhipians")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    /**
     * Paged list of fazhipian records, built the same way as the other history calls.
     */
    @Override
    public void sendZhipianHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fazhipians")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    /**
     * With zhipianId 9 the path is /api/fazhipians/9/cancel, sent as a POST with no body.
     */
    @Override
    public void discardSendZhipian(int zhipianId, CallBackProxy proxy) {
        NetTask.post("/api/fazhipians/" + zhipianId + "/cancel").execute(proxy);
    }

    /**
     * Detail for a sent zhipian record, looked up by its id in the path.
     */
    @Override
    public void getSendZhipianDetail(int zhipianId, CallBackProxy proxy) {
        NetTask.get("/api/fazhipians/" + zhipianId).execute(proxy);
    }

    /**
     * Requests the same /api/zhipian_tuihuos/{id} path as backZhipianDetail. The two methods
     * differ only in name.
     */
    @Override
    public void getBackZhipianDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void receiveZhipian(int processUnitId, String yanzhi, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // The method receives items, totalPrice and then note, but the constructor takes date, note,
        // items and then totalPrice. yanzhi, date, note and totalPrice are all Strings, so keep this
        // order when editing. receiveFengpan and zhipianRework depend on the same order.
        ApiReceiveUnitBean receiveZhipian = new ApiReceiveUnitBean(processUnitId, yanzhi, date,
                note, patternInfos, totalPrice);
        // The bean overload chosen above decides which fields go into the body. Only the path
        // separates this request from receiveFengpan and zhipianRework.
        NetTask.post("/api/shouzhipians")
                .upObject(receiveZhipian)
                .execute(proxy);
    }

    @Override
    public void receiveZhipianHistory(int page, CallBackProxy proxy) {
        // Paged list of shouzhipian records.
        NetTask.get("/api/shouzhipians")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardReceiveZhipian(int zhipianId, CallBackProxy proxy) {
        // Cancels one received-zhipian record by posting to its /cancel sub-path with no body.
        NetTask.post("/api/shouzhipians/" + zhipianId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveZhipianDetail(int zhipianId, CallBackProxy proxy) {
        // Detail for a received-zhipian record by id.
        NetTask.get("/api/shouzhipians/" + zhipianId).execute(proxy);
    }

    @Override
    public void getReworkZhipianDetail(int reworkId, CallBackProxy proxy) {
        // Requests the same /api/zhipian_reworks/{id} path as reworkZhipianDetail. The two are
        // interchangeable.
        NetTask.get("/api/zhipian_reworks/" + reworkId).execute(proxy);
    }

    @Override
    public void sendBackWool(int processUnitId, String date, String note, int patternId,
                             String patternDesc, String patternStyleno, String patternPicMain,
                             List woolInfos, CallBackProxy proxy) {
        // Six values sit between the id and the items, and five of them are Strings. Their order
        // must follow the ApiSendBackWoolBean constructor.
        ApiSendBackWoolBean beanSendBackWool = new ApiSendBackWoolBean(processUnitId, date, note,
                patternId, patternDesc, patternStyleno, patternPicMain, woolInfos);
        // The pattern fields (id, description, style number, main picture) go in the body next to
        // the wool items, so the server gets them from this request rather than looking them up.
        NetTask.post("/api/huimaos")
                .upObject(beanSendBackWool)
                .execute(proxy);
    }

    @Override
    public void discardBackWool(int huimaoId, CallBackProxy proxy) {
        // huimaoId 3 gives /api/huimaos/3/cancel, posted with no body.
        NetTask.post("/api/huimaos/" + huimaoId + "/cancel").execute(proxy);
    }

    @Override
    public void backWoolHistory(int page, CallBackProxy proxy) {
        // Paged list of huimao records.
        NetTask.get("/api/huimaos")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getBackWoolDetail(int huimaoId, CallBackProxy proxy) {
        // Detail for one huimao record by id.
        NetTask.get("/api/huimaos/" + huimaoId).execute(proxy);
    }

    @Override
    public void sendFengpan(int processUnitId, String date, List
            patternInfos, CallBackProxy proxy) {
        // Same ApiSendUnitBean as sendZhipian, posted to /api/fafengpans instead.
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, date, patternInfos);
        NetTask.post("/api/fafengpans")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void sendFengpanHistory(int page, CallBackProxy proxy) {
        // Paged list of fafengpan records.
        NetTask.get("/api/fafengpans")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardSendFengpan(int fengpanId, CallBackProxy proxy) {
        // Cancels a sent fengpan by posting to /api/fafengpans/{id}/cancel with no body.
        NetTask.post("/api/fafengpans/" + fengpanId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendFengpanDetail(int fengpanId, CallBackProxy proxy) {
        NetTask.get("/api/fafengpans/" + fengpanId).execute(proxy);
    }

    @Override
    public void receiveFengpan(int processUnitId, String yanzhi, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // Uses the six-argument overload with a String yanzhi second, the same as receiveZhipian,
        // so date is followed by note, then items, then totalPrice.
        ApiReceiveUnitBean receiveFengpan = new ApiReceiveUnitBean(processUnitId, yanzhi, date,
                note, patternInfos, totalPrice);
        NetTask.post("/api/shoufengpans")
                .upObject(receiveFengpan)
                .execute(proxy);
    }

    @Override
    public void receiveFengpanHistory(int page, CallBackProxy proxy) {
        // Paged list of shoufengpan records.
        NetTask.get("/api/shoufengpans")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getReceiveFengpanDetail(int fengpanId, CallBackProxy proxy) {
        NetTask.get("/api/shoufengpans/" + fengpanId).execute(proxy);
    }

    @Override
    public void discardReceiveFengpan(int fengpanId, CallBackProxy proxy) {
        // Cancels a received fengpan by posting to /api/shoufengpans/{id}/cancel with no body.
        NetTask.post("/api/shoufengpans/" + fengpanId + "/cancel").execute(proxy);
    }

    @Override
    public void sendRanse(int processUnitId, String date, List
            patternInfos, CallBackProxy proxy) {
        // Same ApiSendUnitBean as the other send flows, posted to /api/faranses.
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, date, patternInfos);
        NetTask.post("/api/faranses")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void reverseRanse(int processUnitId, String date, List
            patternInfos, int finishedProduct, String note, CallBackProxy proxy) {
        // Items come before finishedProduct and note here, following the ApiReverseRanseBean
        // constructor.
        ApiReverseRanseBean beanReverseRanse = new ApiReverseRanseBean(processUnitId, date,
                patternInfos, finishedProduct, note);
        // This is posted to /api/fanrans, a collection separate from /api/faranses. Its history
        // and detail methods below use /api/fanrans as well.
        NetTask.post("/api/fanrans")
                .upObject(beanReverseRanse)
                .execute(proxy);
    }

    @Override
    public void reverseRanseHistory(int page, CallBackProxy proxy) {
        // Paged list of fanran records.
        NetTask.get("/api/fanrans")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getReverseRanseDetail(int ranseId, CallBackProxy proxy) {
        // Detail for one fanran record.
        NetTask.get("/api/fanrans/" + ranseId).execute(proxy);
    }

    @Override
    public void sendRanseHistory(int page, CallBackProxy proxy) {
        // Paged list of faranses records. It pairs with sendRanse, not with reverseRanse.
        NetTask.get("/api/faranses")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardSendRanse(int ranseId, CallBackProxy proxy) {
        // Cancels a sent ranse by posting to /api/faranses/{id}/cancel.
        NetTask.post("/api/faranses/" + ranseId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendRanseDetail(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/faranses/" + ranseId).execute(proxy);
    }

    @Override
    public void receiveRanse(int processUnitId, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // This five-argument overload has no yanzhi slot, so a receive-ranse request carries no
        // yanzhi. receiveOutgoing uses the same overload.
        ApiReceiveUnitBean receiveRanse = new ApiReceiveUnitBean(processUnitId, date, note, patternInfos, totalPrice);
        // Posted to /api/shouranses. Together with receiveOutgoing, it is one of the two receive
        // flows here that send no yanzhi.
        NetTask.post("/api/shouranses")
                .upObject(receiveRanse)
                .execute(proxy);
    }

    @Override
    public void receiveRanseHistory(int page, CallBackProxy proxy) {
        // Paged list of shouranses records.
        NetTask.get("/api/shouranses")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardReceiveRanse(int ranseId, CallBackProxy proxy) {
        // Cancels a received ranse by posting to its /cancel sub-path with no body.
        NetTask.post("/api/shouranses/" + ranseId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveRanseDetail(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/shouranses/" + ranseId).execute(proxy);
    }

    @Override
    public void printRanse(int ranseId, CallBackProxy proxy) {
        // Like printChuku, printing uses a separate /api/print/... prefix. Here it is
        // ranse_settlements with the id appended.
        NetTask.get("/api/print/ranse_settlements/" + ranseId).execute(proxy);
    }

    @Override
    public void sendOutgoing(int processUnitId, String date, List
            patternInfos, CallBackProxy proxy) {
        // Same ApiSendUnitBean as the other send flows, posted to /api/fahouzhengs.
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, date, patternInfos);
        NetTask.post("/api/fahouzhengs")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void sendOutgoingHistory(int page, CallBackProxy proxy) {
        // Paged list of fahouzheng records.
        NetTask.get("/api/fahouzhengs")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardSendOutgoing(int outgoingId, CallBackProxy proxy) {
        // Cancels a sent outgoing record via /api/fahouzhengs/{id}/cancel.
        NetTask.post("/api/fahouzhengs/" + outgoingId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendOutgoingDetail(int outgoingId, CallBackProxy proxy) {
        NetTask.get("/api/fahouzhengs/" + outgoingId).execute(proxy);
    }

    @Override
    public void receiveOutgoing(int processUnitId, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // Uses the same five-argument ApiReceiveUnitBean overload as receiveRanse, so no yanzhi is
        // sent, and note comes before the items.
        ApiReceiveUnitBean receiveOutgoing = new ApiReceiveUnitBean(processUnitId, date,
                note, patternInfos, totalPrice);
        NetTask.post("/api/shouhouzhengs")
                .upObject(receiveOutgoing)
                .execute(proxy);
    }

    @Override
    public void receiveOutgoingHistory(int page, CallBackProxy proxy) {
        // Paged list of shouhouzheng records.
        NetTask.get("/api/shouhouzhengs")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void discardReceiveOutgoing(int outgoingId, CallBackProxy proxy) {
        // Cancels a received outgoing record via /api/shouhouzhengs/{id}/cancel.
        NetTask.post("/api/shouhouzhengs/" + outgoingId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveOutgoingDetail(int outgoingId, CallBackProxy proxy) {
        NetTask.get("/api/shouhouzhengs/" + outgoingId).execute(proxy);
    }

    @Override
    public void modifyOutgoing(String date, String note, int patternId, String patternDesc,
                               String patternStyleno, String patternPicMain, int totalAmount, int
                                       colorId, String colorName, int srcSizeId, String
                                       srcSizeName, int destSizeId, String destSizeName, CallBackProxy proxy) {
        // Thirteen values go to the bean by position. Several adjacent ones share a type (the id
        // ints, the name Strings), so keep the constructor order.
        ApiOutgoingModifyBean beanModify = new ApiOutgoingModifyBean(date, note, patternId,
                patternDesc, patternStyleno, patternPicMain, totalAmount, colorId,
                colorName, srcSizeId, srcSizeName, destSizeId, destSizeName);
        // Posted to the /api/gaimas collection. No process unit or record id is added to the path,
        // so every value the server needs must be inside ApiOutgoingModifyBean.
        NetTask.post("/api/gaimas")
                .upObject(beanModify)
                .execute(proxy);
    }

    @Override
    public void modifyOutgoingHistory(int page, CallBackProxy proxy) {
        // Paged list of gaima records.
        NetTask.get("/api/gaimas")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getModifyOutgoingDetail(int gaimaId, CallBackProxy proxy) {
        // Detail for one gaima record by id. No cancel method for gaimas is defined here.
        NetTask.get("/api/gaimas/" + gaimaId).execute(proxy);
    }

    @Override
    public void sendTangyi(int processUnitId, int fantang, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // The six-argument ApiReceiveUnitBean constructors are told apart only by their second
        // parameter. Here an int (fantang) selects the overload that takes date, note, items and
        // then totalPrice last. The receive methods pass a String yanzhi second. Passing a String
        // here, or an int there, would pick the other overload.
        ApiReceiveUnitBean sendTangyi = new ApiReceiveUnitBean(processUnitId, fantang, date, note, patternInfos, totalPrice);
        // Posted to /api/tangyis. Its history, detail and cancel methods use that same collection.
        NetTask.post("/api/tangyis")
                .upObject(sendTangyi)
                .execute(proxy);
    }

    @Override
    public void sendTangyiHistory(int page, CallBackProxy proxy) {
        // Paged list of tangyi records.
        NetTask.get("/api/tangyis")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getSendTangyiDetail(int tangyiId, CallBackProxy proxy) {
        NetTask.get("/api/tangyis/" + tangyiId).execute(proxy);
    }

    @Override
    public void discardSendTangyi(int tangyiId, CallBackProxy proxy) {
        // Cancels a tangyi by posting to /api/tangyis/{id}/cancel with no body.
        NetTask.post("/api/tangyis/" + tangyiId + "/cancel").execute(proxy);
    }

    @Override

    public void getSendCishanDetail(int cishanId, CallBackProxy proxy) {
        // Detail for one cishan record by id.
        NetTask.get("/api/cishans/" + cishanId)
                .execute(proxy);
    }

    @Override
    public void discardSendCishan(int cishanId, CallBackProxy proxy) {
        // Discarding a cishan sends an HTTP DELETE to the record itself rather than posting to a
        // /cancel sub-path as the other discard methods in this class do.
        NetTask.delete("/api/cishans/" + cishanId)
                .execute(proxy);
    }

    @Override
    public void sendCishan(String processUnitName, String procedureName, String procedureNote, String reason,
            String yanzhi, int patternId, String patternDesc, String patternStyleno, String patternPicMain,
            int totalAmount, List colorInfos, CallBackProxy proxy) {
        // The process unit and procedure are passed by name as Strings rather than by id. Together
        // with reason, yanzhi and the pattern texts, this gives nine String values that must keep
        // the constructor's order.
        ApiSendCishanBean cishanBean = new ApiSendCishanBean(processUnitName, procedureName, procedureNote, reason,
                yanzhi, patternId, patternDesc, patternStyleno, patternPicMain, totalAmount, colorInfos);
        NetTask.post("/api/cishans")
                .upObject(cishanBean)
                .execute(proxy);

    }

    @Override
    public void sendCishanHistory(int page, CallBackProxy proxy) {
        // Paged list of cishan records.
        NetTask.get("/api/cishans")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void sendTuihuo(int type, int objectId, int objectType, String objectName, String
            date, String note, int isPaynow, String totalPrice, List
            patternInfos, CallBackProxy proxy) {
        // type comes first and is part of the body. sendTuihuoHistory filters the list by the same
        // type value, so a record is listed under the type it was created with.
        ApiSendTuihuoBean tuihuoBean = new ApiSendTuihuoBean(type, objectId, objectType, objectName,
                date, note, isPaynow, totalPrice, patternInfos);
        NetTask.post("/api/tuihuos")
                .upObject(tuihuoBean)
                .execute(proxy);
    }

    @Override
    public void sendTuihuoHistory(int page, int type, CallBackProxy proxy) {
        // type is always sent, so there is no way to omit it and list all types at once from this
        // method.
        NetTask.get("/api/tuihuos")
                .params("type", "" + type)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void tuihuoDetail(int tuihuoId, CallBackProxy proxy) {
        // Detail for one tuihuo record by id. No type is needed here.
        NetTask.get("/api/tuihuos/" + tuihuoId)
                .execute(proxy);

    }

    @Override
    public void discardSendTuihuo(int tuihuoId, CallBackProxy proxy) {
        // Cancels a tuihuo by posting to /api/tuihuos/{id}/cancel with no body.
        NetTask.post("/api/tuihuos/" + tuihuoId + "/cancel")
                .execute(proxy);
    }

    @Override
    public void getWeihuo(int page, int status, CallBackProxy proxy) {
        // Shares the /api/patterns list path with getPatterns, queryPatterns and
        // getPatterns4Ranse. Only the parameters differ, and here status is added to the usual
        // paging.
        NetTask.get("/api/patterns")
                .params("status", "" + status)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void handleWeihuo(int patternId, List colorInfos, CallBackProxy proxy) {
        // The body holds only the colour items. The pattern is named by the id in the path of the
        // line below.
        ApiWeihuoBean weihuoBean = new ApiWeihuoBean(colorInfos);
        NetTask.post("/api/patterns/" + patternId + "/chuliweihuo")
                .upObject(weihuoBean)
                .execute(proxy);
    }

    @Override
    public void reproduceWeihuo(int patternId, List colorInfos, CallBackProxy proxy) {
        ApiWeihuoBean weihuoBean = new ApiWeihuoBean(colorInfos);
        // Same body as handleWeihuo, but posted to the /reproduce sub-path, so the two actions
        // differ only in the path segment.
        NetTask.post("/api/patterns/" + patternId + "/reproduce")
                .upObject(weihuoBean)
                .execute(proxy);
    }

    @Override
    public void backFengpan(int processUnitId, String date, List
            patternInfos, String note, CallBackProxy proxy) {
        // processUnitId goes in the body, not the path.
        ApiFengpanBackBean beanBackFengpan = new ApiFengpanBackBean(processUnitId, date, patternInfos,
                note);
        // Posted to /api/fengpan_tuihuos. backFengpanHistory and backFengpanDetail read from this
        // same collection.
        NetTask.post("/api/fengpan_tuihuos")
                .upObject(beanBackFengpan)
                .execute(proxy);
    }

    @Override
    public void backFengpanHistory(int page, CallBackProxy proxy) {
        // Paged list of fengpan_tuihuos records.
        NetTask.get("/api/fengpan_tuihuos")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void backFengpanDetail(int tuihuoId, CallBackProxy proxy) {
        // Detail for one fengpan tuihuo by id.
        NetTask.get("/api/fengpan_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void discardBackFengpan(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/fengpan_tuihuos/" + tuihuoId + "/cancel").execute(proxy);

    }

    @Override
    public void backRanse(int processUnitId, String date, List
            patternInfos, String note, CallBackProxy proxy) {
        // processUnitId goes in the body, not the path.
        ApiRanseBackBean beanBackRanse = new ApiRanseBackBean(processUnitId, date, patternInfos, note);
        // Posted to /api/ranse_tuihuos. The history and detail methods below read this collection.
        NetTask.post("/api/ranse_tuihuos")
                .upObject(beanBackRanse)
                .execute(proxy);
    }

    @Override
    public void backRanseHistory(int page, CallBackProxy proxy) {
        // Paged list of ranse_tuihuos records.
        NetTask.get("/api/ranse_tuihuos")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void backRanseDetail(int tuihuoId, CallBackProxy proxy) {
        // Detail for one ranse tuihuo by id.
        NetTask.get("/api/ranse_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void discardBackRanse(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/ranse_tuihuos/" + tuihuoId + "/cancel").execute(proxy);
    }

    @Override
    public void backOutgoing(int processUnitId, String date, List
            patternInfos, String note, CallBackProxy proxy) {
        // processUnitId goes in the body, not the path.
        ApiOutgoingBackBean beanBackOutgoing = new ApiOutgoingBackBean(processUnitId, date,
                patternInfos, note);
        // Posted to /api/houzheng_tuihuos. backOutgoingHistory, backOutgoingDetail and
        // discardBackOutgoing use the same collection.
        NetTask.post("/api/houzheng_tuihuos")
                .upObject(beanBackOutgoing)
                .execute(proxy);
    }

    @Override
    public void backOutgoingHistory(int page, CallBackProxy proxy) {
        // Paged list of houzheng_tuihuos records.
        NetTask.get("/api/houzheng_tuihuos")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void backOutgoingDetail(int tuihuoId, CallBackProxy proxy) {
        // Detail for one houzheng tuihuo by id.
        NetTask.get("/api/houzheng_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void backZhipian(int processUnitId, String date, List
            patternInfos, String note, CallBackProxy proxy) {
        // processUnitId goes in the body, not the path.
        ApiZhipianBackBean beanBackZhipian = new ApiZhipianBackBean(processUnitId, date, patternInfos,
                note);
        // Posted to /api/zhipian_tuihuos, the collection that getBackZhipianDetail and
        // backZhipianDetail both read.
        NetTask.post("/api/zhipian_tuihuos")
                .upObject(beanBackZhipian)
                .execute(proxy);
    }

    @Override
    public void backZhipianHistory(int page, CallBackProxy proxy) {
        // Paged list of zhipian_tuihuos records.
        NetTask.get("/api/zhipian_tuihuos")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void backZhipianDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void discardBackOutgoing(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/houzheng_tuihuos/" + tuihuoId + "/cancel").execute(proxy);
    }

    @Override
    public void zhipianRework(int processUnitId, String yanzhi, String date, List
            patternInfos, String totalPrice, String note, CallBackProxy proxy) {
        // Same overload and argument order as receiveZhipian (String yanzhi second). Only the
        // target path /api/zhipian_reworks differs.
        ApiReceiveUnitBean beanZhipianRework = new ApiReceiveUnitBean(processUnitId, yanzhi, date,
                note, patternInfos, totalPrice);
        NetTask.post("/api/zhipian_reworks")
                .upObject(beanZhipianRework)
                .execute(proxy);
    }

    @Override
    public void zhipianReworkHistory(int page, CallBackProxy proxy) {
        // Paged list of zhipian_reworks records.
        NetTask.get("/api/zhipian_reworks")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void reworkZhipianDetail(int reworkId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_reworks/" + reworkId).execute(proxy);

    }

    @Override
    public void getUserProfile(CallBackProxy proxy) {
        // Takes no parameters. The server decides whose profile to return.
        NetTask.get("/api/user/profile")
                .execute(proxy);
    }

    @Override
    public void modifyUserProfile(String name, String address, String avatar, String contactMan,
                                  String contactPhone, String enterpriseName, CallBackProxy proxy) {
        // Posts to /api/user/profile. modifyEnterpriseProfile posts to the same path with a
        // different bean, so which fields change depends on which method is called.
        ApiUserProfileBean userProfile = new ApiUserProfileBean(name, address, avatar, contactMan, contactPhone,
                enterpriseName);
        NetTask.post("/api/user/profile")
                .upObject(userProfile)
                .execute(proxy);
    }

    @Override
    public void modifyEnterpriseProfile(String contactMan, String contactPhone, String enterpriseName, String address,
                                        CallBackProxy proxy) {
        // A narrower body than modifyUserProfile: only the enterprise contact fields and address
        // are wrapped, with no name or avatar.
        ApiEnterpriseProfileBean enterpriseBean = new ApiEnterpriseProfileBean(contactMan, contactPhone, enterpriseName, address);
        NetTask.post("/api/user/profile")
                .upObject(enterpriseBean)
                .execute(proxy);
    }

    @Override
    public void changePassword(String oldPsw, String newPsw, CallBackProxy proxy) {
        // Both the old and the new password go in the body of a POST to /api/auth/change_password.
        ApiChangePasswordBean passwordBean = new ApiChangePasswordBean(oldPsw, newPsw);
        NetTask.post("/api/auth/change_password")
                .upObject(passwordBean)
                .execute(proxy);
    }

    @Override
    public void getPartners(int page, CallBackProxy proxy) {
        // page -1 leaves out both page and page_size, so getPartners(-1) sends a bare GET, and
        // getPartners(2) sends page=2 with the shared page size. getFriends and getClients follow
        // the same rule.
        GetRequest getRequest = NetTask.get("/api/user/partners");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "" + Constants.PAGE_SIZE);
        }
        getRequest.execute(proxy);
    }

    @Override
    public void modifyPartner(int partnerId, String name, String phone, List
            extraPhones, String address, String creditLine, CallBackProxy proxy) {
        // Same bean as addPartner. PUT to /api/user/partners/{id} replaces the values of an
        // existing partner. creditLine is a String here, while the client methods pass it as an
        // int.
        ApiAddPartnersBean partnersBean = new ApiAddPartnersBean(name, phone, extraPhones, address, creditLine);
        NetTask.put("/api/user/partners/" + partnerId)
                .upObject(partnersBean)
                .execute(proxy);
    }

    @Override
    public void deletePartner(int partnerId, CallBackProxy proxy) {
        // Removes a partner with an HTTP DELETE on its resource path.
        NetTask.delete("/api/user/partners/" + partnerId)
                .execute(proxy);
    }

    @Override
    public void getPartnerDetail(int partnerId, CallBackProxy proxy) {
        // Detail for one partner by id.
        NetTask.get("/api/user/partners/" + partnerId)
                .execute(proxy);
    }

    @Override
    public void addPartner(String name, String phone, List extraPhones, String
            address, String creditLine, CallBackProxy proxy) {
        // POST to the partners collection with the same bean that modifyPartner PUTs to a single
        // partner.
        ApiAddPartnersBean partnersBean = new ApiAddPartnersBean(name, phone, extraPhones, address, creditLine);
        NetTask.post("/api/user/partners")
                .upObject(partnersBean)
                .execute(proxy);
    }

    @Override
    public void getFriends(int page, CallBackProxy proxy) {
        // Same -1 rule as getPartners: page -1 sends no paging parameters at all.
        GetRequest getRequest = NetTask.get("/api/user/friends");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "" + Constants.PAGE_SIZE);
        }
        getRequest.execute(proxy);
    }

    @Override
    public void applyFriend(int targetId, CallBackProxy proxy) {
        // Sends a friend request to the account with targetId. No body goes with it.
        NetTask.post("/api/user/friend_accounts/" + targetId + "/request")
                .execute(proxy);
    }

    @Override
    public void searchFriendDetail(int targetId, CallBackProxy proxy) {
        // Looks up an account under /api/user/friend_accounts, the same path family that
        // applyFriend posts to.
        NetTask.get("/api/user/friend_accounts/" + targetId)
                .execute(proxy);
    }

    @Override
    public void searchFriendDetailByPath(String path, CallBackProxy proxy) {
        // path is used unchanged as the request target, so the caller must supply a complete path.
        // Nothing is added here.
        NetTask.get(path)
                .execute(proxy);
    }

    @Override
    public void searchFriend(String keyword, CallBackProxy proxy) {
        // The keyword goes in a q parameter. No paging is sent.
        NetTask.get("/api/user/friend_search")
                .params("q", keyword)
                .execute(proxy);
    }

    @Override
    public void deleteFriend(int friendId, CallBackProxy proxy) {
        // Removes a friend with an HTTP DELETE on /api/user/friends/{id}.
        NetTask.delete("/api/user/friends/" + friendId)
                .execute(proxy);
    }

    @Override
    public void getFriendDetail(int id, CallBackProxy proxy) {
        // Detail for one friend by id under /api/user/friends.
        NetTask.get("/api/user/friends/" + id)
                .execute(proxy);
    }

    @Override
    public void applyFriends(int page, CallBackProxy proxy) {
        // Lists incoming friend requests page by page. acceptFriend takes an id from this list.
        NetTask.get("/api/user/friend_requests")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void acceptFriend(int requestId, CallBackProxy proxy) {
        // Accepts one request by posting to /api/user/friend_requests/{id}/accept with no body.
        NetTask.post("/api/user/friend_requests/" + requestId + "/accept")
                .execute(proxy);
    }

    @Override
    public void getSubAccounts(int page, CallBackProxy proxy) {
        // Paged list of sub-accounts.
        NetTask.get("/api/user/sub_accounts")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void addSubAccount(String avatar, String username, String password, String name,
                              List positionIds, int isActive, CallBackProxy proxy) {
        // The parameters already arrive in the bean's order (avatar, username, password, name), so
        // they are passed straight through.
        ApiAddSubAccountsBean subAccountsBean = new ApiAddSubAccountsBean(avatar, username, password, name,
                positionIds, isActive);
        NetTask.post("/api/user/sub_accounts")
                .upObject(subAccountsBean)
                .execute(proxy);
    }

    @Override
    public void modifySubAccount(int subAccountId, String avatar, String name, String username, String
            password, List positionIds, int isActive, CallBackProxy proxy) {
        // The method takes avatar, name, username, password, while the constructor wants avatar,
        // username, password, name. All four are Strings, so a mismatch compiles and quietly sends
        // one value under another field. addSubAccount passes its parameters in constructor order
        // already.
        ApiAddSubAccountsBean subAccountsBean = new ApiAddSubAccountsBean(avatar, username, password, name,
                positionIds, isActive);
        NetTask.put("/api/user/sub_accounts/" + subAccountId)
                .upObject(subAccountsBean)
                .execute(proxy);
    }

    @Override
    public void deleteSubAccount(int subAccountId, CallBackProxy proxy) {
        // Removes a sub-account with an HTTP DELETE.
        NetTask.delete("/api/user/sub_accounts/" + subAccountId)
                .execute(proxy);
    }

    @Override
    public void subAccountDetail(int subAccountId, CallBackProxy proxy) {
        // Detail for one sub-account by id.
        NetTask.get("/api/user/sub_accounts/" + subAccountId)
                .execute(proxy);
    }

    @Override
    public void getPermissions(CallBackProxy proxy) {
        // Takes no parameters. The server returns the permission settings for the caller.
        NetTask.get("/api/settings/permission")
                .execute(proxy);
    }

    @Override
    public void getClients(int page, CallBackProxy proxy) {
        // Same -1 rule as getPartners: page -1 omits page and page_size.
        GetRequest getRequest = NetTask.get("/api/user/clients");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "" + Constants.PAGE_SIZE);
        }
        getRequest.execute(proxy);
    }

    @Override
    public void addClient(String name, String phone, List extraPhones, String address, int
            creditLine, CallBackProxy proxy) {
        // creditLine is an int for clients, unlike the String creditLine of the partner methods.
        ApiClientBean beanClient = new ApiClientBean(name, phone, extraPhones, address, creditLine);
        NetTask.post("/api/user/clients")
                .upObject(beanClient)
                .execute(proxy);
    }

    @Override
    public void modifyClient(int clientId, String name, String phone, List extraPhones, String
            address, int creditLine, CallBackProxy proxy) {
        ApiClientBean beanClient = new ApiClientBean(name, phone, extraPhones, address, creditLine);
        // Same bean as addClient, sent with PUT to the client's own path.
        NetTask.put("/api/user/clients/" + clientId)
                .upObject(beanClient)
                .execute(proxy);
    }

    @Override
    public void deleteClient(int clientId, CallBackProxy proxy) {
        // Removes a client with an HTTP DELETE.
        NetTask.delete("/api/user/clients/" + clientId)
                .execute(proxy);
    }

    @Override
    public void getClientDetail(int clientId, CallBackProxy proxy) {
        // Detail for one client by id.
        NetTask.get("/api/user/clients/" + clientId)
                .execute(proxy);
    }

    @Override
    public void addWorkingUnit(String name, String phone, String address, int type, List
            needleT, String yanzhi, int selfP, CallBackProxy proxy) {
        // type is part of the add body. The modify bean built in modifyWorkingUnit has no place
        // for it.
        ApiAddWorkingUnitBean addWorkingUnitBean = new ApiAddWorkingUnitBean(name, phone, address, type,
                needleT, yanzhi, selfP);
        // Both yanzhi (a String) and selfP (an int) go into the body as given.
        NetTask.post("/api/user/process_units")
                .upObject(addWorkingUnitBean)
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits(int type, CallBackProxy proxy) {
        // This overload always asks for page 1 with Constants.MAX_PAGE_SIZE, so it returns one
        // larger first page rather than paging through. Use the three-argument overload below to
        // page.
        NetTask.get("/api/user/process_units")
                .params("type", "" + type)
                .params("page", "1")
                .params("page_size", "" + Constants.MAX_PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits(int type, int page, CallBackProxy proxy) {
        // Paged version: the caller picks the page, and the size is Constants.PAGE_SIZE.
        NetTask.get("/api/user/process_units")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .params("type", "" + type)
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits4SendZhipian(int type, CallBackProxy proxy) {
        // Adds self_p=0 and sends no paging parameters, so the page size is left to the server.
        NetTask.get("/api/user/process_units")
                .params("type", "" + type)
                .params("self_p", "0")
                .execute(proxy);
    }

    @Override
    public void modifyWorkingUnit(int unitId, String name, String phone, String address, List
            needleT, String yanzhi, int selfP, CallBackProxy proxy) {
        // The modify bean has no type slot, so a unit's type is set only when it is added through
        // addWorkingUnit.
        ApiModifyWorkingUnitBean workingUnitBean = new ApiModifyWorkingUnitBean(name, phone, address, needleT,
                yanzhi, selfP);
        // PUT to /api/user/process_units/{id}. The unit is named by the path, not the body.
        NetTask.put("/api/user/process_units/" + unitId)
                .upObject(workingUnitBean)
                .execute(proxy);
    }

    @Override
    public void deleteWorkingUnit(int workingUnitId, CallBackProxy proxy) {
        // Removes a working unit with an HTTP DELETE.
        NetTask.delete("/api/user/process_units/" + workingUnitId)
                .execute(proxy);
    }

    @Override
    public void getPositions(int page, CallBackProxy proxy) {
        // Paged list of positions.
        NetTask.get("/api/user/positions")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void addPosition(String name, List permissions, CallBackProxy proxy) {
        // A position is a name plus a list of permissions. modifyPosition sends the same bean.
        ApiAddPositionBean positionBean = new ApiAddPositionBean(name, permissions);
        NetTask.post("/api/user/positions")
                .upObject(positionBean)
                .execute(proxy);

    }

    @Override
    public void modifyPosition(int positionId, String name, List permissions, CallBackProxy proxy) {
        ApiAddPositionBean positionBean = new ApiAddPositionBean(name, permissions);
        // Same body as addPosition, sent with PUT to the position's own path.
        NetTask.put("/api/user/positions/" + positionId)
                .upObject(positionBean)
                .execute(proxy);
    }

    @Override
    public void deletePosition(int positionId, CallBackProxy proxy) {
        // Removes a position with an HTTP DELETE.
        NetTask.delete("/api/user/positions/" + positionId)
                .execute(proxy);
    }

    @Override
    public void positionDetail(int positionId, CallBackProxy proxy) {
        // Detail for one position by id.
        NetTask.get("/api/user/positions/" + positionId)
                .execute(proxy);
    }

    @Override
    public void printerDepositPay(String printType, String enterprise,
                                  String contact, String telephone, String fax,
                                  String address, CallBackProxy proxy) {

        // All six values are Strings and go to the bean by position, so their order must match the
        // constructor.
        ApiPrinterDepositBean printerDepositBean = new ApiPrinterDepositBean(printType,
                enterprise, contact, telephone, fax, address);
        NetTask.post("/api/user/printer-deposit")
                .upObject(printerDepositBean)
                .execute(proxy);

    }

    @Override
    public void getPrinterDeposit(CallBackProxy proxy) {
        // Reads from the same /api/user/printer-deposit path that printerDepositPay posts to.
        NetTask.get("/api/user/printer-deposit")
                .execute(proxy);
    }

    @Override
    public void modifyPrintSetting(int printQrcode,
                                   int shipmentPrintSelfName,
                                   int shipmentPrintSelfAddress,
                                   int shipmentPrintSelfContact,
                                   int shipmentPrintNote,
                                   int shipmentPrintPrice,
                                   int shipmentPrintQrcode,
                                   int shipmentPrintOweCharge,
                                   int sendOrderPrintSelfName,
                                   int sendOrderPrintSelfAddress,
                                   int sendOrderPrintSelfContact,
                                   int receivingOrderPrintPrice,
                                   int receivingOrderPrintSelfName,
                                   int receivingOrderPrintSelfAddress,
                                   int receivingOrderPrintSelfContact,
                                   CallBackProxy proxy) {
        // Fifteen ints go to the bean by position only. Swapping two of them compiles and is sent
        // as is. The order must follow the constructor, which matches the method's parameter list.
        ApiPrintSettingBean beanPrintSetting = new ApiPrintSettingBean(printQrcode, shipmentPrintSelfName,
                shipmentPrintSelfAddress, shipmentPrintSelfContact, shipmentPrintNote, shipmentPrintPrice,
                shipmentPrintQrcode, shipmentPrintOweCharge, sendOrderPrintSelfName, sendOrderPrintSelfAddress,
                sendOrderPrintSelfContact, receivingOrderPrintPrice, receivingOrderPrintSelfName,
                receivingOrderPrintSelfAddress, receivingOrderPrintSelfContact);
        // Print settings are replaced with PUT. getPrintSetting reads them back from the same
        // path.
        NetTask.put("/api/settings/print")
                .upObject(beanPrintSetting)
                .execute(proxy);
    }

    @Override
    public void getPrintSetting(CallBackProxy proxy) {
        NetTask.get("/api/settings/print")
                .execute(proxy);
    }

    @Override
    public void getPatterns(int page, CallBackProxy proxy) {
        // Plain paged pattern list with no filters.
        NetTask.get("/api/patterns")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void queryPatterns(int isJianran, int objectId, int objectType, int filterOrder, int processUnitId, int page,
                              CallBackProxy proxy) {
        // Each filter is optional: -1 leaves its parameter out entirely rather than sending "-1".
        // For example, isJianran 1 with every other filter at -1 sends only is_jianran=1, page and
        // page_size.
        GetRequest getRequest = NetTask.get("/api/patterns");

        if (isJianran != -1)
            getRequest.params("is_jianran", "" + isJianran);
        if (objectId != -1)
            getRequest.params("object_id", "" + objectId);
        if (objectType != -1)
            getRequest.params("object_type", "" + objectType);
        if (filterOrder != -1)
            getRequest.params("filter_order", "" + filterOrder);
        if (processUnitId != -1)
            getRequest.params("process_unit_id", "" + processUnitId);


        // This query uses Constants.MAX_PAGE_SIZE, while getPatterns and getPatterns4Ranse use
        // Constants.PAGE_SIZE for the same path.
        getRequest.params("page", "" + page)
                .params("page_size", "" + Constants.MAX_PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void searchPatterns(String keyword, CallBackProxy proxy) {
        NetTask.get("/api/patterns?")
                .params("q", keyword)
                .execute(proxy);
    }

    @Override
    public void getPatterns4Ranse(int page, int ranseType, CallBackProxy proxy) {
        // ranseType goes out as is_jianran, the same parameter queryPatterns sends from isJianran.
        NetTask.get("/api/patterns")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .params("is_jianran", "" + ranseType)
                .execute(proxy);
    }

    @Override
    public void addPattern(int selfP, String factoryName, int manufacturerId, List pics,
                           String styleno, String description, String needleT, int isJianran, String ranseWoolT,
                           List sizes, List
                                   sizeOptions, List colors, List
                                   woolColors, int sWeight, String preLoss, List
                                   assComputerEmbroidery, List assDigitalPrinting, List assDakou, List assPinsuozhi, List assDapaozhu, List assChelalian, List assChezhangzai, List assHandwork, List assOther, List processSheets, String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock, CallBackProxy proxy) {
        // The 32 values must reach ApiAddTemplateBean in exactly the constructor's order. Many
        // neighbours share a type: styleno, description and needleT are Strings, and so are
        // zhipianNote, fengpanNote, ranseNote, houzhengNote and shipmentNote. Swapping two of them
        // still compiles and silently sends each value under the other's field. modifyPattern
        // repeats this call, so a change here must be made there too.
        ApiAddTemplateBean addTemplateBean = new ApiAddTemplateBean(selfP, factoryName, manufacturerId, pics, styleno,
                description, needleT, isJianran, ranseWoolT, sizes, sizeOptions, colors, woolColors, sWeight,
                preLoss, assComputerEmbroidery, assDigitalPrinting, assDakou, assPinsuozhi, assDapaozhu,
                assChelalian, assChezhangzai, assHandwork, assOther, processSheets, zhipianNote, fengpanNote,
                ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock);
        // Creates a pattern with POST to /api/patterns. modifyPattern PUTs the same bean to
        // /api/patterns/{id}.
        NetTask.post("/api/patterns")
                .upObject(addTemplateBean)
                .execute(proxy);
    }

    @Override
    public void copyPatterns(int patternId, String styleno, CallBackProxy proxy) {
        // The source pattern is named by the id in the path. Only styleno goes in the body.
        ApiCopyPatternsBean copyPatternsBean = new ApiCopyPatternsBean(styleno);
        // With patternId 4 and styleno "A1" the request is POST /api/patterns/4/copy with only the
        // style number in the body.
        NetTask.post("/api/patterns/" + patternId + "/copy")
                .upObject(copyPatternsBean)
                .execute(proxy);
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId, CallBackProxy proxy) {
        // processUnitId -1 means no unit filter: the parameter is added only for other values, so
        // -1 is never sent as text.
        GetRequest get = NetTask.get("/api/patterns/" + patternId);

        if (processUnitId != -1)
            get.params("process_unit_id", "" + processUnitId);

        get.execute(proxy);
    }

    @Override
    public void deletePattern(int patternId, CallBackProxy proxy) {
        // Removes a pattern with an HTTP DELETE on its path.
        NetTask.delete("/api/patterns/" + patternId)
                .execute(proxy);

    }

    @Override
    public void modifyPattern(int patternId, int selfP, String factoryName, int manufacturerId, List pics,
                              String styleno, String description, String needleT, int isJianran,
                              String ranseWoolT, List sizes,
                              List sizeOptions,
                              List colors,
                              List woolColors, int sWeight,
                              String preLoss,
                              List assComputerEmbroidery,
                              List assDigitalPrinting,
                              List assDakou,
                              List
                                      assPinsuozhi,
                              List assDapaozhu,
                              List assChelalian,
                              List assChezhangzai,
                              List
                                      assHandwork,
                              List
                                      assOther,
                              List processSheets,
                              String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock, CallBackProxy proxy) {
        // Built from exactly the same 32 values as in addPattern. patternId is used only for the
        // URL below, so a new field has to be added in both methods.
        ApiAddTemplateBean addTemplateBean = new ApiAddTemplateBean(selfP, factoryName, manufacturerId, pics, styleno,
                description, needleT, isJianran, ranseWoolT, sizes, sizeOptions, colors, woolColors, sWeight,
                preLoss, assComputerEmbroidery, assDigitalPrinting, assDakou, assPinsuozhi, assDapaozhu,
                assChelalian, assChezhangzai, assHandwork, assOther, processSheets, zhipianNote, fengpanNote,
                ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock);
        // The pattern is named only by patternId in the path. patternId is not put into the
        // body.
        NetTask.put("/api/patterns/" + patternId)
                .upObject(addTemplateBean)
                .execute(proxy);

    }

    @Override
    public void modifyPatternNoManufacturer(int patternId, int selfP, String factoryName,
                                            List pics, String styleno,
                                            String description, String needleT, int isJianran,
                                            String ranseWoolT,
                                            List sizes,
                                            List sizeOptions,
                                            List colors,
                                            List woolColors, int sWeight,
                                            String preLoss,
                                            List assComputerEmbroidery,
                                            List assDigitalPrinting,
                                            List assDakou,
                                            List
                                                    assPinsuozhi,
                                            List assDapaozhu,
                                            List assChelalian,
                                            List assChezhangzai,
                                            List
                                                    assHandwork,
                                            List
                                                    assOther,
                                            List processSheets,
                                            String zhipianNote, String fengpanNote, String ranseNote, String houzhengNote,
                                            String shipmentNote, int safeStock, int minSafeStock, CallBackProxy proxy) {
        // This variant takes no manufacturerId and builds ApiAddTemplateNoManufacturerBean, so
        // manufacturer_id is not part of this body. Every other argument keeps the same order as in
        // modifyPattern, and it uses the same PUT path.
        ApiAddTemplateNoManufacturerBean addTemplateBean = new ApiAddTemplateNoManufacturerBean(selfP, factoryName,
                pics, styleno, description, needleT, isJianran, ranseWoolT, sizes, sizeOptions, colors, woolColors,
                sWeight, preLoss, assComputerEmbroidery, assDigitalPrinting, assDakou, assPinsuozhi, assDapaozhu,
                assChelalian, assChezhangzai, assHandwork, assOther, processSheets, zhipianNote, fengpanNote,
                ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock);
        // Same PUT path as modifyPattern. Only the body type differs.
        NetTask.put("/api/patterns/" + patternId)
                .upObject(addTemplateBean)
                .execute(proxy);
    }

    @Override
    public void topPattern(int patternId, CallBackProxy proxy) {
        // Posts with no body. untopPattern mirrors it with the /untop sub-path.
        NetTask.post("/api/patterns/" + patternId + "/top")
                .execute(proxy);
    }

    @Override
    public void untopPattern(int patternId, CallBackProxy proxy) {
        // Reverses topPattern through the /untop sub-path of the same pattern.
        NetTask.post("/api/patterns/" + patternId + "/untop")
                .execute(proxy);
    }

    @Override
    public void sendPattern(int patternId, int friendId, int sendMode, CallBackProxy proxy) {
        ApiSendPattern sendPattern = new ApiSendPattern(sendMode);
        // The path carries two ids: patternId comes after /patterns/ and friendId after /send/.
        // With patternId 7 and friendId 12 the path is /api/patterns/7/send/12. Only sendMode goes
        // in the body.
        NetTask.post("/api/patterns/" + patternId + "/send/" + friendId)
                .upObject(sendPattern)
                .execute(proxy);
    }

    @Override
    public void getSharedPattern(int page, CallBackProxy proxy) {
        // Lists pattern sends page by page. cancelSharedPattern takes a share id from this list.
        NetTask.get("/api/pattern_sends")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void cancelSharedPattern(int shareId, CallBackProxy proxy) {
        // Withdraws one send by posting to /api/pattern_sends/{id}/recall with no body.
        NetTask.post("/api/pattern_sends/" + shareId + "/recall")
                .execute(proxy);
    }

    @Override
    public void getSystemSizeOptions(CallBackProxy proxy) {
        // Takes no parameters. Returns the size options offered by the server.
        NetTask.get("/api/patterns/system_size_options").execute(proxy);
    }

    @Override
    public void getRanseWoolOptions(int patternId, CallBackProxy proxy) {
        // The pattern id goes only into the path.
        NetTask.get("/api/patterns/" + patternId + "/ranse_wool_options").execute(proxy);
    }

    @Override
    public void uploadImages(UIProgressResponseCallBack progressCallBack, List images, ProgressDialogCallBack dialogCallBack) {
        // Two callbacks are used. progressCallBack is attached to the images file field and
        // reports upload progress, while dialogCallBack receives the final result through execute.
        // The list goes under the single field name images.
        NetTask.post("/api/services/upload_images")

                .addFileParams("images", images, progressCallBack)
                .execute(dialogCallBack);
    }


    @Override
    public void settlementSalaries(int processUnitId, String processUnitName, int processUnitType, String startDate,
                                   String endDate, List invoiceIds, List zhipianreworkIds, String totalPrice,
                                   int totalAmount, CallBackProxy proxy) {
        // The positional order must follow the bean. processUnitName, startDate, endDate and
        // totalPrice are Strings.
        ApiSalariesSettlementBean salariesSettlement = new ApiSalariesSettlementBean(processUnitId, processUnitName,
                processUnitType, startDate, endDate, invoiceIds, zhipianreworkIds, totalPrice, totalAmount);
        // Posted to /api/settlement/salaries. getSettlementSalaries and
        // getSettlementSalariesDetail read from the same collection.
        NetTask.post("/api/settlement/salaries")
                .upObject(salariesSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementSalariesDetail(int settlementId, CallBackProxy proxy) {
        // Detail for one salary settlement by id.
        NetTask.get("/api/settlement/salaries/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementSalaries(String keyword, int page, CallBackProxy proxy) {
        // keyword is always sent as q, even when the caller has no search text.
        NetTask.get("/api/settlement/salaries")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getUnSettlementSalaries(int processUnitId, int processUnitType, String startDate, String
            endDate, int page, CallBackProxy proxy) {
        // The unit id, unit type and paging are always sent. Each date is added only when
        // StringUtil.isNotEmpty accepts it, so an empty startDate adds no start_date.
        // composeQuery, by contrast, always sends its dates.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_invoices")
                .params("process_unit_id", "" + processUnitId)
                .params("process_unit_type", "" + processUnitType)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE);
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printSalaries(int id, CallBackProxy proxy) {
        // Prints a salary settlement under /api/print/salary_settlements/{id}.
        NetTask.get("/api/print/salary_settlements/" + id).execute(proxy);
    }

    @Override
    public void settlementClients(int objectId, String objectName, int objectType, String startDate, String
            endDate, List invoiceIds, String totalPrice, List tuihuoIds, int
                                          totalAmount, CallBackProxy proxy) {
        // Nine values go by position; objectName, startDate, endDate and totalPrice are all
        // Strings.
        ApiClientSettlementBean clientSettlement = new ApiClientSettlementBean(objectId, objectName, objectType,
                startDate, endDate, invoiceIds, totalPrice, tuihuoIds, totalAmount);
        // Posted to /api/settlement/chukus. Here totalPrice comes before tuihuoIds, while
        // settlementRuku passes tuihuoIds before totalPrice, so the two calls must not be copied
        // blindly.
        NetTask.post("/api/settlement/chukus")
                .upObject(clientSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementClientsDetail(int settlementId, CallBackProxy proxy) {
        // Detail for one client settlement by id.
        NetTask.get("/api/settlement/chukus/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementClients(String keyword, int page, CallBackProxy proxy) {
        // keyword is always sent as q next to the paging.
        NetTask.get("/api/settlement/chukus")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getUnSettlementClient(int clientId, int clientType, String startDate, String endDate, int page, CallBackProxy proxy) {
        // clientId is sent as object_id and clientType as object_type. The dates follow the same
        // isNotEmpty rule as getUnSettlementSalaries.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_chukus")
                .params("object_id", "" + clientId)
                .params("object_type", "" + clientType)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE);
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void settlementRuku(int objectId, String objectName, int objectType, String startDate,
                               String endDate, List invoiceIds, List tuihuoIds, String totalPrice,
                               int totalAmount, CallBackProxy proxy) {
        // Same values as settlementClients, but tuihuoIds is placed before totalPrice to match
        // ApiRukuSettlementBean.
        ApiRukuSettlementBean rukuSettlement = new ApiRukuSettlementBean(objectId, objectName,
                objectType, startDate, endDate, invoiceIds, tuihuoIds, totalPrice, totalAmount);
        NetTask.post("/api/settlement/rukus")
                .upObject(rukuSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementRukuDetail(int settlementId, CallBackProxy proxy) {
        // Detail for one ruku settlement by id.
        NetTask.get("/api/settlement/rukus/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementRukus(String keyword, int page, CallBackProxy proxy) {
        // keyword is always sent as q next to the paging.
        NetTask.get("/api/settlement/rukus")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getUnSettlementRuku(int clientId, int clientType, String startDate, String endDate, int page, CallBackProxy proxy) {
        // Same parameter mapping as getUnSettlementClient, but against
        // /api/settlement/no_settlement_rukus.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_rukus")
                .params("object_id", "" + clientId)
                .params("object_type", "" + clientType)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE);
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printRuku(int id, CallBackProxy proxy) {
        // Prints a ruku settlement under /api/print/ruku_settlements/{id}.
        NetTask.get("/api/print/ruku_settlements/" + id).execute(proxy);
    }

    @Override
    public void settlementWools(int processUnitId, int patternId, String startDate, String endDate, String
            sendWeight, String receiveWeight, String recycleWeight, String oweWeight, int
                                        lossRate, List woolRates, CallBackProxy proxy) {

        // The four weights are Strings and sit next to each other after the two date Strings, so
        // six Strings in a row must keep the constructor's order. lossRate is an int.
        ApiWoolsSettlementBean wool = new ApiWoolsSettlementBean(processUnitId, patternId, startDate, endDate,
                sendWeight, receiveWeight, recycleWeight, oweWeight, lossRate, woolRates);
        NetTask.post("/api/settlement/wools")
                .upObject(wool)
                .execute(proxy);
    }

    @Override
    public void getSettlementWoolsDetail(int settlementId, CallBackProxy proxy) {
        // Detail for one wool settlement by id.
        NetTask.get("/api/settlement/wools/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementWools(String keyword, int page, CallBackProxy proxy) {
        // keyword is always sent as q next to the paging.
        NetTask.get("/api/settlement/wools")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void getPreSettlementWools(int processUnitId, int patternId, String startDate, String endDate, int page, CallBackProxy proxy) {
        // The unit and pattern ids plus paging are always sent. Each date is added only when
        // StringUtil.isNotEmpty accepts it.
        GetRequest getRequest = NetTask.get("/api/settlement/pre_wool_info")
                .params("process_unit_id", "" + processUnitId)
                .params("pattern_id", "" + patternId)
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE);
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printWool(int id, CallBackProxy proxy) {
        // Prints a wool settlement under /api/print/wool_settlements/{id}.
        NetTask.get("/api/print/wool_settlements/" + id).execute(proxy);
    }

    @Override
    public void composeQuery(int shoufaType, String startDate, String endDate, int processUnitId,
                             int objectId, int objectType, int patternId, CallBackProxy proxy) {
        // objectId, objectType and processUnitId follow the -1-means-omit rule. shoufa_type, the
        // two dates and pattern_id are always sent. "" + startDate turns a null date into the text
        // "null", and patternId -1 goes out as "-1".
        GetRequest getRequest = NetTask.get("/api/composequery");
        if (objectId != -1)
            getRequest.params("object_id", "" + objectId);
        if (objectType != -1)
            getRequest.params("object_type", "" + objectType);
        if (processUnitId != -1)
            getRequest.params("process_unit_id", "" + processUnitId);

        getRequest.params("shoufa_type", "" + shoufaType)
                .params("start_date", "" + startDate)
                .params("end_date", "" + endDate)
                .params("pattern_id", "" + patternId)
                .execute(proxy);
    }

    @Override
    public void getAllMessage(CallBackProxy proxy) {
        // Takes no parameters. Returns the message summaries that the per-category methods below
        // page through.
        NetTask.get("/api/message/summaries").execute(proxy);
    }

    @Override
    public void getSuppliesMessage(int page, CallBackProxy proxy) {
        // Paged list of supply messages.
        NetTask.get("/api/message/supplies")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void suppliesMessageDetail(int messageId, CallBackProxy proxy) {
        NetTask.get("/api/message/supplies/" + messageId).execute(proxy);
    }

    @Override
    public void deleteSuppliesMessage(int messageId, CallBackProxy proxy) {
        // Removes a supply message with an HTTP DELETE. The system, remind and friend messages
        // below are deleted the same way.
        NetTask.delete("/api/message/supplies/" + messageId).execute(proxy);
    }

    @Override
    public void saveSuppliesMessage(int messageId, String styleno, CallBackProxy proxy) {
        // The message id is in the path and the styleno is in the body.
        ApiSaveSupplyMessageBean saveSupplyMessage = new ApiSaveSupplyMessageBean(styleno);
        NetTask.post("/api/message/supplies/" + messageId + "/save")
                .upObject(saveSupplyMessage)
                .execute(proxy);
    }

    @Override
    public void getSystemMessage(int page, CallBackProxy proxy) {
        // Paged list of system messages.
        NetTask.get("/api/message/systems")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void deleteSystemMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/systems/" + messageId).execute(proxy);
    }

    @Override
    public void getRemindsMessage(int page, CallBackProxy proxy) {
        // Paged list of remind messages. adjustSafeStock, adjustCreditLine and
        // ignoreRemindsMessage act on ids from this list.
        NetTask.get("/api/message/reminds")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void deleteRemindsMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/reminds/" + messageId).execute(proxy);
    }

    @Override
    public void adjustSafeStock(int messageId, int adjustedValue, CallBackProxy proxy) {
        // The remind message id goes in the path and the new value in the body. With messageId 6
        // and adjustedValue 50 the request is POST /api/message/reminds/6/adjust_safe_stock
        // carrying only that value.
        ApiAdjustStock adjustStock = new ApiAdjustStock(adjustedValue);
        NetTask.post("/api/message/reminds/" + messageId + "/adjust_safe_stock")
                .upObject(adjustStock)
                .execute(proxy);
    }

    @Override
    public void adjustCreditLine(int messageId, int adjustedValue, CallBackProxy proxy) {
        // Same shape as adjustSafeStock, but the path ends in /adjust_credit_line and the value is
        // wrapped in ApiAdjustCreditLine.
        ApiAdjustCreditLine adjustCreditLine = new ApiAdjustCreditLine(adjustedValue);
        NetTask.post("/api/message/reminds/" + messageId + "/adjust_credit_line")
                .upObject(adjustCreditLine)
                .execute(proxy);
    }

    @Override
    public void ignoreRemindsMessage(int messageId, CallBackProxy proxy) {
        // Posts with no body to the remind message's /ignore sub-path.
        NetTask.post("/api/message/reminds/" + messageId + "/ignore").execute(proxy);
    }

    @Override
    public void getFriendsMessage(int page, CallBackProxy proxy) {
        // Paged list of friend messages.
        NetTask.get("/api/message/friends")
                .params("page", "" + page)
                .params("page_size", "" + Constants.PAGE_SIZE)
                .execute(proxy);
    }

    @Override
    public void deleteFriendsMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/friends/" + messageId).execute(proxy);
    }

    @Override
    public void ignoreFriendsMessage(int messageId, CallBackProxy proxy) {
        // Declines a friend message by posting to its /ignore sub-path. acceptFriendsMessage below
        // posts to /accept instead.
        NetTask.post("/api/message/friends/" + messageId + "/ignore").execute(proxy);
    }

    @Override
    public void acceptFriendsMessage(int messageId, CallBackProxy proxy) {
        NetTask.post("/api/message/friends/" + messageId + "/accept").execute(proxy);
    }

    @Override
    public void getAllUnreadMessage(CallBackProxy proxy) {
        // Takes no parameters. Returns the unread total from /api/message/total.
        NetTask.get("/api/message/total").execute(proxy);
    }

    @Override
    public void getPaymentPlan(CallBackProxy proxy) {
        // Takes no parameters. Lists payment plans whose ids payment can then submit.
        NetTask.get("/api/settings/payment_plan").execute(proxy);
    }

    @Override
    public void payment(String alipayAccount, int paymentPlanId, String buyerEmail, String name, String
            phone, CallBackProxy proxy) {
        // Only paymentPlanId is an int. The other four values are Strings passed by position, so
        // their order must match the ApiPaymentPlan constructor.
        ApiPaymentPlan paymentPlan = new ApiPaymentPlan(alipayAccount, paymentPlanId, buyerEmail, name, phone);
        NetTask.post("/api/payment/plan")
                .upObject(paymentPlan)
                .execute(proxy);
    }

    @Override
    public void currentPayPlan(CallBackProxy proxy) {
        // Takes no parameters. Returns the plan currently held by the caller.
        NetTask.get("/api/user/current_plan").execute(proxy);
    }

    @Override
    public void qrcodeContent(int qrtype, JSONObject extraParams, CallBackProxy proxy) {
        // A null extraParams picks the one-argument constructor, so the body then holds only
        // qrtype. Both branches post to the same path.
        if (extraParams != null) {
            ApiQrcodeContentBean qrcode = new ApiQrcodeContentBean(qrtype, extraParams);
            NetTask.post("/api/qrcode/content").upObject(qrcode).execute(proxy);
        } else {
            ApiQrcodeContentBean qrcode = new ApiQrcodeContentBean(qrtype);
            NetTask.post("/api/qrcode/content").upObject(qrcode).execute(proxy);
        }
    }

    @Override
    public void downloadFile(String url, String path, String saveName, DownloadProgressCallBack callBack) {
        // The file is saved under path with the name saveName, and progress and completion go to
        // the DownloadProgressCallBack rather than a CallBackProxy. url is used as given.
        NetTask.downLoad(url)
                .savePath(path)
                .saveName(saveName)
                .execute(callBack);
    }

    @Override
    public void stsUploadConfig(CallBackProxy proxy) {
        // A POST with no body. Any configuration the server returns reaches the caller only
        // through the callback.
        NetTask.post("/api/services/sts_upload_config").execute(proxy);
    }

    @Override
    public void logout(CallBackProxy proxy) {
        // A POST with no body. This method clears no local state. It only sends the request.
        NetTask.post("/api/auth/logout").execute(proxy);
    }

    @Override
    public void deleteRanseWoolOptions(int patternId, CallBackProxy proxy) {

    }
}
