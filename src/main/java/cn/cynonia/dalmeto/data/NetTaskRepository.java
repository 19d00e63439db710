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

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

public class NetTaskRepository implements NetTaskDataSource {
    private static NetTaskRepository INSTANCE;
    private NetTaskDataSource taskDataSource;
    private String USER_AGENT;


    /**
     * The constructor is private so that getInstance is the only way to get an instance.
     */
    private NetTaskRepository() {
    }

    /**
     * Returns the shared instance, creating it on first call. After destoryInstance, the next call
     * creates a fresh one.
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
     * This clears only the static reference. Callers still holding the old instance can keep using
     * it.
     */
    public static void destoryInstance() {
        INSTANCE = null;
    }

    @Override
    public void dalmetoPatterns(int page, CallBackProxy proxy) {
        // Every paged list in this class asks for 15 rows per page. The page number is sent as its
        // decimal text, so page 2 becomes "2".
        NetTask.get("/api/dalmeto/patterns")
                .params("page", "" + page)
                .params("page_size", "15")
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

    @Override
    public void dalmetoProduceStats(int operationId, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + operationId + "/produce_stats").execute(proxy);
    }

    @Override
    public void dalmetoProcessUnitStats(int operationId, int type, int page, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + operationId + "/process_unit_stats")
                .params("type", "" + type)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void dalmetoStocks(int operationId, int type, int processUnitId, int page, CallBackProxy proxy) {
        // -1 for processUnitId means no unit filter: process_unit_id is omitted rather than sent
        // as "-1". The two branches differ only in that one parameter.
        if (processUnitId != -1) {
            NetTask.get("/api/dalmeto/patterns/" + operationId + "/stocks")
                    .params("type", "" + type)
                    .params("process_unit_id", "" + processUnitId)
                    .params("page", "" + page)
                    .params("page_size", "15")
                    .execute(proxy);
        } else {
            NetTask.get("/api/dalmeto/patterns/" + operationId + "/stocks")
                    .params("type", "" + type)
                    .params("page", "" + page)
                    .params("page_size", "15")
                    .execute(proxy);
        }
    }

    @Override
    public void patternSellsClient(int operationId, int page, int type, CallBackProxy proxy) {
        // A range type of 0 is still sent, but as an empty value ("range_type="), not left out.
        // Any other value goes as its decimal text, so 3 becomes "3".
        NetTask.get("/api/dalmeto/patterns/" + operationId + "/sell_client_stats")
                .params("page", "" + page)
                .params("page_size", "15")
                .params("range_type", type == 0 ? "" : "" + type)
                .execute(proxy);
    }

    @Override
    public void patternSellsColor(int operationId, int targetId, int type, int rangeType, CallBackProxy proxy) {
        // The same rule applies as in patternSellsClient: a rangeType of 0 becomes an empty
        // range_type value.
        NetTask.get("/api/dalmeto/patterns/" + operationId + "/sells")
                .params("object_id", "" + targetId)
                .params("object_type", "" + type)
                .params("range_type", rangeType == 0 ? "" : "" + rangeType)
                .execute(proxy);

    }

    @Override
    public void patternWanjie(int operationId, int finished, CallBackProxy proxy) {
        ApiPatternWanjieBean wanjieBean = new ApiPatternWanjieBean(operationId, finished);
        // The pattern id travels in the body together with finished, not in the path.
        NetTask.post("/api/dalmeto/wanjie_zhiji").upObject(wanjieBean).execute(proxy);
    }

    @Override
    public void patternOperationsRecord(int operationId, int page, CallBackProxy proxy) {
        NetTask.get("/api/dalmeto/patterns/" + operationId + "/operations")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void jiecunPattern(int operationId, CallBackProxy proxy) {
        // This jiecun action lives under /api/patterns, not /api/dalmeto like the queries above it.
        NetTask.post("/api/patterns/" + operationId + "/jiecun").execute(proxy);
    }

    @Override
    public void sendChuku(int processUnitId, int processUnitType, String chukuTime, String
            chukuNo, String chuHuoNote, int patternId, String handlers, List itemsBeen, CallBackProxy proxy) {
        // The argument order matches the ApiChukuBean constructor. chukuNo and chuHuoNote are both
        // Strings, so keep them in this order.
        ApiChukuBean chuku = new ApiChukuBean(processUnitId, processUnitType, chukuTime, chukuNo,
                chuHuoNote, patternId, handlers, itemsBeen);
        NetTask.post("/api/chukus")
                .upObject(chuku)
                .execute(proxy);
    }

    @Override
    public void chukuHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/chukus")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardChuku(int chukuId, CallBackProxy proxy) {
        // A chuku is cancelled by POSTing to its cancel sub-path, not by DELETE, so the record
        // keeps its id at the same path.
        NetTask.post("/api/chukus/" + chukuId + "/cancel").execute(proxy);
    }

    @Override
    public void getChukuDetail(int id, CallBackProxy proxy) {
        NetTask.get("/api/chukus/" + id).execute(proxy);
    }

    @Override
    public void sendRuku(int processUnitId, int processUnitType, String rukuTime, String
            rukuNo, String rukuHuoNote, int patternId, String handlers, List
                                 itemsBeen, CallBackProxy proxy) {
        // The argument order matches the ApiRukuBean constructor. rukuNo and rukuHuoNote are both
        // Strings.
        ApiRukuBean beanRuku = new ApiRukuBean(processUnitId, processUnitType, rukuTime, rukuNo,
                rukuHuoNote, patternId, handlers, itemsBeen);
        NetTask.post("/api/rukus")
                .upObject(beanRuku)
                .execute(proxy);
    }

