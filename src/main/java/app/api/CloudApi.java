/*
 * Declares the Retrofit HTTP calls to the cloud service for login and user profile, plants and
 * their DTUs, power, battery, PV and grid readings, plant statistic models, alarms and history.
 * Each method only describes a request. Retrofit's RxJava adapter returns an Observable that runs
 * the call when it is subscribed and emits the decoded BaseResponse envelope. Plant-level calls
 * take a plantId and device-level calls take a dtuId, so callers need those ids from the plant and
 * DTU listings first. Every method sends the same Domain-Name header value.
 */
package app.api;

import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.core.entity.httpEntity.RepUpdateUser;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;
import com.lordetix.sehi.core.entity.httpEntity.ReqLogin;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePlant;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePwd;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdateUser;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.RespLogin;
import com.lordetix.sehi.core.entity.httpEntity.req.ReqSubmitModuleConfig;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantHistoryData;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths have no leading
 * slash, so each one is resolved relative to the configured base URL.
 */
public interface CloudApi {
    /**
     * The request body is serialized by whatever converter Retrofit was built with. The typed
     * RespLogin payload is decoded inside the envelope, unlike the raw BaseResponse calls, whose
     * payload each caller must read itself.
     */
    @POST("user/login")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespLogin>> login(@Body ReqLogin reqLogin);


    @POST("user/changePassword")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> updatePwd(@Body ReqUpdatePwd reqLogin);

    @GET("user/getUser")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getUser();


    /**
     * A prebuilt okhttp RequestBody is sent as is, without going through the converter. The caller
     * therefore fixes its content type and encoding.
     */
    @POST("user/updateUser")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RepUpdateUser>> updateUser(@Body RequestBody requestBody);

    //获取所有的 电站
    @GET("energy/getAllPlant")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getPlantsByUser();

    //获得电站下所有DTU
    @GET("energy/getDtusOfPlant")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getDtusByPlants(@Query("plantId") int plantId);

    //获取所有的 dtu
    @GET("energy/getAllDtu")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getAllDtu();


    /**
     * The dtuId is a primitive int, so it is always put in the query; an id of 0 still produces
     * dtuId=0.
     */
    @GET("minsys/fetchOverAllPowerInfoApp")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getFlowData(@Query("dtuId") int dtuId);

    @GET("minsys/fetchNetInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getFetchNetInfo(@Query("dtuId") int dtuId);

    @GET("minsys/fetchOverAllPowerInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getAllInfo(@Query("dtuId") int dtuId);

    @GET("energy/getAllNowAlarmByDtuId")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getAllNowAlarmByDtuId(@Query("dtuId") int dtuId);

    @GET("minsys/getAllPlantModel")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<List<RespPlantStatModel>>> getAllPlantModel(@Query("plantId") int plantId);

    //电网信息
    @GET("minsys/fetchOSIMInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getOSIMInfo(@Query("dtuId") int dtuId);

    @GET("minsys/fetchLoadInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getLoadInfo(@Query("dtuId") int dtuId);

    @GET("minsys/fetchBatteryInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getBatteryInfo(@Query("dtuId") int dtuId);

    @GET("minsys/fetchPvInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getPvInfo(@Query("dtuId") int dtuId);

    /**
     * The boxed Long parameters may be null, and Retrofit leaves a null query parameter out of the
     * URL entirely. The start and end dates are passed as plain strings in whatever format the
     * caller builds.
     */
    @GET("minsys/getHistoricalPlantData")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespPlantHistoryData>> requestHistoryChartData(@Query("plantId") Long plantId, @Query("startD") String startD, @Query("endD") String endD, @Query("modelId") Long modelId);

    @GET("minsys/getPlantModels")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<List<RespPlantStatModel>>> getPlantModels(@Query("plantId") int plantId);

    /**
     * Here the header annotation comes before the method annotation. Annotation order has no
     * effect on the request Retrofit builds.
     */
    @Headers("Domain-Name: ApiAccount")
    @POST("minsys/updatePlantModel")
    Observable<BaseResponse> submitPlantModels(@Body ReqSubmitModuleConfig requestModel);

    @GET("minsys/getPlantData")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<List<RespPlantStatModel>>> getPlantData(@Query("plantId") int plantId);

    //历史告警
    @GET("energy/getAllAlarmByDtuId")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getWarnHistory(@QueryMap Map<String, String> params);

    /**
     * This is a POST that carries only a query parameter and no body. A null language leaves the
     * parameter out.
     */
    @POST("cloud-auth/changeLanguage")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> changeLanguage(@Query("language") Integer language);

    //活动告警
    @GET("energy/getAllNowAlarm")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getWarnActive();

    //删除站
    @GET("energy/deletePlant")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> deletePlant(@Query("plantId") int plantId);

    //删除设备
    @GET("energy/deleteDtu")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> deleteDtu(@Query("dtuId") int dtuId);

    /**
     * 获取公钥
     */
    @GET("user/getPublicKey")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getPublicKey();

    /**
     * The date string is placed in the query verbatim, so its format rests with the caller.
     */
    @GET("minsys/fetchPvProduceEnergy")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchPvProduceEnergy(@Query("dtuId") int dtuId, @Query("date") String date);

    @GET("minsys/fetchPowersHistory")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchPcsPowerHistory(@Query("dtuId") int dtuId, @Query("date") String date);

    @GET("minsys/pvProfitByPlantId")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> pvProfitByPlantId(@Query("plantId") int plantId);

    @GET("minsys/fetchBatterySoc")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchBatterySoc(@Query("dtuId") int dtuId, @Query("date") String date);

    @GET("minsys/fetchEnergyInfoByPlantId")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchEnergyInfoByPlantId(@Query("plantId") int plantId);

    @GET("minsys/isNewData")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> isNewData(@Query("dtuId") int dtuId, @Query("flag") int flag);

    @GET("user/getUserInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getUserinfo();

    @POST("user/updateUserInfo")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> updateUserinfo(@Body ReqUpdateUser reqUserinfo);

    /**
     * This overload and the next post to the same path. Java picks one from the argument's static
     * type, and the converter serializes that type's fields, so the body shape differs between the
     * two.
     */
    @POST("energy/updateDtus")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> updateDtu(@Body ReqDtuInfo reqDtuInfo);

    @POST("energy/updateDtus")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> updateDtu(@Body RespDtuDeepInfo reqDtuInfo);

    @POST("energy/updatePlant")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> updatePlant(@Body ReqUpdatePlant reqUserinfo);

    @GET("minsys/getPvPredictionData")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getPvPredictionData(@Query("dtuId") int dtuId, @Query("date") String date);

    /**
     * The caller chooses the page through currentPage and pageSize. The result comes back typed as
     * RespBasePage, unlike the unpaged alarm calls above.
     */
    @GET("energy/getAppNowAlarmsWithPage")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespBasePage>> queryNowAlarm(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("energy/getAppHistoryAlarmsWithPage")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespBasePage>> queryHistoryAlarm(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("user/getAllCstmUser")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> getAllUsers();

}
