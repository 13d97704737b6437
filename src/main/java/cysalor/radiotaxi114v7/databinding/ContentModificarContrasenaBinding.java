/*
 * Holds typed references to the twelve views of the content_modificar_contrasena layout, among
 * them the EditText CmpClienteContrasena, a ScrollView and two ImageButtons. inflate creates the
 * layout without attaching, adds it to the parent on request, and hands the root to bind. bind
 * looks each view up by id in a fixed order and constructs the binding only if all of them exist;
 * otherwise it throws a NullPointerException that names the first id not found.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Final, and its fields are final, so one instance always points at the views of the root it was
 * bound from.
 */
public final class ContentModificarContrasenaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view whose id matches its name and is non-null, since bind
     * refuses to construct with any lookup missing.
     */
    @NonNull
    public final LinearLayout CapModificarContrasenaBotones;

    @NonNull
    public final LinearLayout CapModificarContrasenaContenedorScroll;

    @NonNull
    public final LinearLayout CapModificarContrasenaContenidos;

    @NonNull
    public final ScrollView CapModificarContrasenaScroll;

    /**
     * The EditText is exposed as a view reference only. Reading or changing its text is left to
     * the code that holds the binding.
     */
    @NonNull
    public final EditText CmpClienteContrasena;

    @NonNull
    public final ImageButton imageButton10;

    @NonNull
    public final ImageButton imageButton9;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView31;

    /**
     * Reached only through bind, after every argument has passed its null check.
     */
    private ContentModificarContrasenaBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout CapModificarContrasenaBotones,
            @NonNull LinearLayout CapModificarContrasenaContenedorScroll,
            @NonNull LinearLayout CapModificarContrasenaContenidos,
            @NonNull ScrollView CapModificarContrasenaScroll,
            @NonNull EditText CmpClienteContrasena, @NonNull ImageButton imageButton10,
            @NonNull ImageButton imageButton9, @NonNull ImageView imageView12,
            @NonNull TextView textView, @NonNull TextView textView21, @NonNull TextView textView25,
            @NonNull TextView textView31) {
        this.rootView = rootView;
        this.CapModificarContrasenaBotones = CapModificarContrasenaBotones;
        this.CapModificarContrasenaContenedorScroll = CapModificarContrasenaContenedorScroll;
        this.CapModificarContrasenaContenidos = CapModificarContrasenaContenidos;
        this.CapModificarContrasenaScroll = CapModificarContrasenaScroll;
        this.CmpClienteContrasena = CmpClienteContrasena;
        this.imageButton10 = imageButton10;
        this.imageButton9 = imageButton9;
        this.imageView12 = imageView12;
        this.textView = textView;
        this.textView21 = textView21;
        this.textView25 = textView25;
        this.textView31 = textView31;
    }

    /**
     * Returns the root as RelativeLayout rather than plain View, so no cast is needed for
     * RelativeLayout calls.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentModificarContrasenaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation even when attachToParent is false, and
     * must be non-null when it is true because addView is called on it unchecked.
     */
    @NonNull
    public static ContentModificarContrasenaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false so root is the layout's own root; attaching here would return
        // the parent and misdirect bind.
        View root = inflater.inflate(R.layout.content_modificar_contrasena, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root whose descendants hold all twelve ids, at any depth. The root's
     * type is checked only by the final cast.
     */
    @NonNull
    public static ContentModificarContrasenaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception.
        int id;
        // A null lookup breaks out of this block with id still naming the view that failed; only a
        // full set reaches the return inside.
        missingId: {
            id = R.id.CapModificarContrasenaBotones;
            LinearLayout CapModificarContrasenaBotones = rootView.findViewById(id);
            if (CapModificarContrasenaBotones == null) {
                break missingId;
            }

            id = R.id.CapModificarContrasenaContenedorScroll;
            LinearLayout CapModificarContrasenaContenedorScroll = rootView.findViewById(id);
            if (CapModificarContrasenaContenedorScroll == null) {
                break missingId;
            }

            id = R.id.CapModificarContrasenaContenidos;
            LinearLayout CapModificarContrasenaContenidos = rootView.findViewById(id);
            if (CapModificarContrasenaContenidos == null) {
                break missingId;
            }

            id = R.id.CapModificarContrasenaScroll;
            ScrollView CapModificarContrasenaScroll = rootView.findViewById(id);
            if (CapModificarContrasenaScroll == null) {
                break missingId;
            }

            id = R.id.CmpClienteContrasena;
            // The assignment casts the lookup result to EditText. A view with this id of another
            // type throws ClassCastException instead of being reported as missing.
            EditText CmpClienteContrasena = rootView.findViewById(id);
            if (CmpClienteContrasena == null) {
                break missingId;
            }

            id = R.id.imageButton10;
            ImageButton imageButton10 = rootView.findViewById(id);
            if (imageButton10 == null) {
                break missingId;
            }

            id = R.id.imageButton9;
            ImageButton imageButton9 = rootView.findViewById(id);
            if (imageButton9 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = rootView.findViewById(id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = rootView.findViewById(id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = rootView.findViewById(id);
            if (textView31 == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters exactly. The four TextViews
            // share a type, so a swap would still compile but would put views in the wrong fields.
            return new ContentModificarContrasenaBinding((RelativeLayout) rootView,
                    CapModificarContrasenaBotones, CapModificarContrasenaContenedorScroll,
                    CapModificarContrasenaContenidos, CapModificarContrasenaScroll,
                    CmpClienteContrasena, imageButton10, imageButton9, imageView12, textView,
                    textView21, textView25, textView31);
        }
        // getResourceName gives the package:type/name form of the failing id for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
