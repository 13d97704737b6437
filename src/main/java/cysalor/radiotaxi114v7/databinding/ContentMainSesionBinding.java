/*
 * Binds the views of the content_main_sesion layout to typed public final fields, so callers reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout detached,
 * adds it to the given parent only when asked, and passes the root to bind, or call bind directly
 * on a view inflated elsewhere. bind looks up each required view by id under the root in a fixed
 * order. It builds the instance only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are set once in the private
 * constructor and, being final, are never reassigned, so a binding stays tied to the root it was
 * built from.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot.
 */
public final class ContentMainSesionBinding implements ViewBinding {
    /**
     * Holds the exact view given to bind, cast to RelativeLayout. It is private and handed out
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds the view found under rootView with the id of the same name.
     * Each is non-null once set, because bind constructs nothing while any lookup is null.
     */
    @NonNull
    public final ImageButton BtnMainSesionDestinoBuscar;

    @NonNull
    public final ImageButton BtnMainSesionOrigenBuscar;

    @NonNull
    public final Button BtnMainSesionPedirCompra;

    @NonNull
    public final Button BtnMainSesionPedirTaxi;

    @NonNull
    public final LinearLayout CapMainSesionBotones;

    @NonNull
    public final LinearLayout CapMainSesionContador;

    @NonNull
    public final LinearLayout CapMainSesionContenidos;

    @NonNull
    public final LinearLayout CapMainSesionDestino;

    @NonNull
    public final LinearLayout CapMainSesionEmpresa;

    @NonNull
    public final LinearLayout CapMainSesionOrigen;

    @NonNull
    public final TextView CmpEmpresaNombre;

    @NonNull
    public final TextView CmpMainSesionDestino;

    @NonNull
    public final TextView CmpMainSesionOrigen;

    @NonNull
    public final TextView CmpMainSesionTotalUnidades;

    @NonNull
    public final ImageView ImgMainEmpresaFoto;

    @NonNull
    public final ImageView ImgMainSesionPedido;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imageView44;

