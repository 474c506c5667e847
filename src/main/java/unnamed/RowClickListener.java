package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Row and button clicks; kind selects the work: 1 confirms a dialog, 2 picks an option of an
 * options sheet, 13, 15 and 29 select a pack tab, a category pill or a colour swatch.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final byte kind;

    public RowClickListener(Object target, Object item, byte kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // Confirm dismisses the dialog before running the confirmed action.
                ((Dialog) target).dismiss();
                ((Function0) item).invoke();
                return;
            case 2: {
                ((Dialog) target).dismiss();
                ((OptionItem) item).getOnClick().invoke();
                return;
            }
            case 13: {
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                StickerPackItem pack = (StickerPackItem) item;
                adapter.defaultKey = pack.id;
                adapter.notifyDataSetChanged();
                ((Function1) adapter.callbackParent).invoke(pack);
                return;
            }
            case 15: {
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                StickerCategoryItem category = (StickerCategoryItem) item;
                adapter.defaultKey = category.id;
                adapter.notifyDataSetChanged();
                ((Function1) adapter.callbackParent).invoke(category);
                return;
            }
            default: {
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                PulseColorItem color = (PulseColorItem) item;
                adapter.defaultKey = color.spec;
                adapter.notifyDataSetChanged();
                ((Function1) adapter.callbackParent).invoke(color.spec);
            }
        }
    }
}
