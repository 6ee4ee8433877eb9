/*
 * Screen where the user arranges which data modules show for the current plant. Each start reads
 * the stored plant id and asks the presenter for the module configuration, and the reply refills
 * the shared total list through RemoteStatModuleManager. initData copies the recorded applied
 * modules into an editable list shown in a draggable grid, with all modules in a second grid. In
 * edit mode, adding and removing update the applied list and resync every module's dynamicEnabled
 * flag, and finish submits the module ids in their current order, after which the edited list is
 * recorded as the applied one.
 */
package com.lordetix.sehi.ui.activity.remoteStatModuleManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.req.ReqSubmitModuleConfig;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForDrag;
import com.lordetix.sehi.widget.gridviewForDrag.MyGridViewForScrollView;
import com.lordetix.sehi.widget.gridviewForDrag.MyScrollViewForDrag;

import app.helper.SpUtils;
import app.helper.ViewClicks;

import di.ActivityComponent;

import app.helper.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.localcontrol.settings.RemoteStatModulePresenter;

import com.orhanobut.logger.Logger;

import drag.DragListener;

public class RemoteStatModuleManagerA extends BaseActivity<RemoteStatModulePresenter> {
    /**
     * Starts this activity from any context; no extras are passed.
     */
    public static void open(Context context) {
        Intent i = new Intent(context, RemoteStatModuleManagerA.class);
        context.startActivity(i);
    }

