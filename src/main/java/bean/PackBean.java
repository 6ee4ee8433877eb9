package bean;

import androidx.databinding.ObservableField;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPackData;
import com.lordetix.sehi.ui.remote.baseCellAdapter.CellAdapter;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemViewModel;
import cell.CellItem;

/**
 * One battery pack of the cabinet: its cell temperatures (left list, with the pole and fuse
 * temperatures) and cell voltages (right list), updated from each cabinet reply.
 */
public class PackBean extends ItemViewModel<RemoteCabinet215AVM> {
    public final int index;
    public ObservableField<CoPackData.CellTemp> cellTemp = new ObservableField<>();
    public CellAdapter leftAdapter = new CellAdapter(R.layout.adapter_dtu_home_list_cell_tmp_item, 2);
    public CellAdapter rightAdapter = new CellAdapter(R.layout.adapter_dtu_home_list_cell_vol_item, 2);
    public List<CellItem> tempCells = new ArrayList<>();
    public List<CellItem> volCells = new ArrayList<>();

    public PackBean(RemoteCabinet215AVM viewModel, int index) {
        super(viewModel);
        this.index = index;
    }

    public void setPackData(CoPackData data) {
        CoPackData.CellTemp tmps = data.getTmps();
        cellTemp.set(tmps);
        cellTemp.notifyChange();
        updateCells(tempCells, leftAdapter, tmps == null ? null : tmps.getPackData(), "\u00b0C");
        updateCells(volCells, rightAdapter, data.getVols(), "V");
    }

    /** The rows are rebuilt when the number of readings changes; otherwise only their values. */
    private void updateCells(List<CellItem> cells, CellAdapter adapter, List<Double> values, String unit) {
        int count = values == null ? 0 : values.size();
        if (cells.size() != count) {
            cells.clear();
            for (int i = 0; i < count; i++) {
                cells.add(new CellItem(viewModel, index, i));
            }
            adapter.setDatas(cells);
        }
        for (int i = 0; i < count; i++) {
            Double value = values.get(i);
            cells.get(i).value.set(value == null ? "" : value + unit);
        }
    }
}
