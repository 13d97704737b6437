/*
 * Wraps the root of the content_historial_mapa layout, which exposes no child views. inflate
 * parses the layout, and bind only checks and casts the root.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cysalor.radiotaxi114v7.R;

/**
 * ContentHistorialMapaBinding implementa ViewBinding para el layout
 * content_historial_mapa.xml.
 * Se encarga de asociar cada elemento xml con su correspondiente elemento en el
 * código.
 */
public final class ContentHistorialMapaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ContentHistorialMapaBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHistorialMapaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHistorialMapaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false so the inflater returns the layout's own root. addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_historial_mapa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks no child IDs, so any RelativeLayout passes. A null view throws a NullPointerException
     * with the message rootView, and a root of another type fails the cast with a
     * ClassCastException.
     */
    @NonNull
    public static ContentHistorialMapaBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ContentHistorialMapaBinding((RelativeLayout) rootView);
    }
}
