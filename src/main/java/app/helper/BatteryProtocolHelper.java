/*
 * Maps positions in the battery protocol string-array resource to battery protocol numbers, so an
 * index chosen from getBatProtocolList can be turned into the number used elsewhere.
 */
package app.helper;

import android.content.Context;
import android.util.SparseIntArray;

import com.lordetix.inverter.R;

import java.util.Arrays;
import java.util.List;

public class BatteryProtocolHelper {
    /**
     * Keys 0 to 13 map to numbers that are not contiguous: index 3 gives 9, not 4, and index 13
     * gives 30. A lookup with get on any key outside 0 to 13 returns SparseIntArray's default of
     * 0.
     */
    public static SparseIntArray getBatProtocolMapping() {
        // key为协议列表下标，value为电池协议编号
        SparseIntArray mapping = new SparseIntArray();
        mapping.put(0, 1);
        mapping.put(1, 2);
        mapping.put(2, 3);
        mapping.put(3, 9);
        mapping.put(4, 12);
        mapping.put(5, 13);
        mapping.put(6, 14);
        mapping.put(7, 22);
        mapping.put(8, 23);
        mapping.put(9, 25);
        mapping.put(10, 26);
        mapping.put(11, 27);
        mapping.put(12, 28);
        mapping.put(13, 30);
        return mapping;
    }

    public static List<String> getBatProtocolList(Context context) {
        String[] battery_protocol_array = context.getResources().getStringArray(R.array.protocol_dianchi);
        return Arrays.asList(battery_protocol_array);
    }
}