    @Override
    public void rukuHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/rukus")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardRuku(int rukuId, CallBackProxy proxy) {
        NetTask.post("/api/rukus/" + rukuId + "/cancel").execute(proxy);
    }

    @Override
    public void getRukuDetail(int id, CallBackProxy proxy) {
        NetTask.get("/api/rukus/" + id).execute(proxy);
    }

    @Override
    public void printChuku(int id, CallBackProxy proxy) {
        NetTask.get("/api/print/chuku_settlements/" + id).execute(proxy);
    }

    @Override
    public void scanRuku(String url, int handler, CallBackProxy proxy) {
        ApiScanChukuBean beanScanRuku = new ApiScanChukuBean(handler);
        // This posts to whatever url the caller supplies and adds no path of its own. The body
        // carries only the handler id.
        NetTask.post(url).upObject(beanScanRuku).execute(proxy);
    }

    @Override
    public void sendZhipian(int processUnitId, String handler, List
            itemsBeen, CallBackProxy proxy) {
        // sendZhipian, sendFengpan, sendRanse and sendOutgoing build the same ApiSendUnitBean from
        // the same three arguments. Only the endpoint tells the server which kind of dispatch it
        // is.
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, handler, itemsBeen);
        NetTask.post("/api/fazhipians")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void sendZhipianHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fazhipians")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardSendZhipian(int zhipianId, CallBackProxy proxy) {
        NetTask.post("/api/fazhipians/" + zhipianId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendZhipianDetail(int zhipianId, CallBackProxy proxy) {
        NetTask.get("/api/fazhipians/" + zhipianId).execute(proxy);
    }

    @Override
    public void getBackZhipianDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void receiveZhipian(int processUnitId, String handler, String shouzhipianNo, List
            itemsBeen, String reason, String shouzhipianNote, CallBackProxy proxy) {
        // The method receives items, reason and then note, but the constructor takes number, note,
        // items and then reason. Number, note and reason are all Strings, so keep this order when
        // editing. receiveFengpan and zhipianRework depend on the same order.
        ApiReceiveUnitBean receiveZhipian = new ApiReceiveUnitBean(processUnitId, handler, shouzhipianNo,
                shouzhipianNote, itemsBeen, reason);
        NetTask.post("/api/shouzhipians")
                .upObject(receiveZhipian)
                .execute(proxy);
    }

    @Override
    public void receiveZhipianHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/shouzhipians")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardReceiveZhipian(int zhipianId, CallBackProxy proxy) {
        NetTask.post("/api/shouzhipians/" + zhipianId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveZhipianDetail(int zhipianId, CallBackProxy proxy) {
        NetTask.get("/api/shouzhipians/" + zhipianId).execute(proxy);
    }

    @Override
    public void getReworkZhipianDetail(int reworkId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_reworks/" + reworkId).execute(proxy);
    }

    @Override
    public void sendBackWool(int processUnitId, String huimaoNo, String handlers, int usedFor,
                             String usedColors, String method, String huimaoNote,
                             List itemsBeen, CallBackProxy proxy) {
        // Seven values sit between the id and the items, and five of them are Strings. Their order
        // must follow the ApiSendBackWoolBean constructor.
        ApiSendBackWoolBean beanSendBackWool = new ApiSendBackWoolBean(processUnitId, huimaoNo, handlers,
                usedFor, usedColors, method, huimaoNote, itemsBeen);
        NetTask.post("/api/huimaos")
                .upObject(beanSendBackWool)
                .execute(proxy);
    }

    @Override
    public void discardBackWool(int huimaoId, CallBackProxy proxy) {
        NetTask.post("/api/huimaos/" + huimaoId + "/cancel").execute(proxy);
    }

    @Override
    public void backWoolHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/huimaos")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getBackWoolDetail(int huimaoId, CallBackProxy proxy) {
        NetTask.get("/api/huimaos/" + huimaoId).execute(proxy);
    }

    @Override
    public void sendFengpan(int processUnitId, String handler, List
            itemsBeen, CallBackProxy proxy) {
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, handler, itemsBeen);
        NetTask.post("/api/fafengpans")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void sendFengpanHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fafengpans")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardSendFengpan(int fengpanId, CallBackProxy proxy) {
        NetTask.post("/api/fafengpans/" + fengpanId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendFengpanDetail(int fengpanId, CallBackProxy proxy) {
        NetTask.get("/api/fafengpans/" + fengpanId).execute(proxy);
    }

    @Override
    public void receiveFengpan(int processUnitId, String handler, String fengpanNo, List
            itemsBeen, String reason, String fengpanNote, CallBackProxy proxy) {
        ApiReceiveUnitBean receiveFengpan = new ApiReceiveUnitBean(processUnitId, handler, fengpanNo,
                fengpanNote, itemsBeen, reason);
        NetTask.post("/api/shoufengpans")
                .upObject(receiveFengpan)
                .execute(proxy);
    }

    @Override
    public void receiveFengpanHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/shoufengpans")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getReceiveFengpanDetail(int fengpanId, CallBackProxy proxy) {
        NetTask.get("/api/shoufengpans/" + fengpanId).execute(proxy);
    }

    @Override
    public void discardReceiveFengpan(int fengpanId, CallBackProxy proxy) {
        NetTask.post("/api/shoufengpans/" + fengpanId + "/cancel").execute(proxy);
    }

    @Override
    public void sendRanse(int processUnitId, String type, List
            itemsBeen, CallBackProxy proxy) {
        // Here the String named type fills the constructor slot that the other send methods fill
        // with handler.
        ApiSendUnitBean beanSendUnit = new ApiSendUnitBean(processUnitId, type, itemsBeen);
        NetTask.post("/api/faranses")
                .upObject(beanSendUnit)
                .execute(proxy);
    }

    @Override
    public void reverseRanse(int processUnitId, String handler, List
            itemsBeen, int usedFor, String usedColors, CallBackProxy proxy) {
        // Items come before usedFor and usedColors here, following the ApiReverseRanseBean
        // constructor.
        ApiReverseRanseBean beanReverseRanse = new ApiReverseRanseBean(processUnitId, handler,
                itemsBeen, usedFor, usedColors);
        NetTask.post("/api/fanrans")
                .upObject(beanReverseRanse)
                .execute(proxy);
    }

    @Override
    public void reverseRanseHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fanrans")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getReverseRanseDetail(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/fanrans/" + ranseId).execute(proxy);
    }

    @Override
    public void sendRanseHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/faranses")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardSendRanse(int ranseId, CallBackProxy proxy) {
        NetTask.post("/api/faranses/" + ranseId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendRanseDetail(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/faranses/" + ranseId).execute(proxy);
    }

    @Override
    public void receiveRanse(int processUnitId, String handler, List
            itemsBeen, String reason, String ranseNote, CallBackProxy proxy) {
        // This five-argument overload has no document-number slot, so a receive-ranse request
        // carries no number. receiveOutgoing uses the same overload.
        ApiReceiveUnitBean receiveRanse = new ApiReceiveUnitBean(processUnitId, handler, ranseNote, itemsBeen, reason);
        NetTask.post("/api/shouranses")
                .upObject(receiveRanse)
                .execute(proxy);
    }

    @Override
    public void receiveRanseHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/shouranses")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardReceiveRanse(int ranseId, CallBackProxy proxy) {
        NetTask.post("/api/shouranses/" + ranseId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveRanseDetail(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/shouranses/" + ranseId).execute(proxy);
    }

    @Override
    public void printRanse(int ranseId, CallBackProxy proxy) {
        NetTask.get("/api/print/ranse_settlements/" + ranseId).execute(proxy);
    }

    @Override
    public void sendOutgoing(int processUnitId, String handler, List
            itemsBeen, CallBackProxy proxy) {
        ApiSendUnitBean beanOutgoining = new ApiSendUnitBean(processUnitId, handler, itemsBeen);
        NetTask.post("/api/fahouzhengs")
                .upObject(beanOutgoining)
                .execute(proxy);
    }

    @Override
    public void sendOutgoingHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fahouzhengs")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardSendOutgoing(int outgoingId, CallBackProxy proxy) {
        NetTask.post("/api/fahouzhengs/" + outgoingId + "/cancel").execute(proxy);
    }

    @Override
    public void getSendOutgoingDetail(int outgoingId, CallBackProxy proxy) {
        NetTask.get("/api/fahouzhengs/" + outgoingId).execute(proxy);
    }

    @Override
    public void receiveOutgoing(int processUnitId, String handler, List
            itemsBeen, String reason, String outgoingNote, CallBackProxy proxy) {
        ApiReceiveUnitBean receiveOutgoing = new ApiReceiveUnitBean(processUnitId, handler,
                outgoingNote, itemsBeen, reason);
        NetTask.post("/api/shouhouzhengs")
                .upObject(receiveOutgoing)
                .execute(proxy);
    }

    @Override
    public void receiveOutgoingHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/shouhouzhengs")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void discardReceiveOutgoing(int outgoingId, CallBackProxy proxy) {
        NetTask.post("/api/shouhouzhengs/" + outgoingId + "/cancel").execute(proxy);
    }

    @Override
    public void getReceiveOutgoingDetail(int outgoingId, CallBackProxy proxy) {
        NetTask.get("/api/shouhouzhengs/" + outgoingId).execute(proxy);
    }

    @Override
    public void modifyOutgoing(String modified, String original, int originalPcs, String modifyNote,
                               String processUnitName, String modifyType, int ranseFangshi, int
                                       issuedPcs, String ranseColors, int receivedPcs, String
                                       receivedColors, int modifiedPcs, String collars, CallBackProxy proxy) {
        // Thirteen values go to the bean by position. Several adjacent ones share a type (the pcs
        // ints, the colour Strings), so keep the constructor order.
        ApiOutgoingModifyBean beanModify = new ApiOutgoingModifyBean(modified, original, originalPcs,
                modifyNote, processUnitName, modifyType, ranseFangshi, issuedPcs,
                ranseColors, receivedPcs, receivedColors, modifiedPcs, collars);
        NetTask.post("/api/gaimas")
                .upObject(beanModify)
                .execute(proxy);
    }

    @Override
    public void modifyOutgoingHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/gaimas")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getModifyOutgoingDetail(int gaimaId, CallBackProxy proxy) {
        NetTask.get("/api/gaimas/" + gaimaId).execute(proxy);
    }

    @Override
    public void sendTangyi(int processUnitId, int usedFor, String usedColors, List
            itemsBeen, String handler, String note, CallBackProxy proxy) {
        // The six-argument ApiReceiveUnitBean constructors are told apart only by their second
        // parameter. Here an int (usedFor) selects the overload that takes usedColors, note, items
        // and then handler last. The receive methods pass a String handler second and reason last.
        // Passing a String here, or an int there, would pick the other overload.
        ApiReceiveUnitBean sendTangyi = new ApiReceiveUnitBean(processUnitId, usedFor, usedColors, note, itemsBeen, handler);
        NetTask.post("/api/tangyis")
                .upObject(sendTangyi)
                .execute(proxy);
    }

    @Override
    public void sendTangyiHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/tangyis")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getSendTangyiDetail(int tangyiId, CallBackProxy proxy) {
        NetTask.get("/api/tangyis/" + tangyiId).execute(proxy);
    }

    @Override
    public void discardSendTangyi(int tangyiId, CallBackProxy proxy) {
        NetTask.post("/api/tangyis/" + tangyiId + "/cancel").execute(proxy);
    }

    @Override

    public void getSendCishanDetail(int cishanId, CallBackProxy proxy) {
        NetTask.get("/api/cishans/" + cishanId)
                .execute(proxy);
    }

    @Override
    public void discardSendCishan(int cishanId, CallBackProxy proxy) {
        // Unlike most other records here, a cishan is discarded with DELETE on the record's own
        // path rather than a POST to /cancel.
        NetTask.delete("/api/cishans/" + cishanId)
                .execute(proxy);
    }

    @Override
    public void sendCishan(String cishanNo, String cishanTime, String invoiceNo, String cishanType, String color, int
            chanNo, String handler, String receiver, String mobile, int processUnitId, List
            itemsBeen, CallBackProxy proxy) {
        // Eleven values go by position, and most are Strings. Keep the constructor order.
        ApiSendCishanBean cishanBean = new ApiSendCishanBean(cishanNo, cishanTime, invoiceNo, cishanType, color, chanNo,
                handler, receiver, mobile, processUnitId, itemsBeen);
        NetTask.post("/api/cishans")
                .upObject(cishanBean)
                .execute(proxy);

    }

    @Override
    public void sendCishanHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/cishans")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void sendTuihuo(int objectId, int objectType, int processUnitType, String tuihuoNo, String
            tuihuoHandler, String tuihuoNote, int processUnitId, String original, List
            items, CallBackProxy proxy) {
        // Keep the order exactly: the ints and Strings alternate, and several neighbours share a
        // type.
        ApiSendTuihuoBean tuihuoBean = new ApiSendTuihuoBean(objectId, objectType, processUnitType, tuihuoNo,
                tuihuoHandler, tuihuoNote, processUnitId, original, items);
        NetTask.post("/api/tuihuos")
                .upObject(tuihuoBean)
                .execute(proxy);
    }

    @Override
    public void sendTuihuoHistory(int page, int usedFor, CallBackProxy proxy) {
        // The argument usedFor is sent under the name type.
        NetTask.get("/api/tuihuos")
                .params("type", "" + usedFor)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void tuihuoDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/tuihuos/" + tuihuoId)
                .execute(proxy);

    }

    @Override
    public void discardSendTuihuo(int tuihuoId, CallBackProxy proxy) {
        NetTask.post("/api/tuihuos/" + tuihuoId + "/cancel")
                .execute(proxy);
    }

    @Override
    public void getWeihuo(int page, int status, CallBackProxy proxy) {
        NetTask.get("/api/patterns")
                .params("status", "" + status)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void handleWeihuo(int operationId, List weihuoItems, CallBackProxy proxy) {
        ApiWeihuoBean weihuoBean = new ApiWeihuoBean(weihuoItems);
        // handleWeihuo and reproduceWeihuo send the same bean built from the same list. Only the
        // final path segment differs.
        NetTask.post("/api/patterns/" + operationId + "/chuliweihuo")
                .upObject(weihuoBean)
                .execute(proxy);
    }

    @Override
    public void reproduceWeihuo(int operationId, List weihuoItems, CallBackProxy proxy) {
        ApiWeihuoBean weihuoBean = new ApiWeihuoBean(weihuoItems);
        NetTask.post("/api/patterns/" + operationId + "/reproduce")
                .upObject(weihuoBean)
                .execute(proxy);
    }

    @Override
    public void backFengpan(int fengpanId, String handler, List
            itemsBeen, String backNote, CallBackProxy proxy) {
        // The id of the fengpan being returned goes in the body, not the path.
        ApiFengpanBackBean beanBackFengpan = new ApiFengpanBackBean(fengpanId, handler, itemsBeen,
                backNote);
        NetTask.post("/api/fengpan_tuihuos")
                .upObject(beanBackFengpan)
                .execute(proxy);
    }

    @Override
    public void backFengpanHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/fengpan_tuihuos")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void backFengpanDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/fengpan_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void discardBackFengpan(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/fengpan_tuihuos/" + tuihuoId + "/cancel").execute(proxy);

    }

    @Override
    public void backRanse(int ranseId, String handler, List
            itemsBeen, String backNote, CallBackProxy proxy) {
        // The ranse id goes in the body, not the path.
        ApiRanseBackBean beanBackRanse = new ApiRanseBackBean(ranseId, handler, itemsBeen, backNote);
        NetTask.post("/api/ranse_tuihuos")
                .upObject(beanBackRanse)
                .execute(proxy);
    }

    @Override
    public void backRanseHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/ranse_tuihuos")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void backRanseDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/ranse_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void discardBackRanse(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/ranse_tuihuos/" + tuihuoId + "/cancel").execute(proxy);
    }

    @Override
    public void backOutgoing(int outsourceId, String handler, List
            itemsBeen, String backNote, CallBackProxy proxy) {
        // outsourceId goes in the body, not the path.
        ApiOutgoingBackBean beanBackOutgoing = new ApiOutgoingBackBean(outsourceId, handler,
                itemsBeen, backNote);
        NetTask.post("/api/houzheng_tuihuos")
                .upObject(beanBackOutgoing)
                .execute(proxy);
    }

    @Override
    public void backOutgoingHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/houzheng_tuihuos")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void backOutgoingDetail(int tuihuoId, CallBackProxy proxy) {
        NetTask.get("/api/houzheng_tuihuos/" + tuihuoId).execute(proxy);
    }

    @Override
    public void backZhipian(int shouzhipianId, String handler, List
            itemsBeen, String backNote, CallBackProxy proxy) {
        // shouzhipianId goes in the body, not the path.
        ApiZhipianBackBean beanBackZhipian = new ApiZhipianBackBean(shouzhipianId, handler, itemsBeen,
                backNote);
        NetTask.post("/api/zhipian_tuihuos")
                .upObject(beanBackZhipian)
                .execute(proxy);
    }

    @Override
    public void backZhipianHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_tuihuos")
                .params("page", "" + page)
                .params("page_size", "15")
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
    public void zhipianRework(int processUnitId, String handler, String reworkNo, List
            itemsBeen, String reason, String reworkNote, CallBackProxy proxy) {
        ApiReceiveUnitBean beanZhipianRework = new ApiReceiveUnitBean(processUnitId, handler, reworkNo,
                reworkNote, itemsBeen, reason);
        NetTask.post("/api/zhipian_reworks")
                .upObject(beanZhipianRework)
                .execute(proxy);
    }

    @Override
    public void zhipianReworkHistory(int page, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_reworks")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void reworkZhipianDetail(int reworkId, CallBackProxy proxy) {
        NetTask.get("/api/zhipian_reworks/" + reworkId).execute(proxy);

    }

    @Override
    public void getUserProfile(CallBackProxy proxy) {
        NetTask.get("/api/user/profile")
                .execute(proxy);
    }

    @Override
    public void modifyUserProfile(String avatorUrl, String nickname, String realName, String gender,
                                  String qq, String address, CallBackProxy proxy) {
        // modifyEnterpriseProfile posts to this same path. Only the body type differs between the
        // two calls.
        ApiUserProfileBean userProfile = new ApiUserProfileBean(avatorUrl, nickname, realName, gender, qq, address);
        NetTask.post("/api/user/profile")
                .upObject(userProfile)
                .execute(proxy);
    }

    @Override
    public void modifyEnterpriseProfile(String enterprise, String contact, String telephone, String role, CallBackProxy proxy) {
        // This is the same endpoint as modifyUserProfile, but the body is an
        // ApiEnterpriseProfileBean.
        ApiEnterpriseProfileBean enterpriseBean = new ApiEnterpriseProfileBean(enterprise, contact, telephone, role);
        NetTask.post("/api/user/profile")
                .upObject(enterpriseBean)
                .execute(proxy);
    }

    @Override
    public void changePassword(String oldPsw, String newPsw, CallBackProxy proxy) {
        ApiChangePasswordBean passwordBean = new ApiChangePasswordBean(oldPsw, newPsw);
        NetTask.post("/api/auth/change_password")
                .upObject(passwordBean)
                .execute(proxy);
    }

    @Override
    public void getPartners(int page, CallBackProxy proxy) {
        // A page of -1 sends no paging parameters at all, so the request asks for the unpaged
        // list. Any other value sends that page with 15 rows. Parameters are added before execute
        // because execute sends the request.
        GetRequest getRequest = (GetRequest) NetTask.get("/api/user/partners");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "15");
        }
        getRequest.execute(proxy);
    }

    @Override
    public void modifyPartner(int subAccountId, String username, String realname, List
            postions, String phoneWechat, String note, CallBackProxy proxy) {
        // The partner is named only by the id in the path. The body is the same bean that
        // addPartner posts.
        ApiAddPartnersBean partnersBean = new ApiAddPartnersBean(username, realname, postions, phoneWechat, note);
        NetTask.put("/api/user/partners/" + subAccountId)
                .upObject(partnersBean)
                .execute(proxy);
    }

    @Override
    public void deletePartner(int subAccountId, CallBackProxy proxy) {
        NetTask.delete("/api/user/partners/" + subAccountId)
                .execute(proxy);
    }

    @Override
    public void getPartnerDetail(int partnerId, CallBackProxy proxy) {
        NetTask.get("/api/user/partners/" + partnerId)
                .execute(proxy);
    }

    @Override
    public void addPartner(String username, String realname, List postions, String
            phoneWechat, String note, CallBackProxy proxy) {
        ApiAddPartnersBean partnersBean = new ApiAddPartnersBean(username, realname, postions, phoneWechat, note);
        NetTask.post("/api/user/partners")
                .upObject(partnersBean)
                .execute(proxy);
    }

    @Override
    public void getFriends(int page, CallBackProxy proxy) {
        // The -1 rule works as in getPartners: no paging parameters for -1, otherwise 15 rows per
        // page.
        GetRequest getRequest = (GetRequest) NetTask.get("/api/user/friends");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "15");
        }
        getRequest.execute(proxy);
    }

    @Override
    public void applyFriend(int targetId, CallBackProxy proxy) {
        // The target id is in the path; the request has no body.
        NetTask.post("/api/user/friend_accounts/" + targetId + "/request")
                .execute(proxy);
    }

    @Override
    public void searchFriendDetail(int targetId, CallBackProxy proxy) {
        NetTask.get("/api/user/friend_accounts/" + targetId)
                .execute(proxy);
    }

    @Override
    public void searchFriendDetailByPath(String path, CallBackProxy proxy) {
        // The path is passed straight to NetTask.get with nothing added, so the caller must supply
        // the full request path.
        NetTask.get(path)
                .execute(proxy);
    }

    @Override
    public void searchFriend(String keyword, CallBackProxy proxy) {
        // Only the keyword is sent; no paging parameters are added.
        NetTask.get("/api/user/friend_search")
                .params("q", keyword)
                .execute(proxy);
    }

    @Override
    public void deleteFriend(int friendId, CallBackProxy proxy) {
        NetTask.delete("/api/user/friends/" + friendId)
                .execute(proxy);
    }

    @Override
    public void getFriendDetail(int id, CallBackProxy proxy) {
        NetTask.get("/api/user/friends/" + id)
                .execute(proxy);
    }

    @Override
    public void applyFriends(int page, CallBackProxy proxy) {
        NetTask.get("/api/user/friend_requests")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void acceptFriend(int requestId, CallBackProxy proxy) {
        // The request id is in the path; the request has no body.
        NetTask.post("/api/user/friend_requests/" + requestId + "/accept")
                .execute(proxy);
    }

    @Override
    public void getSubAccounts(int page, CallBackProxy proxy) {
        NetTask.get("/api/user/sub_accounts")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void addSubAccount(String username, String phone, String realname, String password,
                              List positions, int disabled, CallBackProxy proxy) {
        ApiAddSubAccountsBean subAccountsBean = new ApiAddSubAccountsBean(username, phone, realname, password,
                positions, disabled);
        NetTask.post("/api/user/sub_accounts")
                .upObject(subAccountsBean)
                .execute(proxy);
    }

    @Override
    public void modifySubAccount(int subAccountId, String username, String password, String phone, String
            realname, List positions, int disabled, CallBackProxy proxy) {
        // The method takes username, password, phone, realname, while the constructor wants
        // username, phone, realname, password. All four are Strings, so a mismatch compiles and
        // quietly swaps the password with another field. addSubAccount passes its parameters in
        // constructor order already.
        ApiAddSubAccountsBean subAccountsBean = new ApiAddSubAccountsBean(username, phone, realname, password,
                positions, disabled);
        NetTask.put("/api/user/sub_accounts/" + subAccountId)
                .upObject(subAccountsBean)
                .execute(proxy);
    }

    @Override
    public void deleteSubAccount(int subAccountId, CallBackProxy proxy) {
        NetTask.delete("/api/user/sub_accounts/" + subAccountId)
                .execute(proxy);
    }

    @Override
    public void subAccountDetail(int subAccountId, CallBackProxy proxy) {
        NetTask.get("/api/user/sub_accounts/" + subAccountId)
                .execute(proxy);
    }

    @Override
    public void getPermissions(CallBackProxy proxy) {
        NetTask.get("/api/settings/permission")
                .execute(proxy);
    }

    @Override
    public void getClients(int page, CallBackProxy proxy) {
        // The -1 rule works as in getPartners: no paging parameters for -1, otherwise 15 rows per
        // page.
        GetRequest getRequest = (GetRequest) NetTask.get("/api/user/clients");
        if (page != -1) {
            getRequest.params("page", "" + page)
                    .params("page_size", "15");
        }
        getRequest.execute(proxy);
    }

    @Override
    public void addClient(String clientShop, String realname, List positions, String phone, int
            disabled, CallBackProxy proxy) {
        ApiClientBean beanClient = new ApiClientBean(clientShop, realname, positions, phone, disabled);
        NetTask.post("/api/user/clients")
                .upObject(beanClient)
                .execute(proxy);
    }

    @Override
    public void modifyClient(int clientId, String clientShop, String realname, List positions, String
            phone, int disabled, CallBackProxy proxy) {
        ApiClientBean beanClient = new ApiClientBean(clientShop, realname, positions, phone, disabled);
        // The client is named only by the id in the path. The body matches addClient's.
        NetTask.put("/api/user/clients/" + clientId)
                .upObject(beanClient)
                .execute(proxy);
    }

    @Override
    public void deleteClient(int clientId, CallBackProxy proxy) {
        NetTask.delete("/api/user/clients/" + clientId)
                .execute(proxy);
    }

    @Override
    public void getClientDetail(int clientId, CallBackProxy proxy) {
        NetTask.get("/api/user/clients/" + clientId)
                .execute(proxy);
    }

    @Override
    public void addWorkingUnit(String unit, String address, String phone, int categoryType, List
            positions, String id, int id_from_self_account, CallBackProxy proxy) {
        ApiAddWorkingUnitBean addWorkingUnitBean = new ApiAddWorkingUnitBean(unit, address, phone, categoryType,
                positions, id, id_from_self_account);
        // Both id (a String) and id_from_self_account (an int) go into the body as given.
        NetTask.post("/api/user/process_units")
                .upObject(addWorkingUnitBean)
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits(int type, CallBackProxy proxy) {
        // This overload always asks for page 1 with 2000 rows, so a single call returns the whole
        // list. Units beyond the first 2000 are not requested. The two-argument overload below
        // pages by 15 instead.
        NetTask.get("/api/user/process_units")
                .params("type", "" + type)
                .params("page", "1")
                .params("page_size", "2000")
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits(int position, int page, CallBackProxy proxy) {
        // Same path as the one-argument overload, but paged by 15. The two overloads differ only
        // in arity, so getWorkingUnits(x) and getWorkingUnits(x, y) reach different page sizes.
        NetTask.get("/api/user/process_units")
                .params("page", "" + page)
                .params("page_size", "15")
                .params("type", "" + position)
                .execute(proxy);
    }

    @Override
    public void getWorkingUnits4SendZhipian(int position, CallBackProxy proxy) {
        // No page or page_size is sent here, unlike the other getWorkingUnits overloads. The
        // self_p value is fixed at "0".
        NetTask.get("/api/user/process_units")
                .params("type", "" + position)
                .params("self_p", "0")
                .execute(proxy);
    }

    @Override
    public void modifyWorkingUnit(int unitId, String unit, String address, String phone, List
            positions, String id, int id_from_self_account, CallBackProxy proxy) {
        // The modify bean has no category slot, so a unit's categoryType is set only when it is
        // added through addWorkingUnit.
        ApiModifyWorkingUnitBean workingUnitBean = new ApiModifyWorkingUnitBean(unit, address, phone, positions,
                id, id_from_self_account);
        NetTask.put("/api/user/process_units/" + unitId)
                .upObject(workingUnitBean)
                .execute(proxy);
    }

    @Override
    public void deleteWorkingUnit(int workingUnitId, CallBackProxy proxy) {
        NetTask.delete("/api/user/process_units/" + workingUnitId)
                .execute(proxy);
    }

    @Override
    public void getPositions(int page, CallBackProxy proxy) {
        NetTask.get("/api/user/positions")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void addPosition(String name, List functions, CallBackProxy proxy) {
        ApiAddPositionBean positionBean = new ApiAddPositionBean(name, functions);
        NetTask.post("/api/user/positions")
                .upObject(positionBean)
                .execute(proxy);

    }

    @Override
    public void modifyPosition(int positionId, String name, List functions, CallBackProxy proxy) {
        ApiAddPositionBean positionBean = new ApiAddPositionBean(name, functions);
        // The id is in the path, and the body is the same bean as addPosition.
        NetTask.put("/api/user/positions/" + positionId)
                .upObject(positionBean)
                .execute(proxy);
    }

    @Override
    public void deletePosition(int positionId, CallBackProxy proxy) {
        NetTask.delete("/api/user/positions/" + positionId)
                .execute(proxy);
    }

    @Override
    public void positionDetail(int positionId, CallBackProxy proxy) {
        NetTask.get("/api/user/positions/" + positionId)
                .execute(proxy);
    }

    @Override
    public void printerDepositPay(String printType, String enterprise,
                                  String contact, String telephone, String fax,
                                  String address, CallBackProxy proxy) {

        // Six Strings go by position; keep the constructor order.
        ApiPrinterDepositBean printerDepositBean = new ApiPrinterDepositBean(printType,
                enterprise, contact, telephone, fax, address);
        NetTask.post("/api/user/printer-deposit")
                .upObject(printerDepositBean)
                .execute(proxy);

    }

    @Override
    public void getPrinterDeposit(CallBackProxy proxy) {
        NetTask.get("/api/user/printer-deposit")
                .execute(proxy);
    }

    @Override
    public void modifyPrintSetting(int clientCodeOffsetX,
                                   int clientCodeOffsetY,
                                   int clientCodeSizeX,
                                   int clientCodeSizeY,
                                   int chukuCodeOffsetX,
                                   int chukuCodeOffsetY,
                                   int chukuCodeSizeX,
                                   int chukuCodeSizeY,
                                   int rukuCodeOffsetX,
                                   int rukuCodeOffsetY,
                                   int rukuCodeSizeX,
                                   int rukuCodeSizeY,
                                   int ranseCodeOffsetX,
                                   int ranseCodeOffsetY,
                                   int ranseCodeSizeX,
                                   CallBackProxy proxy) {
        // Fifteen ints go to the bean by position only. Swapping an offset with a size, or X with
        // Y, compiles and is sent as is. The order must follow the constructor, which matches the
        // method's parameter list.
        ApiPrintSettingBean beanPrintSetting = new ApiPrintSettingBean(clientCodeOffsetX, clientCodeOffsetY,
                clientCodeSizeX, clientCodeSizeY, chukuCodeOffsetX, chukuCodeOffsetY, chukuCodeSizeX,
                chukuCodeSizeY, rukuCodeOffsetX, rukuCodeOffsetY, rukuCodeSizeX, rukuCodeSizeY, ranseCodeOffsetX,
                ranseCodeOffsetY, ranseCodeSizeX);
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
        NetTask.get("/api/patterns")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void queryPatterns(int status, int client, int type, int label, int unit, int page, CallBackProxy proxy) {
        // Each filter is optional: -1 leaves its parameter out entirely rather than sending "-1".
        // The parameter names differ from the argument names: status becomes is_jianran, client
        // becomes object_id, type becomes object_type, label becomes filter_order and unit becomes
        // process_unit_id. For example, status 1 with every other filter at -1 sends only
        // is_jianran=1, page and page_size.
        GetRequest getRequest = (GetRequest) NetTask.get("/api/patterns");

        if (status != -1)
            getRequest.params("is_jianran", "" + status);
        if (client != -1)
            getRequest.params("object_id", "" + client);
        if (type != -1)
            getRequest.params("object_type", "" + type);
        if (label != -1)
            getRequest.params("filter_order", "" + label);
        if (unit != -1)
            getRequest.params("process_unit_id", "" + unit);


        // page_size 2000 fetches the whole filtered list in one page. Patterns beyond the first
        // 2000 of a page are not requested.
        getRequest.params("page", "" + page)
                .params("page_size", "2000")
                .execute(proxy);
    }

    @Override
    public void searchPatterns(String keyword, CallBackProxy proxy) {
        // The keyword is the only parameter sent; no paging is requested.
        NetTask.get("/api/patterns?")
                .params("q", keyword)
                .execute(proxy);
    }

    @Override
    public void getPatterns4Ranse(int page, int ranseType, CallBackProxy proxy) {
        // Here is_jianran is always sent, even for -1, unlike queryPatterns where -1 omits it.
        NetTask.get("/api/patterns")
                .params("page", "" + page)
                .params("page_size", "15")
                .params("is_jianran", "" + ranseType)
                .execute(proxy);
    }

    @Override
    public void addPattern(int objectId, String objectName, int objectType, List type,
                           String codeNo, String moReleaseDate, String moQuantity, int putIn, String cumulative,
                           List quoteItem, List
                                   quoteCost, List colorItem, List
                                   colorCost, int cutting, String leadingCost, List
                                   cuttingItem, List pics, List backWoolItem, List fengpanItem, List fengpanCost, List ranseItem, List ranseCost, List reverseRanseItem, List outgoingItem, List outgoingCost, String invoice, String recNo, String recUnits, String recName, String recMobilePhone, int entranceOneSizeMode, int zhipianMode, CallBackProxy proxy) {
        // The 32 values must reach ApiAddTemplateBean in exactly the constructor's order. Many
        // neighbours share a type: codeNo, moReleaseDate and moQuantity are Strings, and so are
        // invoice, recNo, recUnits, recName and recMobilePhone. Swapping two of them still
        // compiles and silently sends each value under the other's field. modifyPattern repeats
        // this call, so a change here must be made there too.
        ApiAddTemplateBean addTemplateBean = new ApiAddTemplateBean(objectId, objectName, objectType, type, codeNo,
                moReleaseDate, moQuantity, putIn, cumulative, quoteItem, quoteCost, colorItem, colorCost, cutting,
                leadingCost, cuttingItem, pics, backWoolItem, fengpanItem, fengpanCost, ranseItem, ranseCost,
                reverseRanseItem, outgoingItem, outgoingCost, invoice, recNo, recUnits, recName, recMobilePhone,
                entranceOneSizeMode, zhipianMode);
        NetTask.post("/api/patterns")
                .upObject(addTemplateBean)
                .execute(proxy);
    }

    @Override
    public void copyPatterns(int pattern, String operationName, CallBackProxy proxy) {
        // The source pattern is named by the id in the path. Only operationName goes in the body.
        ApiCopyPatternsBean copyPatternsBean = new ApiCopyPatternsBean(operationName);
        NetTask.post("/api/patterns/" + pattern + "/copy")
                .upObject(copyPatternsBean)
                .execute(proxy);
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId, CallBackProxy proxy) {
        GetRequest get = (GetRequest) NetTask.get("/api/patterns/" + patternId);

        // processUnitId -1 fetches the pattern without a unit filter. Any other value adds
        // process_unit_id.
        if (processUnitId != -1)
            get.params("process_unit_id", "" + processUnitId);

        get.execute(proxy);
    }

    @Override
    public void deletePattern(int patternId, CallBackProxy proxy) {
        NetTask.delete("/api/patterns/" + patternId)
                .execute(proxy);

    }

    @Override
    public void modifyPattern(int templateId, int objectId, String objectName, int objectType, List type,
                              String codeNo, String moReleaseDate, String moQuantity, int putIn,
                              String cumulative, List quoteItem,
                              List quoteCost,
                              List colorItem,
                              List colorCost, int cutting,
                              String leadingCost,
                              List cuttingItem,
                              List pics,
                              List backWoolItem,
                              List
                                      fengpanItem,
                              List fengpanCost,
                              List ranseItem,
                              List ranseCost,
                              List
                                      reverseRanseItem,
                              List
                                      outgoingItem,
                              List outgoingCost,
                              String invoice, String recNo, String recUnits, String recName, String recMobilePhone, int entranceOneSizeMode, int zhipianMode, CallBackProxy proxy) {
        // Same constructor call as in addPattern, with the same argument order. Keep the two in
        // step. The bean is identical; only the verb and the path differ.
        ApiAddTemplateBean addTemplateBean = new ApiAddTemplateBean(objectId, objectName, objectType, type, codeNo,
                moReleaseDate, moQuantity, putIn, cumulative, quoteItem, quoteCost, colorItem, colorCost, cutting,
                leadingCost, cuttingItem, pics, backWoolItem, fengpanItem, fengpanCost, ranseItem, ranseCost,
                reverseRanseItem, outgoingItem, outgoingCost, invoice, recNo, recUnits, recName, recMobilePhone,
                entranceOneSizeMode, zhipianMode);
        // The pattern is named only by templateId in the path. templateId is not put into the
        // body, and objectId in the body is a separate value.
        NetTask.put("/api/patterns/" + templateId)
                .upObject(addTemplateBean)
                .execute(proxy);

    }

    @Override
    public void modifyPatternNoManufacturer(int templateId, int objectId, String objectName,
                                            List type, String codeNo,
                                            String moReleaseDate, String moQuantity, int putIn,
                                            String cumulative,
                                            List quoteItem,
                                            List quoteCost,
                                            List colorItem,
                                            List colorCost, int cutting,
                                            String leadingCost,
                                            List cuttingItem,
                                            List pics,
                                            List backWoolItem,
                                            List
                                                    fengpanItem,
                                            List fengpanCost,
                                            List ranseItem,
                                            List ranseCost,
                                            List
                                                    reverseRanseItem,
                                            List
                                                    outgoingItem,
                                            List outgoingCost,
                                            String invoice, String recNo, String recUnits, String recName,
                                            String recMobilePhone, int entranceOneSizeMode, int zhipianMode, CallBackProxy proxy) {
        // This variant takes no objectType and builds ApiAddTemplateNoManufacturerBean, so
        // objectType is not part of this body. Every other argument keeps the same order as in
        // modifyPattern, and it uses the same PUT path.
        ApiAddTemplateNoManufacturerBean addTemplateBean = new ApiAddTemplateNoManufacturerBean(objectId, objectName,
                type, codeNo, moReleaseDate, moQuantity, putIn, cumulative, quoteItem, quoteCost, colorItem, colorCost,
                cutting, leadingCost, cuttingItem, pics, backWoolItem, fengpanItem, fengpanCost, ranseItem, ranseCost,
                reverseRanseItem, outgoingItem, outgoingCost, invoice, recNo, recUnits, recName, recMobilePhone,
                entranceOneSizeMode, zhipianMode);
        NetTask.put("/api/patterns/" + templateId)
                .upObject(addTemplateBean)
                .execute(proxy);
    }

    @Override
    public void topPattern(int patternId, CallBackProxy proxy) {
        // The POST has no body; the pattern id in the path is all that is sent.
        NetTask.post("/api/patterns/" + patternId + "/top")
                .execute(proxy);
    }

    @Override
    public void untopPattern(int patternId, CallBackProxy proxy) {
        NetTask.post("/api/patterns/" + patternId + "/untop")
                .execute(proxy);
    }

    @Override
    public void sendPattern(int shareId, int pattern, int disabled, CallBackProxy proxy) {
        ApiSendPattern sendPattern = new ApiSendPattern(disabled);
        // The path carries two ids: shareId comes after /patterns/ and pattern after /send/. With
        // shareId 7 and pattern 12 the path is /api/patterns/7/send/12. Only disabled goes in the
        // body.
        NetTask.post("/api/patterns/" + shareId + "/send/" + pattern)
                .upObject(sendPattern)
                .execute(proxy);
    }

    @Override
    public void getSharedPattern(int page, CallBackProxy proxy) {
        NetTask.get("/api/pattern_sends")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void cancelSharedPattern(int shareId, CallBackProxy proxy) {
        // A share is withdrawn by POSTing to its recall sub-path, with no body.
        NetTask.post("/api/pattern_sends/" + shareId + "/recall")
                .execute(proxy);
    }

    @Override
    public void getSystemSizeOptions(CallBackProxy proxy) {
        NetTask.get("/api/patterns/system_size_options").execute(proxy);
    }

    @Override
    public void getRanseWoolOptions(int patternId, CallBackProxy proxy) {
        NetTask.get("/api/patterns/" + patternId + "/ranse_wool_options").execute(proxy);
    }

    @Override
    public void uploadImages(UIProgressResponseCallBack progressCallBack, List images, ProgressDialogCallBack dialogCallBack) {
        // Two callbacks are involved. progressCallBack goes to addFileParams together with the
        // file list, and dialogCallBack goes to execute. All files travel under the single
        // parameter name "images".
        NetTask.post("/api/services/upload_images")

                .addFileParams("images", images, progressCallBack)
                .execute(dialogCallBack);
    }


    @Override
    public void settlementSalaries(int processUniteId, String processUnitType, int worker, String amountPay,
                                   String amountYsh, List chanhaos, List operationNames, String remark,
                                   int formId, CallBackProxy proxy) {
        // The positional order must follow the bean. amountPay, amountYsh and remark are Strings,
        // and so are the two lists' element types.
        ApiSalariesSettlementBean salariesSettlement = new ApiSalariesSettlementBean(processUniteId, processUnitType,
                worker, amountPay, amountYsh, chanhaos, operationNames, remark, formId);
        NetTask.post("/api/settlement/salaries")
                .upObject(salariesSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementSalariesDetail(int settlementId, CallBackProxy proxy) {
        NetTask.get("/api/settlement/salaries/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementSalaries(String keyword, int page, CallBackProxy proxy) {
        NetTask.get("/api/settlement/salaries")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getUnSettlementSalaries(int processUnitId, int processUnitType, String startDate, String
            endDate, int page, CallBackProxy proxy) {
        // Process unit, type and paging are always sent. Each date bound is added only when
        // StringUtil.isNotEmpty passes it, so a missing bound leaves that end of the range off the
        // request.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_invoices")
                .params("process_unit_id", "" + processUnitId)
                .params("process_unit_type", "" + processUnitType)
                .params("page", "" + page)
                .params("page_size", "15");
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printSalaries(int id, CallBackProxy proxy) {
        NetTask.get("/api/print/salary_settlements/" + id).execute(proxy);
    }

    @Override
    public void settlementClients(int clientId, String clientShop, int userId, String users, String
            personal, List positions, String beforeBalance, List chukuIds, int
                                          printType, CallBackProxy proxy) {
        // Nine values go by position; clientShop, users, personal and beforeBalance are all
        // Strings.
        ApiClientSettlementBean clientSettlement = new ApiClientSettlementBean(clientId, clientShop, userId,
                users, personal, positions, beforeBalance, chukuIds, printType);
        NetTask.post("/api/settlement/chukus")
                .upObject(clientSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementClientsDetail(int settlementId, CallBackProxy proxy) {
        NetTask.get("/api/settlement/chukus/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementClients(String keyword, int page, CallBackProxy proxy) {
        NetTask.get("/api/settlement/chukus")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getUnSettlementClient(int clientId, int clientType, String startDate, String endDate, int page, CallBackProxy proxy) {
        // This uses the same date rule as getUnSettlementSalaries. clientId and clientType go out
        // as object_id and object_type.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_chukus")
                .params("object_id", "" + clientId)
                .params("object_type", "" + clientType)
                .params("page", "" + page)
                .params("page_size", "15");
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void settlementRuku(int processUniteId, String processUnitType, int worker, String amountPay,
                               String amountYsh, List rukuids, List operationNames, String remark,
                               int formId, CallBackProxy proxy) {
        // This has the same shape as settlementSalaries but uses the ruku settlement bean and
        // path.
        ApiRukuSettlementBean salariesSettlement = new ApiRukuSettlementBean(processUniteId, processUnitType,
                worker, amountPay, amountYsh, rukuids, operationNames, remark, formId);
        NetTask.post("/api/settlement/rukus")
                .upObject(salariesSettlement)
                .execute(proxy);
    }

    @Override
    public void getSettlementRukuDetail(int settlementId, CallBackProxy proxy) {
        NetTask.get("/api/settlement/rukus/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementRukus(String keyword, int page, CallBackProxy proxy) {
        NetTask.get("/api/settlement/rukus")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getUnSettlementRuku(int clientId, int clientType, String startDate, String endDate, int page, CallBackProxy proxy) {
        // Identical in shape to getUnSettlementClient, but against the no_settlement_rukus path.
        GetRequest getRequest = NetTask.get("/api/settlement/no_settlement_rukus")
                .params("object_id", "" + clientId)
                .params("object_type", "" + clientType)
                .params("page", "" + page)
                .params("page_size", "15");
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printRuku(int id, CallBackProxy proxy) {
        NetTask.get("/api/print/ruku_settlements/" + id).execute(proxy);
    }

    @Override
    public void settlementWools(int processUniteId, int objectType, String objectName, String codeNo, String
            referFrom, String moReleaseDate, String moQuantity, String reverseRanse, int
                                        formId, List itemsBeen, CallBackProxy proxy) {

        // Ten values go by position, and most of them are Strings. Keep the constructor order.
        ApiWoolsSettlementBean wool = new ApiWoolsSettlementBean(processUniteId, objectType, objectName, codeNo,
                referFrom, moReleaseDate, moQuantity, reverseRanse, formId, itemsBeen);
        NetTask.post("/api/settlement/wools")
                .upObject(wool)
                .execute(proxy);
    }

    @Override
    public void getSettlementWoolsDetail(int settlementId, CallBackProxy proxy) {
        NetTask.get("/api/settlement/wools/" + settlementId).execute(proxy);
    }

    @Override
    public void getSettlementWools(String keyword, int page, CallBackProxy proxy) {
        NetTask.get("/api/settlement/wools")
                .params("q", keyword)
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void getPreSettlementWools(int processUnitId, int objectId, String startDate, String endDate, int page, CallBackProxy proxy) {
        GetRequest getRequest = NetTask.get("/api/settlement/pre_wool_info")
                .params("process_unit_id", "" + processUnitId)
                .params("pattern_id", "" + objectId)
                .params("page", "" + page)
                .params("page_size", "15");
        if (StringUtil.isNotEmpty(startDate))
            getRequest.params("start_date", startDate);
        if (StringUtil.isNotEmpty(endDate))
            getRequest.params("end_date", endDate);
        getRequest.execute(proxy);
    }

    @Override
    public void printWool(int id, CallBackProxy proxy) {
        NetTask.get("/api/print/wool_settlements/" + id).execute(proxy);
    }

    @Override
    public void composeQuery(int set2displayType, String startDate, String endDate, int processUnitId,
                             int client, int usedFor, int operationId, CallBackProxy proxy) {
        // client, usedFor and processUnitId follow the -1-means-omit rule. shoufa_type, the two
        // dates and pattern_id are always sent. "" + startDate turns a null date into the text
        // "null", and operationId -1 goes out as "-1".
        GetRequest getRequest = NetTask.get("/api/composequery");
        if (client != -1)
            getRequest.params("object_id", "" + client);
        if (usedFor != -1)
            getRequest.params("object_type", "" + usedFor);
        if (processUnitId != -1)
            getRequest.params("process_unit_id", "" + processUnitId);

        getRequest.params("shoufa_type", "" + set2displayType)
                .params("start_date", "" + startDate)
                .params("end_date", "" + endDate)
                .params("pattern_id", "" + operationId)
                .execute(proxy);
    }

    @Override
    public void getAllMessage(CallBackProxy proxy) {
        NetTask.get("/api/message/summaries").execute(proxy);
    }

    @Override
    public void getSuppliesMessage(int page, CallBackProxy proxy) {
        NetTask.get("/api/message/supplies")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void suppliesMessageDetail(int messageId, CallBackProxy proxy) {
        NetTask.get("/api/message/supplies/" + messageId).execute(proxy);
    }

    @Override
    public void deleteSuppliesMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/supplies/" + messageId).execute(proxy);
    }

    @Override
    public void saveSuppliesMessage(int messageId, String remark, CallBackProxy proxy) {
        // The message id is in the path and the remark is in the body.
        ApiSaveSupplyMessageBean saveSupplyMessage = new ApiSaveSupplyMessageBean(remark);
        NetTask.post("/api/message/supplies/" + messageId + "/save")
                .upObject(saveSupplyMessage)
                .execute(proxy);
    }

    @Override
    public void getSystemMessage(int page, CallBackProxy proxy) {
        NetTask.get("/api/message/systems")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void deleteSystemMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/systems/" + messageId).execute(proxy);
    }

    @Override
    public void getRemindsMessage(int page, CallBackProxy proxy) {
        NetTask.get("/api/message/reminds")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void deleteRemindsMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/reminds/" + messageId).execute(proxy);
    }

    @Override
    public void adjustSafeStock(int messageId, int adjustedValue, CallBackProxy proxy) {
        // The reminder id goes in the path, and the body holds only the new value.
        ApiAdjustStock adjustStock = new ApiAdjustStock(adjustedValue);
        NetTask.post("/api/message/reminds/" + messageId + "/adjust_safe_stock")
                .upObject(adjustStock)
                .execute(proxy);
    }

    @Override
    public void adjustCreditLine(int messageId, int adjustedValue, CallBackProxy proxy) {
        // The reminder id goes in the path, and the body holds only the new value.
        ApiAdjustCreditLine adjustCreditLine = new ApiAdjustCreditLine(adjustedValue);
        NetTask.post("/api/message/reminds/" + messageId + "/adjust_credit_line")
                .upObject(adjustCreditLine)
                .execute(proxy);
    }

    @Override
    public void ignoreRemindsMessage(int messageId, CallBackProxy proxy) {
        // The reminder is dismissed by POSTing with no body.
        NetTask.post("/api/message/reminds/" + messageId + "/ignore").execute(proxy);
    }

    @Override
    public void getFriendsMessage(int page, CallBackProxy proxy) {
        NetTask.get("/api/message/friends")
                .params("page", "" + page)
                .params("page_size", "15")
                .execute(proxy);
    }

    @Override
    public void deleteFriendsMessage(int messageId, CallBackProxy proxy) {
        NetTask.delete("/api/message/friends/" + messageId).execute(proxy);
    }

    @Override
    public void ignoreFriendsMessage(int messageId, CallBackProxy proxy) {
        // The friend message is dismissed by POSTing with no body.
        NetTask.post("/api/message/friends/" + messageId + "/ignore").execute(proxy);
    }

    @Override
    public void acceptFriendsMessage(int messageId, CallBackProxy proxy) {
        // The friend message is accepted by POSTing with no body.
        NetTask.post("/api/message/friends/" + messageId + "/accept").execute(proxy);
    }

    @Override
    public void getAllUnreadMessage(CallBackProxy proxy) {
        NetTask.get("/api/message/total").execute(proxy);
    }

    @Override
    public void getPaymentPlan(CallBackProxy proxy) {
        NetTask.get("/api/settings/payment_plan").execute(proxy);
    }

    @Override
    public void payment(String alipayAccount, int paymentPlanId, String buyerEmail, String name, String
            phone, CallBackProxy proxy) {
        // All five values go straight into the body; the plan is chosen by paymentPlanId.
        ApiPaymentPlan paymentPlan = new ApiPaymentPlan(alipayAccount, paymentPlanId, buyerEmail, name, phone);
        NetTask.post("/api/payment/plan")
                .upObject(paymentPlan)
                .execute(proxy);
    }

    @Override
    public void currentPayPlan(CallBackProxy proxy) {
        NetTask.get("/api/user/current_plan").execute(proxy);
    }

    @Override
    public void qrcodeContent(int dialogType, JSONObject formDatas, CallBackProxy proxy) {
        // A null formDatas picks the one-argument constructor, so the body then holds only
        // dialogType. Both branches post to the same path.
        if (formDatas != null) {
            ApiQrcodeContentBean qrcode = new ApiQrcodeContentBean(dialogType, formDatas);
            NetTask.post("/api/qrcode/content").upObject(qrcode).execute(proxy);
        } else {
            ApiQrcodeContentBean qrcode = new ApiQrcodeContentBean(dialogType);
            NetTask.post("/api/qrcode/content").upObject(qrcode).execute(proxy);
        }
    }

    @Override
    public void downloadFile(String url, String path, String saveName, DownloadProgressCallBack callBack) {
        // url, path and saveName are used as given, and progress and the result go to the download
        // callback. It takes a DownloadProgressCallBack instead of a CallBackProxy.
        NetTask.downLoad(url)
                .savePath(path)
                .saveName(saveName)
                .execute(callBack);
    }

    @Override
    public void stsUploadConfig(CallBackProxy proxy) {
        // The POST has no body.
        NetTask.post("/api/services/sts_upload_config").execute(proxy);
    }

    @Override
    public void logout(CallBackProxy proxy) {
        // The POST has no body.
        NetTask.post("/api/auth/logout").execute(proxy);
    }

    @Override
    public void deleteRanseWoolOptions(int patternId, CallBackProxy proxy) {

    }
}
