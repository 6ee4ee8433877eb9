/*
 * Opens the wall unit from the plant's device list as the super user and walks its screens in
 * order: the home, whose table row leads to the cluster list, a cluster row leading to its pack of
 * cells, and the toolbar's alarm action. Each step checks the screen that the previous tap brought
 * up. The test reads the shown text through screenText and texts, and it waits where the data
 * arrives later.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaHomeBindingImpl;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaA;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaClusterF;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaHomeF;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaPackF;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;

import org.junit.Test;

/** Job C17: the high-voltage wall unit ("bigua") screens, opened from the plant's device list. */
public class BiguaTest extends RemoteDeviceTest {

    /** C17: a tap on the wall unit opens its home, which leads to its clusters, a cluster's cells, and its alarms. */
    @Test
    public void wallUnitOpensFromThePlantAndShowsClustersAndCells() throws Exception {
        RemoteBiguaA unit = openDevice("super", "Super@1234", 2, "HV00000000000103", RemoteBiguaA.class);
        // The view model holds device 103, the record behind the opened serial.
        assertEquals(103, unit.viewModel.dtuInfo.getReqDtu().getId());
        FragmentRemoteBiguaHomeBindingImpl home = (FragmentRemoteBiguaHomeBindingImpl) shown(unit, RemoteBiguaHomeF.class).binding;
        assertEquals(unit.getString(R.string.title_clusters), home.footerText.getText().toString());

        home.tableRow.performClick();
        RemoteBiguaClusterF clusters = shown(unit, RemoteBiguaClusterF.class);
        assertEquals(unit.getString(R.string.title_clusters), unit.viewModel.title.get());
        // The list of clusters is the first child of the fold container, with one child view per
        // cluster.
        ViewGroup list = (ViewGroup) clusters.binding.foldContainer.getChildAt(0);
        assertEquals(4, list.getChildCount());
        assertTrue(screenText(list).startsWith("|1|"));

        list.getChildAt(0).performClick();
        RemoteBiguaPackF pack = shown(unit, RemoteBiguaPackF.class);
        // The cells load after the page shows, so the test waits for four voltage labels and a
        // reading of whole volts such as "52V".
        waitFor(() -> texts(pack.getView(), unit.getString(R.string.lbl_cell_vol)).size() == 4
                && screenText(pack.getView()).matches(".*\\|\\d+V\\|.*"));
        assertEquals(4, texts(pack.getView(), unit.getString(R.string.lbl_cell_temp)).size());

        toolbarButton(unit, 3).performClick();
        // The alarm action starts RemoteDtuWarnA; peeking at the started intent shows it carries
        // the same device 103.
        assertEquals(RemoteDtuWarnA.class.getName(), next(unit));
        RespDtuDeepInfo device = (RespDtuDeepInfo) shadowOf(unit).peekNextStartedActivity().getSerializableExtra("INTENT_DTU_ENTITY");
        assertEquals(103, device.getReqDtu().getId());
    }
}
