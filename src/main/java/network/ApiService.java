/*
 * Declares the station endpoints the app calls. Each is a GET whose query parameters carry the
 * station id as dtuId, plus date, flag, paging or type values. Each returns an RxJava Observable
 * of BaseResponse, typed as RespCabinet215HomeData or RespBasePage where the body shape is fixed,
 * and runs through a Retrofit instance. The Domain-Name header on every endpoint lets
 * RetrofitUrlManager route the call to the ApiAccount base URL.
 */
package network;

import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespCabinet215HomeData;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Retrofit builds the implementation at runtime, so calls are lazy: nothing is sent until the
 * returned Observable is subscribed.
 */
public interface ApiService {

    @GET("minsys/fetchBatterySoc")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchBatterySoc(@Query("dtuId") int stationId,@Query("date") String date);


    /**
     * 是否有最新的数据
     */
    @GET("minsys/isNewData")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> isNewData(@Query("dtuId") int stationId,@Query("flag") int flag);


    /**
     * 215簇储能首页刷新
     */
    @GET("minsys/outdoorCabinet/liveSummary")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespCabinet215HomeData>> requestCabinet215HomeData(@Query("dtuId") int stationId);


    /**
     * 簇储能活动告警
     */
    @GET("lordetix-energy/getNowAlarmsByDtuIdWithPage")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespBasePage>> requestDtuActiveWarnData(@Query("dtuId") int stationId, @Query("start") String start, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("end") String end);


    /**
     * 簇储能历史告警
     */
    @GET("lordetix-energy/getHistoryAlarmsByDtuIdWithPage")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> requestDtuHistoryWarnData(@Query("dtuId") int stationId, @Query("start") String start, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("end") String end);


    /**
     * 获取用电曲线和发电曲线
     */
    @GET("minsys/fetchPowerHistoryBetweenTime")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> requestPcsMeterChartData(@Query("dtuId") int stationId, @Query("currentDate") String time, @Query("type") int type);


}
