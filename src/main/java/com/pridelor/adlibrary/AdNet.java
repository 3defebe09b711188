/*
 * Wraps the ad backend's HTTP calls made through EasyHttp: fetching advertiser IDs and the ad
 * configuration, and reporting ad events, slow responses and errors. getAdConfig fetches
 * advertiser IDs when IDRepository has none, stores them or defaults, and then always chains to
 * getConfig. getConfig passes the result to QnCacheData and notifies both this instance's listener
 * and the SDK-wide OnInitCallback. Event and error reports carry the slot, advertiser and type
 * given to the three-argument constructor; the no-argument constructor leaves them null. Every
 * request is asynchronous, so results arrive only through callbacks.
 */
package com.pridelor.adlibrary;

import app.common.helper.util.AppUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.pridelor.adlibrary.data.AdAdvId;
import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.data.EmptyData;

import java.util.List;

import qcom.common.QApiResult;
import qcom.common.util.LogUtil;
import qcom.zhouyou.http.EasyHttp;
import qcom.zhouyou.http.callback.CallBackProxy;
import qcom.zhouyou.http.callback.SimpleCallBack;
import qcom.zhouyou.http.exception.ApiException;

public class AdNet {

    public AdNet() {
    }

    /**
     * Notified when getConfig finishes; may stay null, in which case only the SDK-wide callback
     * hears the result.
     */
    private OnAdNetListener listener;

    /**
     * Sent with event and error reports; set only by the three-argument constructor, otherwise
     * null.
     */
    private String adSlotId;
    private String advertiser;
    private String adType;


    public interface OnAdNetListener {

        void onAdNetSuccess();

        void  onAdNetError();
    }

    public void setListener(OnAdNetListener listener) {
        this.listener = listener;
    }

    /**
     * 广告事件上报
     *
     * @param eventType
     */
    public void adReportEvent(String eventType) {
        // Reporting is gated on the cached config: with no cached config or the report flag off,
        // the event is dropped without any request.
        AdConfigData adConfigData = QnCacheData.getInstance().getAdConfigData();
        if(adConfigData != null && adConfigData.isReport()){
            postEvent(eventType) ;
        }
    }

     /**
     * 上报拉取广告请求响应耗时
     * @param uri
     * @param responseTime
     */
    public void feedBackSave(String uri, long responseTime){
        // Fire-and-forget: the duration is sent as a string and failures are only printed; callers
        // send it only when a request ran longer than their own threshold.
        EasyHttp.post("adv/resTimeReport")
                .params("uri", uri)
                .params("responseTime", String.valueOf(responseTime))
                .execute(new CallBackProxy<QApiResult<EmptyData>, EmptyData>(new SimpleCallBack<EmptyData>() {

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(EmptyData response) {
                        LogUtil.d("上报超时成功");
                    }
                }) {
                });
    }

