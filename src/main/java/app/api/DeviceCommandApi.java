/*
 * Declares the Retrofit calls that send control commands to a DTU and poll its current command
 * status. The commands cover a generic set command, start or stop, reset, WiFi password, gateway,
 * server, work parameters, work mode and update. Each call returns an Observable of the
 * BaseResponse envelope and is sent only on subscription.
 */
package app.api;

import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuid;
import com.lordetix.sehi.core.entity.httpEntity.ReqOnOff;
import com.lordetix.sehi.core.entity.httpEntity.ReqRouter;
import com.lordetix.sehi.core.entity.httpEntity.ReqServer;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdate;
import com.lordetix.sehi.core.entity.httpEntity.ReqWorkParam;
import com.lordetix.sehi.core.entity.httpEntity.WifiPwd;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface DeviceCommandApi {
    @GET("minsys/fetchNowCommandStatus")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchNowCommandStatus(@Query("dtuId") int dtuId);

    /**
     * Relative paths are joined to the base URL exactly as written. The vendor-minsys and
     * api/minsys prefixes here therefore reach different locations than the plain minsys paths.
     */
    @POST("vendor-minsys/setCommonCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> command(@Body RemoteSetEntity model);


    @POST("minsys/setStartOrStopCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandOnOff(@Body ReqOnOff model);

    @POST("api/minsys/setInitCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandReset(@Body ReqDtuid model);

    @POST("api/minsys/setWiFiPassCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandWifiPwd(@Body WifiPwd model);

    @POST("api/minsys/setGateWayCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandRouter(@Body ReqRouter model);

    @POST("api/minsys/setYunCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandServer(@Body ReqServer model);

    /**
     * This call takes the same ReqWorkParam body type as commandWorkMode. Only the path decides
     * which command the server receives.
     */
    @POST("api/minsys/setWorkParamsCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandWorkParams(@Body ReqWorkParam model);

    @POST("api/minsys/setWorkStyleCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandWorkMode(@Body ReqWorkParam model);

    @POST("api/minsys/setUpdateCommand")
    @Headers("Domain-Name: ApiAccount")
    Observable<BaseResponse> commandUpdate(@Body ReqUpdate model);

}
