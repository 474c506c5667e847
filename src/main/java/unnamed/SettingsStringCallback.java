/*
 * One-argument callback that takes a non-null string and redraws the call language grid through
 * SettingsFragment.renderCallLanguageGrid. It passes the stored binding, context, entry list and
 * two Ref.ObjectRef holders along with that string. The holders are mutable boxes shared with
 * whoever created this callback, so a value placed in them is seen both by the creator and by
 * later calls.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.databinding.FragmentSettingsBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class SettingsStringCallback implements Function1 {

    public final FragmentSettingsBinding binding;
    public final Context context;
    public final List entries;
    public final Ref.ObjectRef primaryStore;
    public final Ref.ObjectRef secondaryStore;

    public SettingsStringCallback(Ref.ObjectRef primaryStore, Ref.ObjectRef secondaryStore, Context context, FragmentSettingsBinding binding, List list) {
        this.binding = binding;
        this.context = context;
        this.entries = list;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        SettingsFragment.renderCallLanguageGrid(this.binding, this.context, this.entries, this.primaryStore, this.secondaryStore, str);
        return Unit.INSTANCE;
    }
}
