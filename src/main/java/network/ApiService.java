package network;

import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespCabinet215HomeData;

import l6.f_2;
import l6.k_2;
import l6.t_2;

import io.reactivex.Observable;

/**
 * Every method sends the station id under the name "dtuId" and carries "Domain-Name: ApiAccount",
 * the header RetrofitUrlManager in RetrofitClient reads to choose a base URL.
 */
public interface ApiService {

    /**
     * The date string is passed through as given, so its format must match what the server
     * expects.
     */
    @f_2("minsys/fetchBatterySoc")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse> fetchBatterySoc(@t_2("dtuId") int stationId,@t_2("date") String date);


    /**
     * 是否有最新的数据
     */
    @f_2("minsys/isNewData")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse> isNewData(@t_2("dtuId") int stationId,@t_2("flag") int flag);


    /**
     * 215簇储能首页刷新
     */
    @f_2("minsys/outdoorCabinet/liveSummary")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespCabinet215HomeData>> requestCabinet215HomeData(@t_2("dtuId") int stationId);


    /**
     * 簇储能活动告警
     */
    @f_2("lordetix-energy/getNowAlarmsByDtuIdWithPage")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse<RespBasePage>> requestDtuActiveWarnData(@t_2("dtuId") int stationId, @t_2("start") String start, @t_2("currentPage") int currentPage, @t_2("pageSize") int pageSize, @t_2("end") String end);


    /**
     * 簇储能历史告警
     */
    @f_2("lordetix-energy/getHistoryAlarmsByDtuIdWithPage")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse> requestDtuHistoryWarnData(@t_2("dtuId") int stationId, @t_2("start") String start, @t_2("currentPage") int currentPage, @t_2("pageSize") int pageSize, @t_2("end") String end);


    /**
     * 获取用电曲线和发电曲线
     */
    @f_2("minsys/fetchPowerHistoryBetweenTime")
    @k_2("Domain-Name: ApiAccount")
    Observable<BaseResponse> requestPcsMeterChartData(@t_2("dtuId") int stationId, @t_2("currentDate") String time, @t_2("type") int type);


}