    @BindView(R.id.toolbar_back)
    public View toolbar_back;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.tv_manager)
    public TextView tv_manager;

    @BindView(R.id.tv_finish)
    public TextView tv_finish;

    @BindView(R.id.tv_applied_module_tip)
    public TextView tv_applied_module_tip;

    @BindView(R.id.scrollView_container)
    public MyScrollViewForDrag scrollView_container;

    @BindView(R.id.gridView_applied)
    public MyGridViewForDrag gridView_applied;

    @BindView(R.id.gridView_totalModule)
    public MyGridViewForScrollView gridView_totalModule;

    // 数据模块管理员，存储数据、获取数据，再配置数据等
    public RemoteStatModuleManager statModelManager = RemoteStatModuleManager.getInstance();
    // 已应用数据模块的list对象
    public RemoteStatModuleManager.MyAppliedStatModelsList appliedModules;
    // 已应用数据模块的适配器
    public AppliedModuleAdapter appliedModuleAdapter;
    // 全部数据模块的适配器
    public TotalModuleAdapter totalModuleAdapter;
    // 历史中保存的电站id
    public int plantId;


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    // 进入页面时请求电站模块数据
    @Override
    public void onStart() {
        super.onStart();
        // A negative stored id closes the screen without any request; otherwise the configuration
        // is fetched again on every start.
        plantId = (int) SpUtils.readLoginFile("plant_id", -1);
        if (plantId<0){
            finish();
        }else {
            presenter.requestPlantModuleConfig(plantId);
        }

    }

    /**
     * 设置、取消编辑状态，需要以下操作：
     * 1、适配器数据设置仅在编辑状态显示移除按钮，其它时候不显示
     * 2、顶部按钮的显示状态更新
     * 3、适配器notify更新
     * 4、底部数据模块应用状态的更新，在正式编辑模块配置时，和已应用列表一致的要置为不可用。
     */
    private void switchEditStatus(boolean status) {
        //1、应用列表中数据模块应用状态的更新，在正式进入编辑模块配置时，和已应用列表一致的要置为不可用。
        statModelManager.getStatModelsList().refreshDynamicEnabled(appliedModules);

        //2、设置已应用列表和全部模块列表的编辑状态
        appliedModuleAdapter.setEdit(status);
        totalModuleAdapter.setEdit(status);

        //3、设置顶部按钮的显示状态
        tv_manager.setVisibility(status?View.GONE:View.VISIBLE);
        tv_finish.setVisibility(status?View.VISIBLE:View.GONE);
        tv_applied_module_tip.setVisibility(status?View.VISIBLE:View.GONE);
    }

    /**
     * 添加模块，判断是否已存在即可
     */
    public void addAppliedModule(RemoteStatModuleManager.StatModelWrapper statModelWrapper){
        // contains matches by module code, so adding a module whose code is already applied
        // changes nothing, e.g. adding PV_DAILY twice keeps one entry.
        if (!appliedModules.contains(statModelWrapper)){
            appliedModules.add(statModelWrapper);
            //更新下模块中是否应用的状态
            statModelManager.getStatModelsList().refreshDynamicEnabled(appliedModules);
            appliedModuleAdapter.notifyDataSetChanged();
            totalModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除模块
     */
    public void delAppliedModule(RemoteStatModuleManager.StatModelWrapper statModelWrapper){
        // Removal also matches by code through equals, and flags are resynced before both grids
        // redraw so the total grid reflects the change.
        appliedModules.remove(statModelWrapper);
        //更新下模块中是否应用的状态
        statModelManager.getStatModelsList().refreshDynamicEnabled(appliedModules);
        appliedModuleAdapter.notifyDataSetChanged();
        totalModuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_stat_model_manager;
    }

    // 请求电站模块数据失败，提示并重试
    public void getPlantModuleConfigFailed(Throwable e) {
        //当前用户所在电站id设为-1
        statModelManager.currentPlantId = -1;
        // Cancelling leaves the screen as it is; OK re-reads the stored plant id and repeats the
        // request, and each further failure shows this dialog again.
        DialogUtils.createConfirmDialog(this, getString(R.string.tip_retryQueryModules, e.getMessage()), new DialogUtils.DialogListener() {
            @Override
            public void OnCancel(View view) {

            }

            @Override
            public void onOk(View view) {
                presenter.requestPlantModuleConfig((int) SpUtils.readLoginFile("plant_id", -1));
            }
        }).show();
    }

    public void getPlantModuleConfigSuccess(List<RespPlantStatModel> list) {
        // A null or empty reply changes nothing, so the last loaded configuration stays; a
        // non-empty one refills the same total list object the total adapter holds, so notifying
        // it is enough.
        if (list != null && list.size() > 0) {
            statModelManager.receivePlantStatModelData(list, plantId);
            totalModuleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // The applied list is a new list of the shared wrapper objects, so edits change its order
        // and membership without touching the recorded list, though flags set on a wrapper are
        // shared.
        appliedModules = new RemoteStatModuleManager.MyAppliedStatModelsList();
        for (RemoteStatModuleManager.StatModelWrapper statModelWrapper : statModelManager.getStatModelsList().getRealApplidModelsList()) {
            appliedModules.add(statModelWrapper);
        }
        appliedModuleAdapter = new AppliedModuleAdapter(this, appliedModules);
        totalModuleAdapter = new TotalModuleAdapter(this, statModelManager.getStatModelsList());
        //设置已应用数据模块的适配器
        gridView_applied.setAdapter(appliedModuleAdapter);
        gridView_applied.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                appliedModuleAdapter.getEditStatue();
            }
        });
        // 长按进入编辑模式并开始拖拽
        gridView_applied.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The manage button is visible only outside edit mode, so a long press enters edit
                // mode once and later long presses only start a drag.
                if (tv_manager.getVisibility() == View.VISIBLE) {
                    switchEditStatus(true);
                }
                gridView_applied.startDrag(position);
                return false;
            }
        });
        //设置GridView拖拽回调
        gridView_applied.setDragCallback(new DragListener() {
            @Override
            public void startDrag(int position) {
                Logger.i("startAnimator gridviewForDrag at ", position + "");
                scrollView_container.startDrag(position);
            }

            @Override
            public void endDrag(int position) {
                Logger.i("end gridviewForDrag at ", position + "");
                scrollView_container.endDrag(position);
            }
        });
        gridView_totalModule.setAdapter(totalModuleAdapter);
        // Finish submits rather than leaving edit mode directly; edit mode is left only after the
        // server confirms the save.
        ViewClicks.bind(tv_manager, v -> {
            switchEditStatus(true);
        });
        ViewClicks.bind(tv_finish, v -> {
            saveConfig();
        });
        ViewClicks.bind(toolbar_back, v -> {
            onBackPressedSupport();
        });
    }

    // 点击保存设置
    public void saveConfig() {
        int id = (int) SpUtils.readLoginFile("plant_id", -1);
        // Without a stored plant id nothing is submitted and the screen stays in edit mode.
        if (id < 0) {
            return;
        }
        ReqSubmitModuleConfig config = new ReqSubmitModuleConfig();
        List<Long> list = new ArrayList<>();
        // Ids go in the current grid order, which drags change, so the server receives the
        // arrangement as well as the selection; each wrapper needs its server record set.
        for (RemoteStatModuleManager.StatModelWrapper wrapper : appliedModules) {
            list.add(wrapper.getRespPlantStatModel().getId());
        }
        config.setPlantId((long) id);
        config.setList(list);
        presenter.submitModulesConfig(config);
    }

    // 提交模块配置成功
    public void submitPlantModelsSuccess() {
        Toast.makeText(this, R.string.label_configSuccess, Toast.LENGTH_LONG).show();
        // Leaving edit mode resyncs flags with appliedModules and hides the delete buttons before
        // the saved list is recorded.
        switchEditStatus(false);
        // After a successful save a copy of the edited list becomes the recorded applied list.
        RemoteStatModuleManager.MyAppliedStatModelsList savedModules = new RemoteStatModuleManager.MyAppliedStatModelsList();
        for (RemoteStatModuleManager.StatModelWrapper statModelWrapper : appliedModules) {
            savedModules.add(statModelWrapper);
        }
        statModelManager.getStatModelsList().setRealApplidModelsList(savedModules);
    }

    //提交模块配置失败
    public void submitPlantModelsFailed(Throwable e) {
        // The screen stays in edit mode with the unsaved arrangement, so finish can be pressed
        // again.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void afterCreate() {

    }
}