    /**
     * 获取广告配置
     */
    public void getAdConfig(final Context context) {
        LogUtil.i("获取广告配置");
        // 广告商id信息是否为空
        IDRepository idRepository = new IDRepository();
        // Advertiser IDs are fetched only when none are stored; otherwise defaults are saved and
        // the config is requested straight away.
        if (idRepository.advIdIsNull()) {
            LogUtil.i("广告商ID信息");
            // 获取广告商id
            EasyHttp.get("ad/advIdConfig")
                    // 失败重试次数
                    .retryCount(1)
                    .readTimeOut(100)
                    .writeTimeOut(100)
                    .connectTimeout(100)
                    .execute(new CallBackProxy<QApiResult<AdAdvId>, AdAdvId>(new SimpleCallBack<AdAdvId>() {
                        // A failed ID request does not stop initialization: defaults are stored
                        // and getConfig still runs.
                        @Override
                        public void onError(ApiException e) {
                            LogUtil.i("网络异常，获取广告商ID信息失败");
                            e.printStackTrace();
                            new IDRepository().saveDefault(context) ;
                            getConfig();
                        }

                        @Override
                        public void onSuccess(AdAdvId response) {

                            if (response != null) {
                                LogUtil.d("获取广告商ID信息成功");
                                LogUtil.d("AdAdvId:" + new Gson().toJson(response));
                                // 保存广告商信息
                                List<AdAdvId.Advertiser> advertiserList = response.advertiser;

                                // A null or empty advertiser list is treated like a null response
                                // and falls back to defaults.
                                if (advertiserList == null || advertiserList.isEmpty()) {
                                    LogUtil.d("后台返回广告商ID信息为空，advertiser列表为空");
                                    new IDRepository().saveDefault(context) ;
                                } else {
                                    new IDRepository().saveAdvId(context, response);
                                }
                            } else {
                                LogUtil.d("后台返回广告商ID信息为空");
                                new IDRepository().saveDefault(context) ;
                            }
                            // Runs after either storage branch, so the config request always
                            // follows a successful ID request.
                            getConfig();
                        }
                    }) {
                    });

        } else {
            new IDRepository().saveDefault(context) ;
            getConfig() ;
        }
    }

