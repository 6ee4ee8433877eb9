/*
 * Lets the user choose a server from a fixed list and sends it with the fixed port 19042. initData
 * loads the address list arry_ip. initView builds the picker from the serverList labels. The reply
 * to query "B1" moves the picker to the entry whose address matches the device's IP. The confirm
 * button maps the picker index stored in text_server_ip's tag back into ipList. Both arrays are
 * used by the same index, so their entries must be listed in the same order.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.ServerAndRouterInfo;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import app.helper.ViewClicks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalSetServer extends AbstractlocalSet {

    public static LocalSetServer newInstance(Bundle bundle) {
        LocalSetServer fragment = new LocalSetServer();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @BindView(R.id.text_server_ip)
    public TextView text_server_ip;
    @BindView(R.id.btn_server_sure)
    public TextView serverOk;

    /**
     * Entry i here is the address for picker label i from serverList.
     */
    public String[] ipList;
    public OptionsPickerView<String> picker;
    public AbstractBaseSet.OptionsPickerListener optionAdapter;


    @Override
    public boolean isRequeryEnabled() {
        return false;
    }

    @Override
    public void queryParams() {
        // As on the router screen, the device is queried only from pcuVersion 500 upward.
        if (pcuVersion >= 500) {
            super.queryParams();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_server;
    }

    @Override
    public void initData() {
        ipList = getResources().getStringArray(R.array.arry_ip);
    }

    @Override
    public void doQueryParams(QueryListener listener) {
        presenter.query("B1");
        InverterDataHandler.serverRouterSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilNextQuery())
                .subscribe(new Consumer<ServerAndRouterInfo>() {
                    @Override
                    public void accept(ServerAndRouterInfo info) throws Exception {
                        // The index stays -1 when no address matches. With duplicates the last
                        // match wins: ipList ["a", "b", "b"] and IP "b" give 2.
                        int position = -1;
                        for (int i = 0; i < ipList.length; i++) {
                            if (ipList[i].equals(info.getIp())) {
                                position = i;
                            }
                        }
                        picker.setSelectOptions(position);
                        listener.onSuccess1(null, null, info);
                    }
                });
    }

    public List<Command> buildServerSetCommands(final String ip, final String port) {
        List<Command> commands = new ArrayList<>();
        commands.add(() -> presenter.serverSet(ip, port));
        return commands;
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClicks.bind(serverOk, view -> {
            if (!ConnectionManager.getInstance().isConnected()) {
                showConnectDialog();
            } else {
                // ip stays null if the tag is missing, is not an Integer, or is out of range. The
                // exception is printed and the null goes on to checkParamsPresent.
                String ip = null;
                String port = "19042";
                try {
                    ip = ipList[(Integer) text_server_ip.getTag()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The lambda passed to sendCommands needs an effectively final copy of ip.
                final String selectedIp = ip;
                if (checkParamsPresent(selectedIp, port)) {
                    sendCommands(() -> buildServerSetCommands(selectedIp, port), true, null);
                }
            }
        });
        ViewClicks.bind(text_server_ip, view -> {
            picker.show();
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.label_server_set);
        // The resource array is copied into an ArrayList, which the picker and optionAdapter then
        // share.
        List<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.serverList)));
        picker = createOptionsPicker(list, R.string.label_server_ip,
                optionAdapter = new AbstractBaseSet.OptionsPickerListener(text_server_ip, list, 0));
    }

    @Override
    public void afterInitView() {
        super.afterInitView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