    /**
     * Private, so every instance comes through bind, which has already checked every argument. The
     * constructor only stores them and does no checking of its own.
     */
    private ContentMainSesionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton BtnMainSesionDestinoBuscar,
            @NonNull ImageButton BtnMainSesionOrigenBuscar,
            @NonNull Button BtnMainSesionPedirCompra, @NonNull Button BtnMainSesionPedirTaxi,
            @NonNull LinearLayout CapMainSesionBotones,
            @NonNull LinearLayout CapMainSesionContador,
            @NonNull LinearLayout CapMainSesionContenidos,
            @NonNull LinearLayout CapMainSesionDestino,
            @NonNull LinearLayout CapMainSesionEmpresa, @NonNull LinearLayout CapMainSesionOrigen,
            @NonNull TextView CmpEmpresaNombre, @NonNull TextView CmpMainSesionDestino,
            @NonNull TextView CmpMainSesionOrigen, @NonNull TextView CmpMainSesionTotalUnidades,
            @NonNull ImageView ImgMainEmpresaFoto, @NonNull ImageView ImgMainSesionPedido,
            @NonNull ImageButton imageButton, @NonNull ImageView imageView3,
            @NonNull ImageView imageView31, @NonNull ImageView imageView33,
            @NonNull ImageView imageView44) {
        this.rootView = rootView;
        this.BtnMainSesionDestinoBuscar = BtnMainSesionDestinoBuscar;
        this.BtnMainSesionOrigenBuscar = BtnMainSesionOrigenBuscar;
        this.BtnMainSesionPedirCompra = BtnMainSesionPedirCompra;
        this.BtnMainSesionPedirTaxi = BtnMainSesionPedirTaxi;
        this.CapMainSesionBotones = CapMainSesionBotones;
        this.CapMainSesionContador = CapMainSesionContador;
        this.CapMainSesionContenidos = CapMainSesionContenidos;
        this.CapMainSesionDestino = CapMainSesionDestino;
        this.CapMainSesionEmpresa = CapMainSesionEmpresa;
        this.CapMainSesionOrigen = CapMainSesionOrigen;
        this.CmpEmpresaNombre = CmpEmpresaNombre;
        this.CmpMainSesionDestino = CmpMainSesionDestino;
        this.CmpMainSesionOrigen = CmpMainSesionOrigen;
        this.CmpMainSesionTotalUnidades = CmpMainSesionTotalUnidades;
        this.ImgMainEmpresaFoto = ImgMainEmpresaFoto;
        this.ImgMainSesionPedido = ImgMainSesionPedido;
        this.imageButton = imageButton;
        this.imageView3 = imageView3;
        this.imageView31 = imageView31;
        this.imageView33 = imageView33;
        this.imageView44 = imageView44;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached. The caller
     * must add it to a hierarchy itself.
     */
    @NonNull
    public static ContentMainSesionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent still matters even when attachToParent is false: the inflater uses it to turn the
     * root's layout attributes into layout params for that parent type.
     */
    @NonNull
    public static ContentMainSesionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand below keeps the returned view equal to the
        // layout root. Letting the inflater attach would return the parent instead, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.content_main_sesion, parent, false);
        // A caller passing true must also pass a non-null parent, since parent is used here with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching first does not change the lookups, because bind searches only root and its
        // descendants, not the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all the ids below, not only one built by inflate.
     * findViewById searches the root and every descendant, so the views may sit at any depth, but
     * the root itself must be a RelativeLayout for the final cast to succeed.
     */
    @NonNull
    public static ContentMainSesionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception.
        int id;
        // The labeled block is the single failure exit. Each null result breaks out to the code
        // after the block with id still set to the id just tried; full success returns from inside
        // the block.
        missingId: {
            // Lookup order decides what gets reported: if both BtnMainSesionDestinoBuscar and
            // imageView44 were absent, only BtnMainSesionDestinoBuscar would appear in the
            // message.
            id = R.id.BtnMainSesionDestinoBuscar;
            // The result takes the type of the variable it is assigned to. A view carrying this id
            // but of another class fails with ClassCastException here instead of being reported as
            // missing.
            ImageButton BtnMainSesionDestinoBuscar = rootView.findViewById(id);
            if (BtnMainSesionDestinoBuscar == null) {
                break missingId;
            }

            id = R.id.BtnMainSesionOrigenBuscar;
            ImageButton BtnMainSesionOrigenBuscar = rootView.findViewById(id);
            if (BtnMainSesionOrigenBuscar == null) {
                break missingId;
            }

            id = R.id.BtnMainSesionPedirCompra;
            Button BtnMainSesionPedirCompra = rootView.findViewById(id);
            if (BtnMainSesionPedirCompra == null) {
                break missingId;
            }

            id = R.id.BtnMainSesionPedirTaxi;
            Button BtnMainSesionPedirTaxi = rootView.findViewById(id);
            if (BtnMainSesionPedirTaxi == null) {
                break missingId;
            }

            id = R.id.CapMainSesionBotones;
            LinearLayout CapMainSesionBotones = rootView.findViewById(id);
            if (CapMainSesionBotones == null) {
                break missingId;
            }

            id = R.id.CapMainSesionContador;
            LinearLayout CapMainSesionContador = rootView.findViewById(id);
            if (CapMainSesionContador == null) {
                break missingId;
            }

            id = R.id.CapMainSesionContenidos;
            LinearLayout CapMainSesionContenidos = rootView.findViewById(id);
            if (CapMainSesionContenidos == null) {
                break missingId;
            }

            id = R.id.CapMainSesionDestino;
            LinearLayout CapMainSesionDestino = rootView.findViewById(id);
            if (CapMainSesionDestino == null) {
                break missingId;
            }

            id = R.id.CapMainSesionEmpresa;
            LinearLayout CapMainSesionEmpresa = rootView.findViewById(id);
            if (CapMainSesionEmpresa == null) {
                break missingId;
            }

            id = R.id.CapMainSesionOrigen;
            LinearLayout CapMainSesionOrigen = rootView.findViewById(id);
            if (CapMainSesionOrigen == null) {
                break missingId;
            }

            id = R.id.CmpEmpresaNombre;
            TextView CmpEmpresaNombre = rootView.findViewById(id);
            if (CmpEmpresaNombre == null) {
                break missingId;
            }

            id = R.id.CmpMainSesionDestino;
            TextView CmpMainSesionDestino = rootView.findViewById(id);
            if (CmpMainSesionDestino == null) {
                break missingId;
            }

            id = R.id.CmpMainSesionOrigen;
            TextView CmpMainSesionOrigen = rootView.findViewById(id);
            if (CmpMainSesionOrigen == null) {
                break missingId;
            }

            id = R.id.CmpMainSesionTotalUnidades;
            TextView CmpMainSesionTotalUnidades = rootView.findViewById(id);
            if (CmpMainSesionTotalUnidades == null) {
                break missingId;
            }

            id = R.id.ImgMainEmpresaFoto;
            ImageView ImgMainEmpresaFoto = rootView.findViewById(id);
            if (ImgMainEmpresaFoto == null) {
                break missingId;
            }

            id = R.id.ImgMainSesionPedido;
            ImageView ImgMainSesionPedido = rootView.findViewById(id);
            if (ImgMainSesionPedido == null) {
                break missingId;
            }

            id = R.id.imageButton;
            ImageButton imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView31;
            ImageView imageView31 = rootView.findViewById(id);
            if (imageView31 == null) {
                break missingId;
            }

            id = R.id.imageView33;
            ImageView imageView33 = rootView.findViewById(id);
            if (imageView33 == null) {
                break missingId;
            }

            id = R.id.imageView44;
            ImageView imageView44 = rootView.findViewById(id);
            if (imageView44 == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups returned views. Several arguments share a
            // type, so their order must match the constructor's parameter list exactly; a swap
            // would still compile but would put views in the wrong fields.
            return new ContentMainSesionBinding((RelativeLayout) rootView,
                    BtnMainSesionDestinoBuscar, BtnMainSesionOrigenBuscar, BtnMainSesionPedirCompra,
                    BtnMainSesionPedirTaxi, CapMainSesionBotones, CapMainSesionContador,
                    CapMainSesionContenidos, CapMainSesionDestino, CapMainSesionEmpresa,
                    CapMainSesionOrigen, CmpEmpresaNombre, CmpMainSesionDestino,
                    CmpMainSesionOrigen, CmpMainSesionTotalUnidades, ImgMainEmpresaFoto,
                    ImgMainSesionPedido, imageButton, imageView3, imageView31, imageView33,
                    imageView44);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message. An id absent from these resources would raise Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, means no binding ever exists with a null field, so later
        // code can use every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
