/*
 * Gives typed, direct access to the views of the content_mis_preferencias layout: five Switch
 * controls, seven LinearLayouts, a ScrollView and ten TextViews, each held in a public final
 * field. inflate builds the layout detached, attaches it to the given parent only when asked, and
 * then passes its root to bind. bind can also be called alone on a view inflated elsewhere. It
 * fetches each view by id in a fixed sequence and creates the instance only if all twenty-three
 * are present; otherwise it throws a NullPointerException carrying the name of the first missing
 * id.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Final and without setters, so an instance only ever refers to the views found when it was bound.
 */
public final class ContentMisPreferenciasBinding implements ViewBinding {
    /**
     * Same object that bind received, kept as RelativeLayout; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every field from here on is filled from the lookup with the matching id and is guaranteed
     * non-null, since bind throws before construction if any one is missing.
     */
    @NonNull
    public final LinearLayout CapEsperandoTaxiContenidos;

    @NonNull
    public final LinearLayout CapMisPreferenciasCelular;

    @NonNull
    public final LinearLayout CapMisPreferenciasFavoritos;

    @NonNull
    public final LinearLayout CapMisPreferenciasObjetos;

    @NonNull
    public final LinearLayout CapMisPreferenciasSonido;

    @NonNull
    public final LinearLayout CapMisPreferenciasVibrar;

    /**
     * The switches are exposed as plain view references. This class neither reads nor sets their
     * checked state, so saving or restoring it is left to the code that holds the binding.
     */
    @NonNull
    public final Switch SwiGuardarFavorito;

    @NonNull
    public final Switch SwiMisPreferenciasVibrar;

    @NonNull
    public final Switch SwiOcultarCelular;

    @NonNull
    public final Switch SwiSonido;

    @NonNull
    public final Switch SwiVisualizarUnidades;

    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * The ScrollView is bound like the other views. The lookups in bind search through it, so
     * views placed inside it are found like any others.
     */
    @NonNull
    public final ScrollView scrollView4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView70;

