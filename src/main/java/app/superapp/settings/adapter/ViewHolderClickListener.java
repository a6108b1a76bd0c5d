/*
 * Forwards a row click to the holder's onItemClick callback. The callback is fetched on each
 * click, so a replacement takes effect at once; with no callback set, the click is ignored.
 */
package app.superapp.settings.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final SelectableSettingViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SelectableSettingViewHolder.VIEW_TYPE;
        // Throws NullPointerException here if the listener was built with a null holder.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Function0<Unit> onItemClick = holder.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke();
        }
    }

    public ViewHolderClickListener(SelectableSettingViewHolder selectableSettingViewHolder) {
        this.holder = selectableSettingViewHolder;
    }
}
