/*
 * Holds the plant's data-module configuration received from the server. A static map, filled once
 * at class load, ties each known module code to one long-lived wrapper with a local icon.
 * receivePlantStatModelData looks wrappers up there, attaches each server record and refills the
 * single total list in place, whose add also copies enabled modules into a separate applied list.
 * Wrappers compare by module code only, so membership checks between lists match by code, and one
 * shared instance is reached through getInstance.
 */
package com.lordetix.sehi.ui.activity.remoteStatModuleManager;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * 云端数据模块配置管理器，数据来自Server的数据
 */
public class RemoteStatModuleManager {
    /**
     * 日发电量
     */
    static public String pvDailyCode = "PV_DAILY";;

    /**
     * 总发电量
     */
    static public String pvTotalCode = "PV_TOTAL";

    /**
     * 日收益
     */
    static public String saveDailyCode = "SAVE_DAILY";

    /**
     * 总收益
     */
    static public String saveTotalCode = "SAVE_TOTAL";

    /**
     * 日充电量
     */
    static public String chargeDailyCode = "CHARGE_DAILY";

    /**
     * 总充电量
     */
    static public String chargeTotalCode = "CHARGE_TOTAL";

    /**
     * 日放电量
     */
    static public String dischargeDailyCode = "DISCHARGE_DAILY";

    /**
     * 总放电量
     */
    static public String dischargeTotalCode = "DISCHARGE_TOTAL";

    /**
     * 数据模块Map，整个APP生命周期内唯一
     */
    static public Map<String, StatModelWrapper> statModelMap = new HashMap<>();

    /**
     * 模块图标与Code对应的Map，图标和Code都是客户端本地自带的
     */
    static {
        // The same wrapper objects are reused for every response, so a record attached for one
        // plant stays on the wrapper until a later response replaces it.
        statModelMap.put(pvDailyCode, new StatModelWrapper(R.drawable.ic_main_today_pv, pvDailyCode));
        statModelMap.put(pvTotalCode, new StatModelWrapper(R.drawable.ic_main_sum_pv, pvTotalCode));
        statModelMap.put(saveDailyCode, new StatModelWrapper(R.drawable.ic_main_today_money, saveDailyCode));
        statModelMap.put(saveTotalCode, new StatModelWrapper(R.drawable.ic_main_sum_money, saveTotalCode));
        statModelMap.put(chargeDailyCode, new StatModelWrapper(R.drawable.ic_main_today_pv, chargeDailyCode));
        statModelMap.put(chargeTotalCode, new StatModelWrapper(R.drawable.ic_main_sum_pv, chargeTotalCode));
        statModelMap.put(dischargeDailyCode, new StatModelWrapper(R.drawable.ic_stat_charge_daily, dischargeDailyCode));
        statModelMap.put(dischargeTotalCode, new StatModelWrapper(R.drawable.ic_stat_charge_total, dischargeTotalCode));
    }

    /**
     * 当前电站的id
     */
    public long currentPlantId = -1;

    /**
     * 单例
     */
    public static RemoteStatModuleManager instance;

    /**
     * Pairs a module code and its icon with the latest server record and a dynamicEnabled flag
     * that the edit screen changes without touching the record.
     */
    public static class StatModelWrapper implements Serializable{
        /**
         * 图标id
         */
        private Integer iconId;

        /**
         * 模块code
         */
        private String modelCode;

        /**
         * 服务器返回的json数据对象
         */
        private RespPlantStatModel respPlantStatModel;

        /**
         * 表示模块是否要显示在第一个区域（已配置模块），动态的
         */
        private boolean dynamicEnabled;

        /**
         * The server record is null until setRespPlantStatModel is called, so
         * getRespPlantStatModel and the list add methods that read it need that call first.
         */
        public StatModelWrapper(Integer iconId, String modelCode) {
            this.iconId = iconId;
            this.modelCode = modelCode;
        }

