package upgrade;

import android.content.Context;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.ControlCommand;

import java.io.File;
import java.util.HashMap;

/**
 * Checks a firmware file against the connected device and starts the upgrade. The decoder tells
 * it the device on each handshake; check prepares the upgrade command ("2000" PCU, "1000" DSP) and
 * sendCommand hands it to the pipeline, where WifiProtocolDecoder runs the osim-upgrade exchange.
 */
public class UpgradeChecker {

    private static final UpgradeChecker INSTANCE = new UpgradeChecker();

    public DtuInnerTypeEnum deviceType;
    public String sn;
    /**
     * The command prepared by the last successful check, until sendCommand sends it.
     */
    public HashMap<String, Object> command;

    private UpgradeChecker() {
    }

    public static UpgradeChecker getInstance() {
        return INSTANCE;
    }

    public void setDeviceTypeSN(DtuInnerTypeEnum deviceType, String sn) {
        this.deviceType = deviceType;
        this.sn = sn;
    }

    /**
     * Returns null when the file can be sent, or the message to show. A device must have answered
     * the handshake, the file must be readable and not empty, and a DSP image must hold a program
     * after its head.
     */
    public String check(Context context, String commandType, String path) {
        command = null;
        if (deviceType == null || sn == null) {
            return context.getString(R.string.deviceDisconnected);
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !file.canRead() || file.length() == 0) {
            return context.getString(R.string.upgrade_fail);
        }
        HashMap<String, Object> map = new HashMap<>();
        if ("1000".equals(commandType)) {
            DspUpgradeModel model = DspUpgradeModel.DEFAULT;
            if (file.length() <= model.getDataStartAddr()) {
                return context.getString(R.string.upgrade_fail);
            }
            map.put("upgradeMmodel", model);
        } else if (!"2000".equals(commandType)) {
            return context.getString(R.string.upgrade_fail);
        }
        map.put("protocol", "osim-upgrade");
        map.put("commandType", commandType);
        map.put("path", file.getAbsolutePath());
        command = map;
        return null;
    }

    /**
     * Fires the prepared command down the connection's pipeline. Nothing happens without a checked
     * command or a connection.
     */
    public void sendCommand() {
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        if (command != null && connectionManager.isConnected()) {
            connectionManager.getChannel().pipeline().fireUserEventTriggered(new ControlCommand(command));
            command = null;
        }
    }
}
