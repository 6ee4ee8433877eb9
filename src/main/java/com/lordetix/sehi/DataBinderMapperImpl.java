/*
 * Connects Android layout resource ids and root-view tags to the binding classes for 34 layouts,
 * as the androidx data binding framework requires. On the forward path, getDataBinder takes a
 * layout resource id and the inflated root view or views. It converts the id to a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root's tag is the expected "layout/<name>_0"
 * string, and constructs the matching BindingImpl. getLayoutId runs the reverse path, from a tag
 * string through InnerLayoutIdLookup back to a resource id. convertBrIdToString turns a variable
 * id into its name. All tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.lordetix.sehi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.databinding.ActivityRemoteDtuWarnBindingImpl;
import com.lordetix.sehi.databinding.ActivityToolbarDefaultBindingImpl;
import com.lordetix.sehi.databinding.AdapterDtuHomeListCellTmpItemBindingImpl;
import com.lordetix.sehi.databinding.AdapterDtuHomeListCellVolItemBindingImpl;
import com.lordetix.sehi.databinding.AdapterDtuHomeListClustersItemBindingImpl;
import com.lordetix.sehi.databinding.AdapterDtuHomeListPacksItemBindingImpl;
import com.lordetix.sehi.databinding.AdapterWarnItemBindingBindingImpl;
import com.lordetix.sehi.databinding.DialogDateSelectBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataBatBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataGridBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataLoadBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataParallelBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataPvBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalDataSysBindingImpl;
import com.lordetix.sehi.databinding.FragmentLocalHomeBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaClusterBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaHomeBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteBiguaPackBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215ChartBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215HomeBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteCabinet215PacksBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteDtuActiveWarnBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteDtuHistoryWarnBindingImpl;
import com.lordetix.sehi.databinding.FragmentRemoteInverterHomeBindingImpl;
import com.lordetix.sehi.databinding.IncludeBatteryLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludeEmptyLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludeGardLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludeInverterLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludeLazyCabinet215BmsBindingImpl;
import com.lordetix.sehi.databinding.IncludeLazyCabinet215PcsBindingImpl;
import com.lordetix.sehi.databinding.IncludeLazyCabinet215TmeterBindingImpl;
import com.lordetix.sehi.databinding.IncludeLoadLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludePvLayoutBindingImpl;
import com.lordetix.sehi.databinding.IncludeToolbarDefaultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework calls this mapper for layouts in this module and, through collectDependencies,
 * reaches the mappers of libraries. Methods return null or 0 for ids they do not own, so the
 * caller can move on to another mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run 1 to 34 with no gaps, and each one is the label of one case in
   * getDataBinder. None may be 0, because SparseIntArray.get returns 0 for a missing key, and the
   * code reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYREMOTEDTUWARN = 1;

  private static final int LAYOUT_ACTIVITYTOOLBARDEFAULT = 2;

  private static final int LAYOUT_ADAPTERDTUHOMELISTCELLTMPITEM = 3;

  private static final int LAYOUT_ADAPTERDTUHOMELISTCELLVOLITEM = 4;

  private static final int LAYOUT_ADAPTERDTUHOMELISTCLUSTERSITEM = 5;

  private static final int LAYOUT_ADAPTERDTUHOMELISTPACKSITEM = 6;

  /**
   * The layout name already ends in "binding", so the binding class name holds the word twice,
   * AdapterWarnItemBindingBindingImpl. The tag and the resource still use the single form.
   */
  private static final int LAYOUT_ADAPTERWARNITEMBINDING = 7;

  private static final int LAYOUT_DIALOGDATESELECT = 8;

  private static final int LAYOUT_FRAGMENTLOCALDATABAT = 9;

  private static final int LAYOUT_FRAGMENTLOCALDATAGRID = 10;

  private static final int LAYOUT_FRAGMENTLOCALDATALOAD = 11;

  private static final int LAYOUT_FRAGMENTLOCALDATAPARALLEL = 12;

  private static final int LAYOUT_FRAGMENTLOCALDATAPV = 13;

  private static final int LAYOUT_FRAGMENTLOCALDATASYS = 14;

  private static final int LAYOUT_FRAGMENTLOCALHOME = 15;

  private static final int LAYOUT_FRAGMENTREMOTEBIGUACLUSTER = 16;

  private static final int LAYOUT_FRAGMENTREMOTEBIGUAHOME = 17;

  private static final int LAYOUT_FRAGMENTREMOTEBIGUAPACK = 18;

  private static final int LAYOUT_FRAGMENTREMOTECABINET215CHART = 19;

  private static final int LAYOUT_FRAGMENTREMOTECABINET215HOME = 20;

  private static final int LAYOUT_FRAGMENTREMOTECABINET215PACKS = 21;

  private static final int LAYOUT_FRAGMENTREMOTEDTUACTIVEWARN = 22;

  private static final int LAYOUT_FRAGMENTREMOTEDTUHISTORYWARN = 23;

  private static final int LAYOUT_FRAGMENTREMOTEINVERTERHOME = 24;

  private static final int LAYOUT_INCLUDEBATTERYLAYOUT = 25;

  /**
   * Like every index here, this value is looked up from the resource id and never taken from the
   * tag, so its number only has to be unique and nonzero.
   */
  private static final int LAYOUT_INCLUDEEMPTYLAYOUT = 26;

  private static final int LAYOUT_INCLUDEGARDLAYOUT = 27;

  private static final int LAYOUT_INCLUDEINVERTERLAYOUT = 28;

  /**
   * The three lazy cabinet215 indices, 29 to 31, are the only ones that the View[] overload of
   * getDataBinder also handles. Their binding classes take an array of roots rather than one view.
   */
  private static final int LAYOUT_INCLUDELAZYCABINET215BMS = 29;

  private static final int LAYOUT_INCLUDELAZYCABINET215PCS = 30;

  private static final int LAYOUT_INCLUDELAZYCABINET215TMETER = 31;

  private static final int LAYOUT_INCLUDELOADLAYOUT = 32;

  private static final int LAYOUT_INCLUDEPVLAYOUT = 33;

  /**
   * This is the highest index, 34. It matches the initial capacity given to both lookup tables, so
   * adding a layout means raising all three together.
   */
  private static final int LAYOUT_INCLUDETOOLBARDEFAULT = 34;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The field is public,
   * static and mutable, so any code can change it. An entry put here without a matching case in
   * the switch makes getDataBinder fall through and return null for that layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted. Putting the
    // same resource id twice would overwrite the first entry, so each layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_dtu_warn, LAYOUT_ACTIVITYREMOTEDTUWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_default, LAYOUT_ACTIVITYTOOLBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dtu_home_list_cell_tmp_item, LAYOUT_ADAPTERDTUHOMELISTCELLTMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dtu_home_list_cell_vol_item, LAYOUT_ADAPTERDTUHOMELISTCELLVOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dtu_home_list_clusters_item, LAYOUT_ADAPTERDTUHOMELISTCLUSTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dtu_home_list_packs_item, LAYOUT_ADAPTERDTUHOMELISTPACKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_warn_item_binding, LAYOUT_ADAPTERWARNITEMBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_bat, LAYOUT_FRAGMENTLOCALDATABAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_grid, LAYOUT_FRAGMENTLOCALDATAGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_load, LAYOUT_FRAGMENTLOCALDATALOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_parallel, LAYOUT_FRAGMENTLOCALDATAPARALLEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_pv, LAYOUT_FRAGMENTLOCALDATAPV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_data_sys, LAYOUT_FRAGMENTLOCALDATASYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_home, LAYOUT_FRAGMENTLOCALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_bigua_cluster, LAYOUT_FRAGMENTREMOTEBIGUACLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_bigua_home, LAYOUT_FRAGMENTREMOTEBIGUAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_bigua_pack, LAYOUT_FRAGMENTREMOTEBIGUAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_cabinet215_chart, LAYOUT_FRAGMENTREMOTECABINET215CHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_cabinet215_home, LAYOUT_FRAGMENTREMOTECABINET215HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_cabinet215_packs, LAYOUT_FRAGMENTREMOTECABINET215PACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_dtu_active_warn, LAYOUT_FRAGMENTREMOTEDTUACTIVEWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_dtu_history_warn, LAYOUT_FRAGMENTREMOTEDTUHISTORYWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_inverter_home, LAYOUT_FRAGMENTREMOTEINVERTERHOME);
    // The include_* layouts are mapped like the others. Whether a binding is built for one depends
    // only on its resource id and root tag, not on where the layout is included.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_battery_layout, LAYOUT_INCLUDEBATTERYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_layout, LAYOUT_INCLUDEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_gard_layout, LAYOUT_INCLUDEGARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_inverter_layout, LAYOUT_INCLUDEINVERTERLAYOUT);
    // These three entries are also resolved by the multi-view getDataBinder. The single-view path
    // still maps them, and wraps its one view in an array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lazy_cabinet215_bms, LAYOUT_INCLUDELAZYCABINET215BMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lazy_cabinet215_pcs, LAYOUT_INCLUDELAZYCABINET215PCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lazy_cabinet215_tmeter, LAYOUT_INCLUDELAZYCABINET215TMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_layout, LAYOUT_INCLUDELOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pv_layout, LAYOUT_INCLUDEPVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_default, LAYOUT_INCLUDETOOLBARDEFAULT);
  }

  /**
   * Returns a new list on each call, holding fresh instances of two other mappers. The framework
   * can then also resolve layouts and variables declared in the base adapters module and in
   * com.chad.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper serves the base adapters module of the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper serves layouts inside com.chad.library, which this module depends on.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, R.layout.dialog_date_select maps to index 8. The view tag must then equal
   * "layout/dialog_date_select_0", and the method returns a new DialogDateSelectBindingImpl. A
   * resource id absent from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an unknown resource id, which the next test treats as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids owned by this module pass this test. Ids from dependency mappers fall straight to
    // the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A foreign layout with no tag
      // therefore never reaches the exception below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so the method throws rather than
      // returning null. Returning null would let the caller try other mappers as if the layout
      // were unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 34 has a case, and each case ends in either a return or a throw, so
      // none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREMOTEDTUWARN: {
          // equals is called on the literal, so a tag of any Object type can be compared without a
          // cast. A non-String tag, or any other string, fails the test.
          if ("layout/activity_remote_dtu_warn_0".equals(tag)) {
            return new ActivityRemoteDtuWarnBindingImpl(bindingComponent, view);
          }
          // A root whose tag names another layout or another variant is rejected. The message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for activity_remote_dtu_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBARDEFAULT: {
          if ("layout/activity_toolbar_default_0".equals(tag)) {
            return new ActivityToolbarDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDTUHOMELISTCELLTMPITEM: {
          if ("layout/adapter_dtu_home_list_cell_tmp_item_0".equals(tag)) {
            return new AdapterDtuHomeListCellTmpItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dtu_home_list_cell_tmp_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDTUHOMELISTCELLVOLITEM: {
          if ("layout/adapter_dtu_home_list_cell_vol_item_0".equals(tag)) {
            return new AdapterDtuHomeListCellVolItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dtu_home_list_cell_vol_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDTUHOMELISTCLUSTERSITEM: {
          if ("layout/adapter_dtu_home_list_clusters_item_0".equals(tag)) {
            return new AdapterDtuHomeListClustersItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dtu_home_list_clusters_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDTUHOMELISTPACKSITEM: {
          if ("layout/adapter_dtu_home_list_packs_item_0".equals(tag)) {
            return new AdapterDtuHomeListPacksItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dtu_home_list_packs_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWARNITEMBINDING: {
          if ("layout/adapter_warn_item_binding_0".equals(tag)) {
            return new AdapterWarnItemBindingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_warn_item_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATABAT: {
          if ("layout/fragment_local_data_bat_0".equals(tag)) {
            return new FragmentLocalDataBatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_bat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATAGRID: {
          if ("layout/fragment_local_data_grid_0".equals(tag)) {
            return new FragmentLocalDataGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATALOAD: {
          if ("layout/fragment_local_data_load_0".equals(tag)) {
            return new FragmentLocalDataLoadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATAPARALLEL: {
          if ("layout/fragment_local_data_parallel_0".equals(tag)) {
            return new FragmentLocalDataParallelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_parallel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATAPV: {
          if ("layout/fragment_local_data_pv_0".equals(tag)) {
            return new FragmentLocalDataPvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_pv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALDATASYS: {
          if ("layout/fragment_local_data_sys_0".equals(tag)) {
            return new FragmentLocalDataSysBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_data_sys is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: one expected tag string, one binding constructor and
        // one exception message, all built from the same layout name.
        case  LAYOUT_FRAGMENTLOCALHOME: {
          if ("layout/fragment_local_home_0".equals(tag)) {
            return new FragmentLocalHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEBIGUACLUSTER: {
          if ("layout/fragment_remote_bigua_cluster_0".equals(tag)) {
            return new FragmentRemoteBiguaClusterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_bigua_cluster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEBIGUAHOME: {
          if ("layout/fragment_remote_bigua_home_0".equals(tag)) {
            return new FragmentRemoteBiguaHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_bigua_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEBIGUAPACK: {
          if ("layout/fragment_remote_bigua_pack_0".equals(tag)) {
            return new FragmentRemoteBiguaPackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_bigua_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECABINET215CHART: {
          if ("layout/fragment_remote_cabinet215_chart_0".equals(tag)) {
            return new FragmentRemoteCabinet215ChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_cabinet215_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECABINET215HOME: {
          if ("layout/fragment_remote_cabinet215_home_0".equals(tag)) {
            return new FragmentRemoteCabinet215HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_cabinet215_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTECABINET215PACKS: {
          if ("layout/fragment_remote_cabinet215_packs_0".equals(tag)) {
            return new FragmentRemoteCabinet215PacksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_cabinet215_packs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEDTUACTIVEWARN: {
          if ("layout/fragment_remote_dtu_active_warn_0".equals(tag)) {
            return new FragmentRemoteDtuActiveWarnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_dtu_active_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEDTUHISTORYWARN: {
          if ("layout/fragment_remote_dtu_history_warn_0".equals(tag)) {
            return new FragmentRemoteDtuHistoryWarnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_dtu_history_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEINVERTERHOME: {
          if ("layout/fragment_remote_inverter_home_0".equals(tag)) {
            return new FragmentRemoteInverterHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_inverter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBATTERYLAYOUT: {
          if ("layout/include_battery_layout_0".equals(tag)) {
            return new IncludeBatteryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_battery_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYLAYOUT: {
          if ("layout/include_empty_layout_0".equals(tag)) {
            return new IncludeEmptyLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGARDLAYOUT: {
          if ("layout/include_gard_layout_0".equals(tag)) {
            return new IncludeGardLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_gard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEINVERTERLAYOUT: {
          if ("layout/include_inverter_layout_0".equals(tag)) {
            return new IncludeInverterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_inverter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAZYCABINET215BMS: {
          if ("layout/include_lazy_cabinet215_bms_0".equals(tag)) {
            // Lazy cabinet215 bindings are built from a View[]. The single root is wrapped in a
            // one-element array, so these layouts also work on the single-view path.
            return new IncludeLazyCabinet215BmsBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_bms is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAZYCABINET215PCS: {
          if ("layout/include_lazy_cabinet215_pcs_0".equals(tag)) {
            return new IncludeLazyCabinet215PcsBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_pcs is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAZYCABINET215TMETER: {
          if ("layout/include_lazy_cabinet215_tmeter_0".equals(tag)) {
            return new IncludeLazyCabinet215TmeterBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_tmeter is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADLAYOUT: {
          if ("layout/include_load_layout_0".equals(tag)) {
            return new IncludeLoadLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_load_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPVLAYOUT: {
          if ("layout/include_pv_layout_0".equals(tag)) {
            return new IncludePvLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_pv_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARDEFAULT: {
          if ("layout/include_toolbar_default_0".equals(tag)) {
            return new IncludeToolbarDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_default is invalid. Received: " + tag);
        }
      }
    }
    // This return is reached only when the resource id is unknown. Any known id has already
    // returned or thrown inside the switch.
    return null;
  }

  /**
   * Reverses the tag naming. For example, "layout/include_pv_layout_0" returns
   * R.layout.include_pv_layout. A null tag returns 0, and so does a tag not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so this early return, not the map, decides the null case.
    if (tag == null) {
      return 0;
    }
    // The result is kept boxed so that a missing key, which gives null, can be told apart before
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing null would throw a NullPointerException, so a missing tag is turned into 0, the
    // value the framework reads as "unknown".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload is for layouts bound from several root views. Only the three lazy cabinet215
   * layouts are handled. Any other id, even one present in INTERNAL_LAYOUT_ID_LOOKUP, gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first root whose tag could be checked, so the method returns
    // null before looking up the id.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload, with 0 again meaning the layout
    // belongs elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are passed on as they
      // are.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout without a tag throws instead of being reported
      // as unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any of the other 31 known indices matches no case, leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDELAZYCABINET215BMS: {
          // The whole array goes to the constructor, which is the same View[] constructor the
          // single-view path calls with a one-element array.
          if ("layout/include_lazy_cabinet215_bms_0".equals(tag)) {
            return new IncludeLazyCabinet215BmsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_bms is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAZYCABINET215PCS: {
          if ("layout/include_lazy_cabinet215_pcs_0".equals(tag)) {
            return new IncludeLazyCabinet215PcsBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_pcs is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAZYCABINET215TMETER: {
          if ("layout/include_lazy_cabinet215_tmeter_0".equals(tag)) {
            return new IncludeLazyCabinet215TmeterBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_lazy_cabinet215_tmeter is invalid. Received: " + tag);
        }
      }
    }
    // This return covers both unknown ids and known ids whose layout is not one of the three
    // multi-view cases.
    return null;
  }

  /**
   * Returns the name stored for a variable id, or null for any id outside 0 to 2, because
   * SparseArray.get returns null for a missing key. For example, 2 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This nested holder is initialized by the JVM on its first use, so its table is built only when
   * an id name is first requested.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity is 3, one slot for each variable name stored below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all". Ids 1 and 2 are the variable names "data" and "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }

    /**
     * The private constructor blocks instances, so the class is used only through its static
     * table.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * This is the mirror of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys must stay the
   * exact strings that getDataBinder compares against, or getLayoutId and getDataBinder will
   * disagree about which tags exist.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The public, mutable HashMap has an initial capacity of 34, one entry per layout. It is
     * filled during class initialization and only read by getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is the layout path plus a "_0" suffix, the same suffix that every tag check in
      // getDataBinder requires.
      sKeys.put("layout/activity_remote_dtu_warn_0", R.layout.activity_remote_dtu_warn);
      sKeys.put("layout/activity_toolbar_default_0", R.layout.activity_toolbar_default);
      sKeys.put("layout/adapter_dtu_home_list_cell_tmp_item_0", R.layout.adapter_dtu_home_list_cell_tmp_item);
      sKeys.put("layout/adapter_dtu_home_list_cell_vol_item_0", R.layout.adapter_dtu_home_list_cell_vol_item);
      sKeys.put("layout/adapter_dtu_home_list_clusters_item_0", R.layout.adapter_dtu_home_list_clusters_item);
      sKeys.put("layout/adapter_dtu_home_list_packs_item_0", R.layout.adapter_dtu_home_list_packs_item);
      sKeys.put("layout/adapter_warn_item_binding_0", R.layout.adapter_warn_item_binding);
      sKeys.put("layout/dialog_date_select_0", R.layout.dialog_date_select);
      sKeys.put("layout/fragment_local_data_bat_0", R.layout.fragment_local_data_bat);
      sKeys.put("layout/fragment_local_data_grid_0", R.layout.fragment_local_data_grid);
      sKeys.put("layout/fragment_local_data_load_0", R.layout.fragment_local_data_load);
      sKeys.put("layout/fragment_local_data_parallel_0", R.layout.fragment_local_data_parallel);
      sKeys.put("layout/fragment_local_data_pv_0", R.layout.fragment_local_data_pv);
      sKeys.put("layout/fragment_local_data_sys_0", R.layout.fragment_local_data_sys);
      sKeys.put("layout/fragment_local_home_0", R.layout.fragment_local_home);
      sKeys.put("layout/fragment_remote_bigua_cluster_0", R.layout.fragment_remote_bigua_cluster);
      sKeys.put("layout/fragment_remote_bigua_home_0", R.layout.fragment_remote_bigua_home);
      sKeys.put("layout/fragment_remote_bigua_pack_0", R.layout.fragment_remote_bigua_pack);
      sKeys.put("layout/fragment_remote_cabinet215_chart_0", R.layout.fragment_remote_cabinet215_chart);
      sKeys.put("layout/fragment_remote_cabinet215_home_0", R.layout.fragment_remote_cabinet215_home);
      sKeys.put("layout/fragment_remote_cabinet215_packs_0", R.layout.fragment_remote_cabinet215_packs);
      sKeys.put("layout/fragment_remote_dtu_active_warn_0", R.layout.fragment_remote_dtu_active_warn);
      sKeys.put("layout/fragment_remote_dtu_history_warn_0", R.layout.fragment_remote_dtu_history_warn);
      sKeys.put("layout/fragment_remote_inverter_home_0", R.layout.fragment_remote_inverter_home);
      sKeys.put("layout/include_battery_layout_0", R.layout.include_battery_layout);
      sKeys.put("layout/include_empty_layout_0", R.layout.include_empty_layout);
      sKeys.put("layout/include_gard_layout_0", R.layout.include_gard_layout);
      sKeys.put("layout/include_inverter_layout_0", R.layout.include_inverter_layout);
      // These three tags are the only ones also accepted by the View[] overload of getDataBinder.
      sKeys.put("layout/include_lazy_cabinet215_bms_0", R.layout.include_lazy_cabinet215_bms);
      sKeys.put("layout/include_lazy_cabinet215_pcs_0", R.layout.include_lazy_cabinet215_pcs);
      sKeys.put("layout/include_lazy_cabinet215_tmeter_0", R.layout.include_lazy_cabinet215_tmeter);
      sKeys.put("layout/include_load_layout_0", R.layout.include_load_layout);
      sKeys.put("layout/include_pv_layout_0", R.layout.include_pv_layout);
      sKeys.put("layout/include_toolbar_default_0", R.layout.include_toolbar_default);
    }

    /**
     * Like InnerBrLookup, this class cannot be instantiated and is reached only through sKeys.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