        public void setIconId(Integer iconId) {
            this.iconId = iconId;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public Integer getIconId() {
            return this.iconId;
        }

        public String getModelCode() {
            return this.modelCode;
        }

        public void setRespPlantStatModel(RespPlantStatModel respPlantStatModel){
            this.respPlantStatModel = respPlantStatModel;
            // dynamicEnabled is reset to the server's enabled value each time a record is
            // attached, discarding any earlier in-screen change.
            this.dynamicEnabled = respPlantStatModel.isEnabled();
        }

        public RespPlantStatModel getRespPlantStatModel() {
            return respPlantStatModel;
        }

        /**
         * 需要有重写hashcode和equals，保证在模块列表相减时能够正常起作用
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StatModelWrapper that = (StatModelWrapper) o;
            // Only modelCode counts, so wrappers with the same code but different icons or records
            // are equal; modelCode must not be null here.
            return modelCode.equals(that.modelCode);
        }

        @Override
        public int hashCode() {
            return Objects.hash(modelCode);
        }

        public boolean isDynamicEnabled() {
            return dynamicEnabled;
        }

        public void setDynamicEnabled(boolean dynamicEnabled) {
            this.dynamicEnabled = dynamicEnabled;
        }
    }

    /**
     * 自定义list，模块Code映射为Wrapper对象
     */
    static public class MyAppliedStatModelsList extends ArrayList<StatModelWrapper> {
        //模块Code映射为Wrapper对象
        public TreeMap<String, StatModelWrapper> modelCodeMapping = new TreeMap<>();

        @Override
        public void clear() {
            super.clear();
            modelCodeMapping.clear();
        }

        @Override
        public boolean add(StatModelWrapper statModelWrapper) {
            // The code map gets an entry only when the list accepted the element; a second wrapper
            // with the same code replaces the earlier map entry while both stay in the list.
            boolean b = super.add(statModelWrapper);
            if (b) {
                getModelCodeMapping().put(statModelWrapper.modelCode, statModelWrapper);
            }
            return b;
        }

        @Override
        public StatModelWrapper remove(int index) {
            // The map entry is removed by the code of the element still at that index, before the
            // element itself goes.
            modelCodeMapping.remove(get(index).modelCode);
            return super.remove(index);
        }

        public TreeMap<String, StatModelWrapper> getModelCodeMapping() {
            return modelCodeMapping;
        }

        public void setModelCodeMapping(TreeMap<String, StatModelWrapper> modelCodeMapping) {
            this.modelCodeMapping = modelCodeMapping;
        }
    }

    public static class MyTotalStatModelsList extends MyAppliedStatModelsList{
        //对服务器数据中所有已应用的模块，在初始化时以及每次修改了应用模块再次刷新数据后，记录到该list
        private MyAppliedStatModelsList realApplidModelsList = new MyAppliedStatModelsList();

        /**
         * Also empties the enabled-module list, so a fresh response starts from no applied
         * modules.
         */
        public void clear() {
            super.clear();
            realApplidModelsList.clear();
        }

        /**
         * 根据传入的已应用模块列表，刷新每个模块的dynamicEnabled状态
         */
        public void refreshDynamicEnabled(List<StatModelWrapper> list){
            // Each flag becomes true exactly when the given list holds a wrapper with the same
            // code, e.g. given [PV_DAILY] only the PV_DAILY wrapper ends up true and every other
            // one false.
            for (StatModelWrapper wrapper : this){
                wrapper.setDynamicEnabled(list.contains(wrapper));
            }
        }

        @Override
        public boolean add(StatModelWrapper statModelWrapper) {
           boolean added = super.add(statModelWrapper);
           if (added){
               modelCodeMapping.put(statModelWrapper.modelCode, statModelWrapper);
               // Needs respPlantStatModel set beforehand; enabled records are marked and copied
               // into the applied list in server order.
               if (statModelWrapper.respPlantStatModel.isEnabled()) {
                   statModelWrapper.setDynamicEnabled(true);
                   realApplidModelsList.add(statModelWrapper);
               }
           }
           return added;
        }

        public MyAppliedStatModelsList getRealApplidModelsList() {
            return realApplidModelsList;
        }

        public void setRealApplidModelsList(MyAppliedStatModelsList realApplidModelsList) {
            this.realApplidModelsList = realApplidModelsList;
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static RemoteStatModuleManager getInstance() {
        if(instance==null){
            instance = new RemoteStatModuleManager();
        }
        return instance;
    }

    //总的数据模块列表
    public MyTotalStatModelsList statModelsList = new MyTotalStatModelsList();

    /**
     * 接收到服务器返回的模块数据，刷新内存中的数据
     * @param currentPlantId 当前用户所在电站id
     */
    public void receivePlantStatModelData(List<RespPlantStatModel> respPlantStatModels, long currentPlantId){
        this.currentPlantId = currentPlantId;
        // Clearing comes before the empty check, so a null or empty response leaves both lists
        // empty rather than keeping old data.
        statModelsList.clear();
        if (null==respPlantStatModels || respPlantStatModels.size()==0)
            return;
        //有数据, 要重新组装list
        if (respPlantStatModels.get(0).getPlantId()==currentPlantId){
            for (RespPlantStatModel respPlantStatModel : respPlantStatModels){
                StatModelWrapper statModelWrapper = statModelMap.get(respPlantStatModel.getCode());
                if (statModelWrapper!=null) {
                    statModelWrapper.setRespPlantStatModel(respPlantStatModel);
                }else{
                    statModelWrapper = new StatModelWrapper(R.drawable.ic_main_today_pv, respPlantStatModel.getCode());
                    statModelMap.put(respPlantStatModel.getCode(), statModelWrapper);
                    statModelWrapper.setRespPlantStatModel(respPlantStatModel);
                }
                statModelsList.add(statModelWrapper);
            }
        }
    }

    public MyTotalStatModelsList getStatModelsList() {
        return statModelsList;
    }

    public void setStatModelsList(MyTotalStatModelsList statModelsList) {
        this.statModelsList = statModelsList;
    }
}
