/*
 * Gives typed access to the event_transaction layout: its LinearLayout root, the toolbar, the
 * toolbar title and the payload text. Both inflate overloads end in bind, which looks each view up
 * by id under the root and hands them to the private constructor, so the fields are set once and
 * never change.
 */
package com.chuckerteam.chucker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.galdeto.passenger.R;

/** View binding of layout/event_transaction (the event screen of the network inspector). */
public final class EventTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView payloadText;

    private EventTransactionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
                                    @NonNull TextView toolbarTitle, @NonNull TextView payloadText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.payloadText = payloadText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed for the root's layout params, but attaching is done in the next
        // step; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.event_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventTransactionBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast fails; each child is found by its id under
        // it.
        return new EventTransactionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.toolbar_title),
                rootView.findViewById(R.id.payload_text));
    }
}
