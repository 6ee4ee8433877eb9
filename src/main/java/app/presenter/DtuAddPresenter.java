/*
 * Builds a DTU request from the user's input, sends it through the cloud API's updateDtu call and
 * reports the outcome with a toast. The request runs on the IO scheduler, is composed with
 * bindUntilDestroy() and is observed on the main thread. Success shows a fixed message and failure
 * shows the exception's message. The two static helpers only return the presenter's current
 * activity, which is used as the toast context.
 */
package app.presenter;

import android.widget.Toast;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;
import com.lordetix.sehi.ui.activity.DtuAddActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DtuAddPresenter extends ActivityPresenter<DtuAddActivity> {
    public CloudApi api;

    public DtuAddPresenter(CloudApi api) {
        this.api = api;
    }

    public void addDevice( String deviceName, int plantId, String sn, Integer dtuType) {
        // The first constructor argument is always 0, and the serial number sn is stored as the
        // request's address.
        ReqDtuInfo reqDtuInfo = new ReqDtuInfo(0, plantId, deviceName, dtuType);
        reqDtuInfo.setAddress(sn);
        // The device type defaults to 2 and becomes 7 only when dtuType is 7, so a dtuType of 3
        // still sends 2. dtuType must be non-null, because comparing the Integer with 7 unboxes
        // it.
        reqDtuInfo.setDeviceTypeId(2);
        if (dtuType == 7) {
            reqDtuInfo.setDeviceTypeId(7);
        }
        api.updateDtu(reqDtuInfo)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) throws MyViewNotAttachException {
                        super.onNext(o);
                        // Only a fixed success string is shown; no other activity method is
                        // called.
                        Toast.makeText(getSuccessActivity(DtuAddPresenter.this), R.string.tip_add_device_success, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        super.onError(e);
                        // The exception's message is used as the toast text.
                        Toast.makeText(getErrorActivity(DtuAddPresenter.this), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    public static BaseActivity getSuccessActivity(DtuAddPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getErrorActivity(DtuAddPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }
}
