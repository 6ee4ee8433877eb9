/*
 * Pairs the DTU type names from a string-array resource with DTU type numbers by list position, so
 * a selected index can be converted through getTypeMapping.
 */
package app.helper;

import android.content.Context;
import android.util.SparseIntArray;

import com.lordetix.inverter.R;

import java.util.Arrays;
import java.util.List;

public class DtuTypeHelper {
    /**
     * The values are not in ascending order: index 3 gives 9 and index 4 gives 3. The order of the
     * resource array has to line up with these keys.
     */
    public static SparseIntArray getTypeMapping() {
        // key为类型列表下标，value为DTU类型编号
        SparseIntArray mapping = new SparseIntArray();
        mapping.put(0, 0);
        mapping.put(1, 1);
        mapping.put(2, 2);
        mapping.put(3, 9);
        mapping.put(4, 3);
        mapping.put(5, 5);
        mapping.put(6, 7);
        mapping.put(7, 12);
        return mapping;
    }

    public static List<String> getTypeList(Context context) {
        String[] dtu_type_array = context.getResources().getStringArray(R.array.home_dtu_type);
        return Arrays.asList(dtu_type_array);
    }
}
