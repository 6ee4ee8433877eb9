/*
 * Lists the fragments the fragment-level injector can give a presenter to, with one inject
 * overload per fragment type, chosen by the static type of the argument.
 */
package di;

import com.lordetix.sehi.ui.fragment.MessageFragment;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;
import com.lordetix.sehi.ui.fragment.ReportPower;
import com.lordetix.sehi.ui.fragment.local.LocalHomeF;
import com.lordetix.sehi.ui.fragment.local.localset.AbstractlocalSet;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;
import com.lordetix.sehi.ui.fragment.remote.remoteset.AbstractRemoteSet;
import com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215HomeF;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;
import com.lordetix.sehi.ui.remote.plant.home.RemotePlantHomeF;

/**
 * Implemented by FragmentComponentImpl, which is built from an AppComponent. A new fragment type
 * needs an overload here and a body in that class.
 */
public interface FragmentComponent {

    void inject(RemoteCabinet215HomeF remoteCabinet215HomeF);

    void inject(RemotePlantHomeF remotePlantHomeF);

    void inject(MessageFragment messageFragment);

    void inject(RemoteMineF remoteMineF);

    void inject(RemoteInverterHomeF remoteInverterHomeF);

    void inject(ReportBatSoc reportBatSoc);

    void inject(ReportPower reportPower);

    void inject(AbstractRemoteSet fragSet);

    void inject(AbstractlocalSet abstractlocalSet);

    void inject(LocalHomeF localHomeF);

}
