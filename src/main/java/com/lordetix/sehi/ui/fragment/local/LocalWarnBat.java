/*
 * Reuses the whole warning list page of LocalWarnSys but fills it with the handler's battery
 * warnings instead of the system ones.
 */
package com.lordetix.sehi.ui.fragment.local;

import com.lordetix.sehi.core.entity.LocalWarn;
import com.lordetix.sehi.localControl.InverterDataHandler;

import java.util.List;

public class LocalWarnBat extends LocalWarnSys {

    @Override
    public List<LocalWarn> listWarns(InverterDataHandler observables) {
        return observables.getBatWarns();
    }
}
