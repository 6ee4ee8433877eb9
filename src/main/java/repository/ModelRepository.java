/*
 * Forwards each request to the wrapped ApiService with its arguments unchanged and returns the
 * same Observable. View models can therefore hold a single object that both is and contains the
 * API, with nothing added in between.
 */
package repository;

import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespCabinet215HomeData;

import io.reactivex.Observable;
import network.ApiService;

/**
 * The data source of the MVVM screens' view models: the cloud requests of ApiService. Each
 * method returns the request, which the caller runs through RetrofitClient.execute.
 */
public class ModelRepository implements ApiService {
    /**
     * Each overriding method below calls this instance once and returns its result as is.
     */
    public final ApiService apiService;

    /**
     * The service is not checked for null here; with null, the first request call throws
     * NullPointerException.
     */
    public ModelRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse> fetchBatterySoc(int stationId, String date) {
        return apiService.fetchBatterySoc(stationId, date);
    }

    @Override
    public Observable<BaseResponse> isNewData(int stationId, int flag) {
        return apiService.isNewData(stationId, flag);
    }

    @Override
    public Observable<BaseResponse<RespCabinet215HomeData>> requestCabinet215HomeData(int stationId) {
        return apiService.requestCabinet215HomeData(stationId);
    }

    /**
     * The values pass by position and start and end are both Strings, so swapping them would still
     * compile; the order must match ApiService, where end comes after pageSize.
     */
    @Override
    public Observable<BaseResponse<RespBasePage>> requestDtuActiveWarnData(int stationId, String start, int currentPage, int pageSize, String end) {
        return apiService.requestDtuActiveWarnData(stationId, start, currentPage, pageSize, end);
    }

    /**
     * Unlike the active alarms, the result is a raw BaseResponse, so its payload type is not
     * checked at compile time.
     */
    @Override
    public Observable<BaseResponse> requestDtuHistoryWarnData(int stationId, String start, int currentPage, int pageSize, String end) {
        return apiService.requestDtuHistoryWarnData(stationId, start, currentPage, pageSize, end);
    }

    @Override
    public Observable<BaseResponse> requestPcsMeterChartData(int stationId, String time, int type) {
        return apiService.requestPcsMeterChartData(stationId, time, type);
    }
}
