/*
 * Shows a list of shared documents in a RecyclerView. Each row gets the file name, a colored
 * extension badge, a details line and two click handlers that forward the row's DocItem. The list
 * is stored as passed in, so the item count follows later changes to it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemSharedDocBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class SharedDocAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 clickListener;

    public SharedDocAdapter(ArrayList arrayList, Function1 callback) {
        this.items = arrayList;
        this.clickListener = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SharedDocViewHolder docHolder = (SharedDocViewHolder) holder;
        DocItem item = (DocItem) this.items.get(i);
        ItemSharedDocBinding itemSharedDocBinding = docHolder.binding;
        itemSharedDocBinding.tvDocName.setText(item.fileName);
        String str = item.fileSize;
        String str2 = item.sender;
        String str3 = item.extension;
        // The badge shows at most the first four characters, so "XLSX" fits while "JPEG2" becomes
        // "JPEG".
        itemSharedDocBinding.tvDocExtBadge.setText(StringsKt.take(str3, 4));

        String hexColor;
        // Matching is case-sensitive, so "pdf" in lower case falls through to the default tint.
        // Each group of spreadsheet or archive extensions shares one tint.
        switch (str3) {
            case "PDF": hexColor = "#E11D48"; break;
            case "DOC":
            case "DOCX": hexColor = "#2563EB"; break;
            case "XLS":
            case "XLSX":
            case "CSV": hexColor = "#10B981"; break;
            case "ZIP":
            case "RAR":
            case "7Z":
            case "TAR":
            case "GZ": hexColor = "#D97706"; break;
            default: hexColor = "#008069"; break;
        }
        itemSharedDocBinding.layoutDocBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hexColor)));

        // A blank part is dropped together with its separator: size "2 MB", a null sender and date
        // d give "2 MB • d".
        String str4 = (str2 == null || StringsKt.isBlank(str2)) ? "" : str2.concat(" • ");
        String prefix = StringsKt.isBlank(str) ? "" : str.concat(" • ");
        String str5 = item.date;
        itemSharedDocBinding.tvDocDetails.setText(prefix + str4 + str5);

        // Listener code 0 handles taps on the whole row and code 1 handles the download button.
        // Both carry the same item.
        docHolder.itemView.setOnClickListener(new SharedDocClickListener(this, item, (byte) 0));
        itemSharedDocBinding.btnDownloadDoc.setOnClickListener(new SharedDocClickListener(this, item, (byte) 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ItemSharedDocBinding inflate = ItemSharedDocBinding.inflate(from, viewGroup, false);
        return new SharedDocViewHolder(inflate);
    }
}