    /**
     * Only bind calls this constructor, after its null checks, so the parameters need no
     * validation here and are stored as received.
     */
    private ContentMisPreferenciasBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout CapEsperandoTaxiContenidos,
            @NonNull LinearLayout CapMisPreferenciasCelular,
            @NonNull LinearLayout CapMisPreferenciasFavoritos,
            @NonNull LinearLayout CapMisPreferenciasObjetos,
            @NonNull LinearLayout CapMisPreferenciasSonido,
            @NonNull LinearLayout CapMisPreferenciasVibrar, @NonNull Switch SwiGuardarFavorito,
            @NonNull Switch SwiMisPreferenciasVibrar, @NonNull Switch SwiOcultarCelular,
            @NonNull Switch SwiSonido, @NonNull Switch SwiVisualizarUnidades,
            @NonNull LinearLayout linearLayout6, @NonNull ScrollView scrollView4,
            @NonNull TextView textView2, @NonNull TextView textView23, @NonNull TextView textView27,
            @NonNull TextView textView30, @NonNull TextView textView40, @NonNull TextView textView44,
            @NonNull TextView textView45, @NonNull TextView textView52, @NonNull TextView textView55,
            @NonNull TextView textView70) {
        this.rootView = rootView;
        this.CapEsperandoTaxiContenidos = CapEsperandoTaxiContenidos;
        this.CapMisPreferenciasCelular = CapMisPreferenciasCelular;
        this.CapMisPreferenciasFavoritos = CapMisPreferenciasFavoritos;
        this.CapMisPreferenciasObjetos = CapMisPreferenciasObjetos;
        this.CapMisPreferenciasSonido = CapMisPreferenciasSonido;
        this.CapMisPreferenciasVibrar = CapMisPreferenciasVibrar;
        this.SwiGuardarFavorito = SwiGuardarFavorito;
        this.SwiMisPreferenciasVibrar = SwiMisPreferenciasVibrar;
        this.SwiOcultarCelular = SwiOcultarCelular;
        this.SwiSonido = SwiSonido;
        this.SwiVisualizarUnidades = SwiVisualizarUnidades;
        this.linearLayout6 = linearLayout6;
        this.scrollView4 = scrollView4;
        this.textView2 = textView2;
        this.textView23 = textView23;
        this.textView27 = textView27;
        this.textView30 = textView30;
        this.textView40 = textView40;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView52 = textView52;
        this.textView55 = textView55;
        this.textView70 = textView70;
    }

    /**
     * Returns the root typed as RelativeLayout instead of View, so RelativeLayout-specific calls
     * need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root with no parent. The returned root has no layout params from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static ContentMisPreferenciasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for two separate things: the inflater reads it to build layout params,
     * and it is the target of addView when attachToParent is true.
     */
    @NonNull
    public static ContentMisPreferenciasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here is fixed whatever the caller asked for. With true the inflater would
        // return the parent, and bind would look in the wrong place and fail the RelativeLayout
        // cast.
        View root = inflater.inflate(R.layout.content_mis_preferencias, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the detached or just-attached root gives the same result, as the search starts
        // at root and goes only downward.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants include all twenty-three ids, so it also fits roots
     * inflated by other means. A root that is not a RelativeLayout passes every lookup but fails
     * at the final cast.
     */
    @NonNull
    public static ContentMisPreferenciasBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception.
        int id;
        // Every null lookup jumps out of this block to the exception code below it, and id then
        // still holds the id that failed. Only a complete set of views reaches the return inside.
        missingId: {
            // Ids are tried top to bottom, so with CapEsperandoTaxiContenidos and textView70 both
            // missing, only CapEsperandoTaxiContenidos is named in the exception.
            id = R.id.CapEsperandoTaxiContenidos;
            LinearLayout CapEsperandoTaxiContenidos = rootView.findViewById(id);
            if (CapEsperandoTaxiContenidos == null) {
                break missingId;
            }

            id = R.id.CapMisPreferenciasCelular;
            LinearLayout CapMisPreferenciasCelular = rootView.findViewById(id);
            if (CapMisPreferenciasCelular == null) {
                break missingId;
            }

            id = R.id.CapMisPreferenciasFavoritos;
            LinearLayout CapMisPreferenciasFavoritos = rootView.findViewById(id);
            if (CapMisPreferenciasFavoritos == null) {
                break missingId;
            }

            id = R.id.CapMisPreferenciasObjetos;
            LinearLayout CapMisPreferenciasObjetos = rootView.findViewById(id);
            if (CapMisPreferenciasObjetos == null) {
                break missingId;
            }

            id = R.id.CapMisPreferenciasSonido;
            LinearLayout CapMisPreferenciasSonido = rootView.findViewById(id);
            if (CapMisPreferenciasSonido == null) {
                break missingId;
            }

            id = R.id.CapMisPreferenciasVibrar;
            LinearLayout CapMisPreferenciasVibrar = rootView.findViewById(id);
            if (CapMisPreferenciasVibrar == null) {
                break missingId;
            }

            id = R.id.SwiGuardarFavorito;
            // The lookup result is cast to Switch by assignment. A view with this id but another
            // type throws ClassCastException rather than being reported as missing.
            Switch SwiGuardarFavorito = rootView.findViewById(id);
            if (SwiGuardarFavorito == null) {
                break missingId;
            }

            id = R.id.SwiMisPreferenciasVibrar;
            Switch SwiMisPreferenciasVibrar = rootView.findViewById(id);
            if (SwiMisPreferenciasVibrar == null) {
                break missingId;
            }

            id = R.id.SwiOcultarCelular;
            Switch SwiOcultarCelular = rootView.findViewById(id);
            if (SwiOcultarCelular == null) {
                break missingId;
            }

            id = R.id.SwiSonido;
            Switch SwiSonido = rootView.findViewById(id);
            if (SwiSonido == null) {
                break missingId;
            }

            id = R.id.SwiVisualizarUnidades;
            Switch SwiVisualizarUnidades = rootView.findViewById(id);
            if (SwiVisualizarUnidades == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = rootView.findViewById(id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.scrollView4;
            ScrollView scrollView4 = rootView.findViewById(id);
            if (scrollView4 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = rootView.findViewById(id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = rootView.findViewById(id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView textView40 = rootView.findViewById(id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = rootView.findViewById(id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = rootView.findViewById(id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = rootView.findViewById(id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = rootView.findViewById(id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textView70;
            TextView textView70 = rootView.findViewById(id);
            if (textView70 == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameters one for one. Ten TextViews share
            // a type, so a misplaced argument would compile yet put a view in the wrong field.
            return new ContentMisPreferenciasBinding((RelativeLayout) rootView,
                    CapEsperandoTaxiContenidos, CapMisPreferenciasCelular, CapMisPreferenciasFavoritos,
                    CapMisPreferenciasObjetos, CapMisPreferenciasSonido, CapMisPreferenciasVibrar,
                    SwiGuardarFavorito, SwiMisPreferenciasVibrar, SwiOcultarCelular, SwiSonido,
                    SwiVisualizarUnidades, linearLayout6, scrollView4, textView2, textView23,
                    textView27, textView30, textView40, textView44, textView45, textView52,
                    textView55, textView70);
        }
        // The failing id is resolved to its package:type/name string for the message. If the
        // resources hold no such id, Resources.NotFoundException is thrown in its place.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and surfaces the
        // layout mismatch at bind time, not at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