    /**
     * @param context
     * 获取广告商id
     */
    public void getAdvId(final Context context){
        LogUtil.i("广告商ID信息");
        // 获取广告商id
        long  time =  System.currentTimeMillis() ;
        // Unlike getAdConfig, this only refreshes stored IDs and does not chain to getConfig; the
        // start time captured above lets both callbacks report slow responses via feedBackSave.
        EasyHttp.get("ad/advIdConfig")
                // 失败重试次数
                .retryCount(1)
                .readTimeOut(500)
                .writeTimeOut(500)
                .connectTimeout(500)
                .execute(new CallBackProxy<QApiResult<AdAdvId>, AdAdvId>(new SimpleCallBack<AdAdvId>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            // The error report uses this instance's slot fields, which are null if
                            // it was built with the no-argument constructor.
                            uploadError(String.valueOf(e.getCode()),AppUtils.newBuilder("ad/advIdConfig:").append(e.getMessage()).toString());
                        }

                        long curTime = System.currentTimeMillis();
                        // Only durations over 300 ms are reported: a reply after 450 ms sends 450,
                        // one after 250 ms sends nothing.
                        if((curTime - time) > 300) {
                            feedBackSave("ad/advIdConfig",curTime - time) ;
                        }

                        LogUtil.i("网络异常，获取广告商ID信息失败");
                        e.printStackTrace();
                        // Failure falls back to default IDs, just as a null or empty response does
                        // below.
                        new IDRepository().saveDefault(context) ;

                    }

                    @Override
                    public void onSuccess(AdAdvId response) {

                        long curTime = System.currentTimeMillis();
                        if((curTime - time) > 300) {
                            feedBackSave("ad/advIdConfig",curTime - time) ;
                        }

                        if (response != null) {
                            LogUtil.d("获取广告商ID信息成功");
                            LogUtil.d("AdAdvId:" + new Gson().toJson(response));
                            // 保存广告商信息
                            List<AdAdvId.Advertiser> advertiserList = response.advertiser;

                            if (advertiserList == null || advertiserList.isEmpty()) {
                                LogUtil.d("后台返回广告商ID信息为空，advertiser列表为空");
                                new IDRepository().saveDefault(context) ;
                            } else {
                                new IDRepository().saveAdvId(context, response);
                            }
                        } else {
                            LogUtil.d("后台返回广告商ID信息为空");
                            new IDRepository().saveDefault(context) ;
                        }
                    }
                }) {
                });
    }

    /**
     * 具体获取配置
     */
    public void getConfig() {
        // Captured before the request so both callbacks can measure the round trip; only responses
        // slower than 500 ms are reported.
        long time  = System.currentTimeMillis() ;
        // 获取配置
        EasyHttp.get("ad/getConfig")
                // 失败重试次数
                .retryCount(1)
                .readTimeOut(1500)
                .writeTimeOut(1500)
                .connectTimeout(1500)
                .execute(new CallBackProxy<QApiResult<AdConfigData>, AdConfigData>(new SimpleCallBack<AdConfigData>() {
                    @Override
                    public void onError(ApiException e) {

                        long curTime = System.currentTimeMillis();
                        if((curTime - time) > 500) {
                            feedBackSave("ad/getConfig",curTime - time) ;
                        }

                        LogUtil.i("网络异常，获取配置信息失败");
                        e.printStackTrace();
                        // On failure the cache is not touched; the listener gets onAdNetError and
                        // the SDK callback receives null.
                        if(listener != null){
                            listener.onAdNetError() ;
                        }

                        QAdSdk.OnInitCallback callback = QAdSdk.getInstance().getCallback();
                        if(callback != null){
                            callback.onConfigChange(null);
                        }

                    }

                    @Override
                    public void onSuccess(AdConfigData response) {
                        long curTime = System.currentTimeMillis();
                        if((curTime - time) > 500) {
                            feedBackSave("ad/getConfig",curTime - time) ;
                        }

                        if (response != null) {
                            LogUtil.d("获取广告配置成功");
                            LogUtil.d("AdConfigData:" + new Gson().toJson(response));
                        } else {
                            LogUtil.d("后台返回配置信息为空");
                        }

                        // The response is handed to the cache even when it is null.
                        QnCacheData.getInstance().saveAdConfigData(response);
                        if(listener != null){
                            listener.onAdNetSuccess() ;
                        }

                        // The SDK-wide callback is looked up when the response arrives, so one
                        // registered after the request started still receives the result.
                        QAdSdk.OnInitCallback callback = QAdSdk.getInstance().getCallback();
                        if(callback != null){
                            callback.onConfigChange(response);
                        }
                    }
                }) {
                });

    }


    /**
     * Only reached through adReportEvent; sends the event together with the constructor-supplied
     * slot fields and logs the outcome.
     */
    private void postEvent(String eventType) {
        LogUtil.i("开始上报,上报参数:");
        LogUtil.i("eventType:" + eventType);
        LogUtil.i("adSlotId:" + adSlotId);
        LogUtil.i("advertiser:" + advertiser);
        LogUtil.i("adType:" + adType);
        EasyHttp.post("ad/eventReport")
                .params("eventType", eventType)
                .params("adSlotId", adSlotId)
                .params("advertiser", advertiser)
                .params("adType", adType)
                .execute(new CallBackProxy<QApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        LogUtil.i("网络异常，上报失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.i("广告上报成功");
                        LogUtil.i("eventType:" + eventType);
                    }
                }) {
                });
    }


    /**
     * Use this constructor for instances that report events or errors, since those reports carry
     * these three values.
     */
    public AdNet(String adSlotId, String advertiser, String adType) {
        this.adSlotId = adSlotId;
        this.advertiser = advertiser;
        this.adType = adType;
    }

    public void  uploadError(String errCode , String errMsg){
        // Copies the three slot values into a fresh AdNet and delegates to it; the upload is the
        // same as calling uploadErrorMessage on this instance.
        new AdNet(adSlotId, advertiser, adType).uploadErrorMessage(errCode, errMsg);
    }

    public void uploadErrorMessage( String errCode , String errMsg) {
        // Sent as a GET with query parameters, unlike the POST event report; the outcome is only
        // logged.
        EasyHttp.get("adv/errorUpload")
                .params("adSlotId", adSlotId)
                .params("advertiser", advertiser)
                .params("adType", adType)
                .params("code", errCode)
                .params("content", errMsg)
                .execute(new CallBackProxy<QApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        LogUtil.i("网络异常，广告错误上报失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.i("广告错误上报成功");
                    }
                }) {
                });

    }


}
