/*
 * Inflates or wraps the content_pedir_taxi layout and exposes its views as typed, non-null public
 * fields under the androidx ViewBinding contract. Callers enter through the static methods. The
 * two inflate overloads build the view tree from R.layout.content_pedir_taxi and hand its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up each required view
 * by its R.id constant in a fixed order and throws, naming the first id whose lookup returns null;
 * if every lookup succeeds, it passes all views to the private constructor. The object keeps
 * nothing but those final references, so reading a field always gives the live widget as it is at
 * that moment.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the only code that
 * calls it; inflate reaches it through bind as well.
 */
public final class ContentPedirTaxiBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is narrowed to RelativeLayout because bind
     * casts the tree root to that type, so a layout whose root element is some other class fails
     * with ClassCastException in bind before any object is built.
     */
    private final RelativeLayout rootView;

    /**
     * The button fields hold the exact objects found by findViewById in bind. Each is non-null
     * once the constructor runs, because bind throws instead of constructing as soon as any lookup
     * returns null.
     */
    public final ImageButton BtnPedirTaxiCancelar;

    public final ImageButton BtnPedirTaxiGuardar;

    public final ImageButton BtnPedirTaxiGuardarFavorito;

    public final ImageButton BtnPedirTaxiVerTarifarioTerminos;

    /**
     * The container fields from here to CapPedirTaxiTipoUnidad2 are typed as bind casts them. A
     * view whose id matches but whose class is not a LinearLayout makes bind throw
     * ClassCastException rather than the missing-view exception.
     */
    public final LinearLayout CapPedirTaxiBotones;

    public final LinearLayout CapPedirTaxiContenedorScroll;

    public final LinearLayout CapPedirTaxiContenidos;

    public final LinearLayout CapPedirTaxiDestino;

    public final LinearLayout CapPedirTaxiDetalle;

    public final LinearLayout CapPedirTaxiDireccion;

    public final LinearLayout CapPedirTaxiEmpresaNombre;

    public final LinearLayout CapPedirTaxiFormaPago;

    public final LinearLayout CapPedirTaxiGuardarFavorito;

    public final LinearLayout CapPedirTaxiPrecio;

    public final LinearLayout CapPedirTaxiPrecioPropuesta;

    public final LinearLayout CapPedirTaxiPublicidad;

    public final LinearLayout CapPedirTaxiReferencia;

    /**
     * CapPedirTaxiScroll is the one field typed as ScrollView instead of LinearLayout, so callers
     * can use scroll methods on it without a cast.
     */
    public final ScrollView CapPedirTaxiScroll;

    public final LinearLayout CapPedirTaxiTipoUnidad;

    public final LinearLayout CapPedirTaxiTipoUnidad2;

    /**
     * The checkbox is stored as found. This class neither reads nor sets its checked state, so it
     * starts with whatever state the layout declares.
     */
    public final CheckBox ChkPedirTaxiGuardarFavorito;

    /**
     * The EditText fields are the live widgets, not snapshots of their text. Calling getText on
     * one returns what is entered at the time of the call, not at the time of bind.
     */
    public final EditText CmpPedirTaxiDestino;

    public final EditText CmpPedirTaxiDetalle;

    public final EditText CmpPedirTaxiDireccion;

    public final EditText CmpPedirTaxiPrecio;

    public final EditText CmpPedirTaxiReferencia;

    public final EditText CmpPedirTaxiTarifaPropuesta;

    /**
     * The image and label fields are plain ImageView and TextView references. This class sets no
     * drawable or text on them, so they show what the layout defines until other code changes
     * them.
     */
    public final ImageView ImgPedirTaxiDestino;

    public final ImageView ImgPedirTaxiDetalle;

    public final ImageView ImgPedirTaxiDireccion;

    public final ImageView ImgPedirTaxiFormaPago;

    public final ImageView ImgPedirTaxiPublicidad;

    public final ImageView ImgPedirTaxiReferencia;

    public final ImageView ImgPedirTaxiTipoUnidad;

    public final TextView LblPedirTaxiDestino;

    public final TextView LblPedirTaxiDetalle;

    public final TextView LblPedirTaxiDireccion;

    public final TextView LblPedirTaxiFormaPago;

    public final TextView LblPedirTaxiPrecio;

    public final TextView LblPedirTaxiReferencia;

    public final TextView LblPedirTaxiTarifaPropuesta;

    public final TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo;

    public final TextView LblPedirTaxiTipoUnidad;

    /**
     * This class attaches no adapter and sets no selection on the spinners. Until other code
     * configures them, they hold only what the layout itself provides.
     */
    public final Spinner SpiPedirTaxiEmpresas;

    public final Spinner SpiPedirTaxiFormaPago;

    public final Spinner SpiPedirTaxiTipoUnidad;

    /**
     * The fields from checkBox down to textView59 use the plain ids the layout gives them. bind
     * looks them up and requires them exactly like the named fields, so removing any of these
     * views from the layout also makes bind throw.
     */
    public final CheckBox checkBox;

    public final CheckBox checkBox2;

    public final ImageView imageView26;

    public final ImageView imageView34;

    public final ImageView imageView35;

    public final ImageView imageView43;

    public final ImageView imageView46;

    public final ImageView imageView53;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView59;

    /**
     * Only stores references; all lookup and validation happen in bind before this runs. The
     * parameter order must match the argument order in bind's constructor call, because several
     * neighbouring parameters share a type and a swap would still compile.
     */
    private ContentPedirTaxiBinding(RelativeLayout rootView, ImageButton BtnPedirTaxiCancelar,
            ImageButton BtnPedirTaxiGuardar, ImageButton BtnPedirTaxiGuardarFavorito,
            ImageButton BtnPedirTaxiVerTarifarioTerminos, LinearLayout CapPedirTaxiBotones,
            LinearLayout CapPedirTaxiContenedorScroll, LinearLayout CapPedirTaxiContenidos,
            LinearLayout CapPedirTaxiDestino, LinearLayout CapPedirTaxiDetalle,
            LinearLayout CapPedirTaxiDireccion, LinearLayout CapPedirTaxiEmpresaNombre,
            LinearLayout CapPedirTaxiFormaPago, LinearLayout CapPedirTaxiGuardarFavorito,
            LinearLayout CapPedirTaxiPrecio, LinearLayout CapPedirTaxiPrecioPropuesta,
            LinearLayout CapPedirTaxiPublicidad, LinearLayout CapPedirTaxiReferencia,
            ScrollView CapPedirTaxiScroll, LinearLayout CapPedirTaxiTipoUnidad,
            LinearLayout CapPedirTaxiTipoUnidad2, CheckBox ChkPedirTaxiGuardarFavorito,
            EditText CmpPedirTaxiDestino, EditText CmpPedirTaxiDetalle,
            EditText CmpPedirTaxiDireccion, EditText CmpPedirTaxiPrecio,
            EditText CmpPedirTaxiReferencia, EditText CmpPedirTaxiTarifaPropuesta,
            ImageView ImgPedirTaxiDestino, ImageView ImgPedirTaxiDetalle,
            ImageView ImgPedirTaxiDireccion, ImageView ImgPedirTaxiFormaPago,
            ImageView ImgPedirTaxiPublicidad, ImageView ImgPedirTaxiReferencia,
            ImageView ImgPedirTaxiTipoUnidad, TextView LblPedirTaxiDestino,
            TextView LblPedirTaxiDetalle, TextView LblPedirTaxiDireccion,
            TextView LblPedirTaxiFormaPago, TextView LblPedirTaxiPrecio,
            TextView LblPedirTaxiReferencia, TextView LblPedirTaxiTarifaPropuesta,
            TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo, TextView LblPedirTaxiTipoUnidad,
            Spinner SpiPedirTaxiEmpresas, Spinner SpiPedirTaxiFormaPago,
            Spinner SpiPedirTaxiTipoUnidad, CheckBox checkBox, CheckBox checkBox2,
            ImageView imageView26, ImageView imageView34, ImageView imageView35,
            ImageView imageView43, ImageView imageView46, ImageView imageView53, TextView textView12,
            TextView textView13, TextView textView14, TextView textView59) {
        // Receives the root already cast to RelativeLayout by bind, so no further type check
        // happens here.
        this.rootView = rootView;
        this.BtnPedirTaxiCancelar = BtnPedirTaxiCancelar;
        this.BtnPedirTaxiGuardar = BtnPedirTaxiGuardar;
        this.BtnPedirTaxiGuardarFavorito = BtnPedirTaxiGuardarFavorito;
        this.BtnPedirTaxiVerTarifarioTerminos = BtnPedirTaxiVerTarifarioTerminos;
        this.CapPedirTaxiBotones = CapPedirTaxiBotones;
        this.CapPedirTaxiContenedorScroll = CapPedirTaxiContenedorScroll;
        this.CapPedirTaxiContenidos = CapPedirTaxiContenidos;
        this.CapPedirTaxiDestino = CapPedirTaxiDestino;
        this.CapPedirTaxiDetalle = CapPedirTaxiDetalle;
        this.CapPedirTaxiDireccion = CapPedirTaxiDireccion;
        this.CapPedirTaxiEmpresaNombre = CapPedirTaxiEmpresaNombre;
        this.CapPedirTaxiFormaPago = CapPedirTaxiFormaPago;
        this.CapPedirTaxiGuardarFavorito = CapPedirTaxiGuardarFavorito;
        this.CapPedirTaxiPrecio = CapPedirTaxiPrecio;
        this.CapPedirTaxiPrecioPropuesta = CapPedirTaxiPrecioPropuesta;
        this.CapPedirTaxiPublicidad = CapPedirTaxiPublicidad;
        this.CapPedirTaxiReferencia = CapPedirTaxiReferencia;
        this.CapPedirTaxiScroll = CapPedirTaxiScroll;
        this.CapPedirTaxiTipoUnidad = CapPedirTaxiTipoUnidad;
        this.CapPedirTaxiTipoUnidad2 = CapPedirTaxiTipoUnidad2;
        this.ChkPedirTaxiGuardarFavorito = ChkPedirTaxiGuardarFavorito;
        this.CmpPedirTaxiDestino = CmpPedirTaxiDestino;
        this.CmpPedirTaxiDetalle = CmpPedirTaxiDetalle;
        this.CmpPedirTaxiDireccion = CmpPedirTaxiDireccion;
        this.CmpPedirTaxiPrecio = CmpPedirTaxiPrecio;
        this.CmpPedirTaxiReferencia = CmpPedirTaxiReferencia;
        this.CmpPedirTaxiTarifaPropuesta = CmpPedirTaxiTarifaPropuesta;
        this.ImgPedirTaxiDestino = ImgPedirTaxiDestino;
        this.ImgPedirTaxiDetalle = ImgPedirTaxiDetalle;
        this.ImgPedirTaxiDireccion = ImgPedirTaxiDireccion;
        this.ImgPedirTaxiFormaPago = ImgPedirTaxiFormaPago;
        this.ImgPedirTaxiPublicidad = ImgPedirTaxiPublicidad;
        this.ImgPedirTaxiReferencia = ImgPedirTaxiReferencia;
        this.ImgPedirTaxiTipoUnidad = ImgPedirTaxiTipoUnidad;
        this.LblPedirTaxiDestino = LblPedirTaxiDestino;
        this.LblPedirTaxiDetalle = LblPedirTaxiDetalle;
        this.LblPedirTaxiDireccion = LblPedirTaxiDireccion;
        this.LblPedirTaxiFormaPago = LblPedirTaxiFormaPago;
        this.LblPedirTaxiPrecio = LblPedirTaxiPrecio;
        this.LblPedirTaxiReferencia = LblPedirTaxiReferencia;
        this.LblPedirTaxiTarifaPropuesta = LblPedirTaxiTarifaPropuesta;
        this.LblPedirTaxiTarifaPropuestaMonedaSimbolo = LblPedirTaxiTarifaPropuestaMonedaSimbolo;
        this.LblPedirTaxiTipoUnidad = LblPedirTaxiTipoUnidad;
        this.SpiPedirTaxiEmpresas = SpiPedirTaxiEmpresas;
        this.SpiPedirTaxiFormaPago = SpiPedirTaxiFormaPago;
        this.SpiPedirTaxiTipoUnidad = SpiPedirTaxiTipoUnidad;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.imageView26 = imageView26;
        this.imageView34 = imageView34;
        this.imageView35 = imageView35;
        this.imageView43 = imageView43;
        this.imageView46 = imageView46;
        this.imageView53 = imageView53;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView59 = textView59;
    }

    /**
     * Returns the same stored root on every call. The covariant return type narrows ViewBinding's
     * View to RelativeLayout, so callers can use RelativeLayout methods without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent, the root
     * element's layout_ attributes have no parent LayoutParams to be built from, and the returned
     * root belongs to no hierarchy until the caller adds it, for example through setContentView.
     */
    public static ContentPedirTaxiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it. With a null parent and attachToParent true, the call ends in a
     * NullPointerException from that addView.
     */
    public static ContentPedirTaxiBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asks to attach, because
        // LayoutInflater.inflate with true returns the parent instead of the inflated root. bind
        // needs the inflated root both to search from and to cast to RelativeLayout. parent is
        // still passed so that the root receives LayoutParams generated by that parent.
        View root = inflater.inflate(R.layout.content_pedir_taxi, parent, false);
        // Attaching happens here instead, before bind runs, so a caller that passes true finds the
        // root inside parent once the binding is returned. addView would throw
        // IllegalStateException for a view that already has a parent, but a root just inflated
        // with attachToRoot false has none.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root already added to parent remains in it, and the exception
        // propagates unchanged to the caller of inflate.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout holding every id checked below, whether it
     * was built by inflate or elsewhere. findViewById searches the root and all of its
     * descendants, so nesting depth does not matter. Where two views share an id, whichever the
     * traversal reaches first is used.
     */
    public static ContentPedirTaxiBinding bind(View rootView) {
        // Declared outside the labeled block so the code after the block can still read it. Each
        // step writes the id it is about to look up, so after a break, id holds the constant whose
        // lookup came back null.
        int id;
        // A labeled block serves as the single exit for every failed lookup: break missingId skips
        // the return and lands on the exception code after the block. Adding a required view means
        // adding one more assign, look up and check step here, plus one more constructor argument.
        missingId: {
            // Order decides which id is reported. If BtnPedirTaxiCancelar and textView59 were both
            // absent, this first check would break at once and the exception would name
            // BtnPedirTaxiCancelar; textView59 would never be looked up.
            id = R.id.BtnPedirTaxiCancelar;
            // The cast runs before the null check. A null result casts without error and is then
            // caught by the check, while a non-null view of another class throws
            // ClassCastException on this line.
            ImageButton BtnPedirTaxiCancelar = (ImageButton) rootView.findViewById(id);
            if (BtnPedirTaxiCancelar == null) {
                break missingId;
            }

            id = R.id.BtnPedirTaxiGuardar;
            ImageButton BtnPedirTaxiGuardar = (ImageButton) rootView.findViewById(id);
            if (BtnPedirTaxiGuardar == null) {
                break missingId;
            }

            id = R.id.BtnPedirTaxiGuardarFavorito;
            ImageButton BtnPedirTaxiGuardarFavorito = (ImageButton) rootView.findViewById(id);
            if (BtnPedirTaxiGuardarFavorito == null) {
                break missingId;
            }

            id = R.id.BtnPedirTaxiVerTarifarioTerminos;
            ImageButton BtnPedirTaxiVerTarifarioTerminos = (ImageButton) rootView.findViewById(id);
            if (BtnPedirTaxiVerTarifarioTerminos == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiBotones;
            LinearLayout CapPedirTaxiBotones = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiBotones == null) {
                break missingId;
            }

            // CapPedirTaxiContenedorScroll and CapPedirTaxiScroll are separate ids with separate
            // checks; either one missing stops bind with its own id in the message.
            id = R.id.CapPedirTaxiContenedorScroll;
            LinearLayout CapPedirTaxiContenedorScroll = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiContenedorScroll == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiContenidos;
            LinearLayout CapPedirTaxiContenidos = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiContenidos == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiDestino;
            LinearLayout CapPedirTaxiDestino = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiDestino == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiDetalle;
            LinearLayout CapPedirTaxiDetalle = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiDetalle == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiDireccion;
            LinearLayout CapPedirTaxiDireccion = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiDireccion == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiEmpresaNombre;
            LinearLayout CapPedirTaxiEmpresaNombre = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiEmpresaNombre == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiFormaPago;
            LinearLayout CapPedirTaxiFormaPago = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiFormaPago == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiGuardarFavorito;
            LinearLayout CapPedirTaxiGuardarFavorito = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiGuardarFavorito == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiPrecio;
            LinearLayout CapPedirTaxiPrecio = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiPrecio == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiPrecioPropuesta;
            LinearLayout CapPedirTaxiPrecioPropuesta = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiPrecioPropuesta == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiPublicidad;
            LinearLayout CapPedirTaxiPublicidad = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiPublicidad == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiReferencia;
            LinearLayout CapPedirTaxiReferencia = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiReferencia == null) {
                break missingId;
            }

            // Here the expected class is ScrollView. The element with this id must be a ScrollView
            // or a subclass of it for the cast to pass.
            id = R.id.CapPedirTaxiScroll;
            ScrollView CapPedirTaxiScroll = (ScrollView) rootView.findViewById(id);
            if (CapPedirTaxiScroll == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiTipoUnidad;
            LinearLayout CapPedirTaxiTipoUnidad = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiTipoUnidad == null) {
                break missingId;
            }

            id = R.id.CapPedirTaxiTipoUnidad2;
            LinearLayout CapPedirTaxiTipoUnidad2 = (LinearLayout) rootView.findViewById(id);
            if (CapPedirTaxiTipoUnidad2 == null) {
                break missingId;
            }

            id = R.id.ChkPedirTaxiGuardarFavorito;
            CheckBox ChkPedirTaxiGuardarFavorito = (CheckBox) rootView.findViewById(id);
            if (ChkPedirTaxiGuardarFavorito == null) {
                break missingId;
            }

            // The EditText lookups start here. Because the cast is to EditText, a view of any
            // EditText subclass with the same id, such as AutoCompleteTextView, also passes.
            id = R.id.CmpPedirTaxiDestino;
            EditText CmpPedirTaxiDestino = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiDestino == null) {
                break missingId;
            }

            id = R.id.CmpPedirTaxiDetalle;
            EditText CmpPedirTaxiDetalle = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiDetalle == null) {
                break missingId;
            }

            id = R.id.CmpPedirTaxiDireccion;
            EditText CmpPedirTaxiDireccion = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiDireccion == null) {
                break missingId;
            }

            id = R.id.CmpPedirTaxiPrecio;
            EditText CmpPedirTaxiPrecio = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiPrecio == null) {
                break missingId;
            }

            id = R.id.CmpPedirTaxiReferencia;
            EditText CmpPedirTaxiReferencia = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiReferencia == null) {
                break missingId;
            }

            id = R.id.CmpPedirTaxiTarifaPropuesta;
            EditText CmpPedirTaxiTarifaPropuesta = (EditText) rootView.findViewById(id);
            if (CmpPedirTaxiTarifaPropuesta == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiDestino;
            ImageView ImgPedirTaxiDestino = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiDestino == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiDetalle;
            ImageView ImgPedirTaxiDetalle = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiDetalle == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiDireccion;
            ImageView ImgPedirTaxiDireccion = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiDireccion == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiFormaPago;
            ImageView ImgPedirTaxiFormaPago = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiFormaPago == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiPublicidad;
            ImageView ImgPedirTaxiPublicidad = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiPublicidad == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiReferencia;
            ImageView ImgPedirTaxiReferencia = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiReferencia == null) {
                break missingId;
            }

            id = R.id.ImgPedirTaxiTipoUnidad;
            ImageView ImgPedirTaxiTipoUnidad = (ImageView) rootView.findViewById(id);
            if (ImgPedirTaxiTipoUnidad == null) {
                break missingId;
            }

            // The label lookups cast to TextView. TextView is a superclass of EditText and Button,
            // so a view of either of those classes with a label id would also pass this cast.
            id = R.id.LblPedirTaxiDestino;
            TextView LblPedirTaxiDestino = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiDestino == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiDetalle;
            TextView LblPedirTaxiDetalle = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiDetalle == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiDireccion;
            TextView LblPedirTaxiDireccion = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiDireccion == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiFormaPago;
            TextView LblPedirTaxiFormaPago = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiFormaPago == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiPrecio;
            TextView LblPedirTaxiPrecio = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiPrecio == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiReferencia;
            TextView LblPedirTaxiReferencia = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiReferencia == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiTarifaPropuesta;
            TextView LblPedirTaxiTarifaPropuesta = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiTarifaPropuesta == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiTarifaPropuestaMonedaSimbolo;
            TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiTarifaPropuestaMonedaSimbolo == null) {
                break missingId;
            }

            id = R.id.LblPedirTaxiTipoUnidad;
            TextView LblPedirTaxiTipoUnidad = (TextView) rootView.findViewById(id);
            if (LblPedirTaxiTipoUnidad == null) {
                break missingId;
            }

            // Only the Spinner view is fetched; no adapter, listener or selection is set here or
            // anywhere in this class.
            id = R.id.SpiPedirTaxiEmpresas;
            Spinner SpiPedirTaxiEmpresas = (Spinner) rootView.findViewById(id);
            if (SpiPedirTaxiEmpresas == null) {
                break missingId;
            }

            id = R.id.SpiPedirTaxiFormaPago;
            Spinner SpiPedirTaxiFormaPago = (Spinner) rootView.findViewById(id);
            if (SpiPedirTaxiFormaPago == null) {
                break missingId;
            }

            id = R.id.SpiPedirTaxiTipoUnidad;
            Spinner SpiPedirTaxiTipoUnidad = (Spinner) rootView.findViewById(id);
            if (SpiPedirTaxiTipoUnidad == null) {
                break missingId;
            }

            // From checkBox on, the ids are plain layout ids, but each is checked with the same
            // null test and break, so these views are required as strictly as the named ones.
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkBox2;
            CheckBox checkBox2 = (CheckBox) rootView.findViewById(id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.imageView26;
            ImageView imageView26 = (ImageView) rootView.findViewById(id);
            if (imageView26 == null) {
                break missingId;
            }

            id = R.id.imageView34;
            ImageView imageView34 = (ImageView) rootView.findViewById(id);
            if (imageView34 == null) {
                break missingId;
            }

            id = R.id.imageView35;
            ImageView imageView35 = (ImageView) rootView.findViewById(id);
            if (imageView35 == null) {
                break missingId;
            }

            id = R.id.imageView43;
            ImageView imageView43 = (ImageView) rootView.findViewById(id);
            if (imageView43 == null) {
                break missingId;
            }

            id = R.id.imageView46;
            ImageView imageView46 = (ImageView) rootView.findViewById(id);
            if (imageView46 == null) {
                break missingId;
            }

            id = R.id.imageView53;
            ImageView imageView53 = (ImageView) rootView.findViewById(id);
            if (imageView53 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = (TextView) rootView.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = (TextView) rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            // The last required lookup. Reaching the return below means every earlier check found
            // its view, so none of the constructor arguments is null.
            id = R.id.textView59;
            TextView textView59 = (TextView) rootView.findViewById(id);
            if (textView59 == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all lookups have succeeded. A
            // tree with the right children under some other root class passes every lookup and
            // then fails with ClassCastException at this cast, not with the missing-view
            // exception.
            return new ContentPedirTaxiBinding((RelativeLayout) rootView, BtnPedirTaxiCancelar,
                    BtnPedirTaxiGuardar, BtnPedirTaxiGuardarFavorito, BtnPedirTaxiVerTarifarioTerminos,
                    CapPedirTaxiBotones, CapPedirTaxiContenedorScroll, CapPedirTaxiContenidos,
                    CapPedirTaxiDestino, CapPedirTaxiDetalle, CapPedirTaxiDireccion,
                    CapPedirTaxiEmpresaNombre, CapPedirTaxiFormaPago, CapPedirTaxiGuardarFavorito,
                    CapPedirTaxiPrecio, CapPedirTaxiPrecioPropuesta, CapPedirTaxiPublicidad,
                    CapPedirTaxiReferencia, CapPedirTaxiScroll, CapPedirTaxiTipoUnidad,
                    CapPedirTaxiTipoUnidad2, ChkPedirTaxiGuardarFavorito, CmpPedirTaxiDestino,
                    CmpPedirTaxiDetalle, CmpPedirTaxiDireccion, CmpPedirTaxiPrecio,
                    CmpPedirTaxiReferencia, CmpPedirTaxiTarifaPropuesta, ImgPedirTaxiDestino,
                    ImgPedirTaxiDetalle, ImgPedirTaxiDireccion, ImgPedirTaxiFormaPago,
                    ImgPedirTaxiPublicidad, ImgPedirTaxiReferencia, ImgPedirTaxiTipoUnidad,
                    LblPedirTaxiDestino, LblPedirTaxiDetalle, LblPedirTaxiDireccion,
                    LblPedirTaxiFormaPago, LblPedirTaxiPrecio, LblPedirTaxiReferencia,
                    LblPedirTaxiTarifaPropuesta, LblPedirTaxiTarifaPropuestaMonedaSimbolo,
                    LblPedirTaxiTipoUnidad, SpiPedirTaxiEmpresas, SpiPedirTaxiFormaPago,
                    SpiPedirTaxiTipoUnidad, checkBox, checkBox2, imageView26, imageView34,
                    imageView35, imageView43, imageView46, imageView53, textView12, textView13,
                    textView14, textView59);
        }
        // This point is reached only after a break, and id is then one of the R.id constants, so
        // its resource name resolves. The name has the form package:type/entry, for example
        // "cysalor.radiotaxi114v7:id/CmpPedirTaxiPrecio".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a checked exception, so
        // callers of bind and inflate are not forced to catch it. In the earlier two-missing-views
        // example, the message is "Missing required view with ID: " followed by the full resource
        // name of BtnPedirTaxiCancelar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
