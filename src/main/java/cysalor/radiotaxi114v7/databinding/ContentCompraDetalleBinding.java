/*
 * Holds typed references to the views of the content_compra_detalle layout, so callers reach each
 * widget through a field instead of calling findViewById repeatedly. Creation runs inflate, then
 * bind, then the private constructor: inflate builds the view tree from the layout resource, and
 * bind looks up each required ID under the root. Only when every lookup succeeds does bind pass
 * the views to the constructor. A missing ID stops binding with a NullPointerException that names
 * the ID, so any instance that exists has every field set to a non-null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind or from one of the inflate methods, which delegate to bind.
 */
public final class ContentCompraDetalleBinding implements ViewBinding {
  /**
   * The top of the layout tree, also returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the root element of the layout must be a RelativeLayout or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below holds the view whose ID has the same name, found by bind under the root with
   * the declared type.
   */
  @NonNull
  public final ImageButton BtnCompraDetalleAtras;

  @NonNull
  public final ImageButton BtnCompraDetalleSiguiente;

  @NonNull
  public final ImageButton BtnPedirCompraGuardar;

  @NonNull
  public final ImageButton BtnPedirTaxiGuardarFavorito;

  @NonNull
  public final LinearLayout CapCompraDetalleBotones;

  @NonNull
  public final LinearLayout CapCompraDetalleContenedorScroll;

  @NonNull
  public final LinearLayout CapCompraDetalleContenidos;

  /**
   * The only ScrollView in the binding; the other Cap fields are all LinearLayouts.
   */
  @NonNull
  public final ScrollView CapCompraDetalleScroll;

  @NonNull
  public final LinearLayout CapPedirCompraDetalle;

  @NonNull
  public final LinearLayout CapPedirCompraDireccion;

  @NonNull
  public final LinearLayout CapPedirCompraEmpresaNombre;

  @NonNull
  public final LinearLayout CapPedirCompraGuardar;

  @NonNull
  public final LinearLayout CapPedirCompraLugarCompra;

  @NonNull
  public final LinearLayout CapPedirCompraReferencia;

  @NonNull
  public final LinearLayout CapPedirCompraSiguiente;

  @NonNull
  public final EditText CmpCompraDetalleCompraDetalle;

  @NonNull
  public final EditText CmpCompraDetalleDetalle;

  /**
   * Typed as LinearLayout, unlike the other Cmp fields that hold EditText or TextView. This
   * matches the type bind assigns it to, so it offers no text methods.
   */
  @NonNull
  public final LinearLayout CmpPedirCompraCancelar;

  @NonNull
  public final EditText CmpPedirCompraDetalle;

  /**
   * A TextView rather than an EditText, so this field exposes display text only, unlike the
   * neighbouring Cmp input fields.
   */
  @NonNull
  public final TextView CmpPedirCompraEmpresaNombre;

  @NonNull
  public final EditText CmpPedirCompraLugarCompra;

  @NonNull
  public final ImageView ImgPedirTaxiEmpresaFoto;

  /**
   * The only CheckBox in the binding; read its state through isChecked.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * The numbered names mirror the layout IDs exactly as they stand. bind requires each one to be
   * present like any other view.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  /**
   * Called only from bind, after all 38 lookups have returned non-null views. Many parameters
   * share a type (nine TextViews, six ImageViews), so swapping two arguments here or in bind would
   * still compile but would attach fields to the wrong widgets. The order must match bind's call
   * position by position.
   */
  private ContentCompraDetalleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnCompraDetalleAtras, @NonNull ImageButton BtnCompraDetalleSiguiente,
      @NonNull ImageButton BtnPedirCompraGuardar, @NonNull ImageButton BtnPedirTaxiGuardarFavorito,
      @NonNull LinearLayout CapCompraDetalleBotones,
      @NonNull LinearLayout CapCompraDetalleContenedorScroll,
      @NonNull LinearLayout CapCompraDetalleContenidos,
      @NonNull ScrollView CapCompraDetalleScroll, @NonNull LinearLayout CapPedirCompraDetalle,
      @NonNull LinearLayout CapPedirCompraDireccion,
      @NonNull LinearLayout CapPedirCompraEmpresaNombre, @NonNull LinearLayout CapPedirCompraGuardar,
      @NonNull LinearLayout CapPedirCompraLugarCompra,
      @NonNull LinearLayout CapPedirCompraReferencia,
      @NonNull LinearLayout CapPedirCompraSiguiente,
      @NonNull EditText CmpCompraDetalleCompraDetalle, @NonNull EditText CmpCompraDetalleDetalle,
      @NonNull LinearLayout CmpPedirCompraCancelar, @NonNull EditText CmpPedirCompraDetalle,
      @NonNull TextView CmpPedirCompraEmpresaNombre, @NonNull EditText CmpPedirCompraLugarCompra,
      @NonNull ImageView ImgPedirTaxiEmpresaFoto, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull ImageView imageView29,
      @NonNull ImageView imageView30, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView59, @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView textView62) {
    this.rootView = rootView;
    this.BtnCompraDetalleAtras = BtnCompraDetalleAtras;
    this.BtnCompraDetalleSiguiente = BtnCompraDetalleSiguiente;
    this.BtnPedirCompraGuardar = BtnPedirCompraGuardar;
    this.BtnPedirTaxiGuardarFavorito = BtnPedirTaxiGuardarFavorito;
    this.CapCompraDetalleBotones = CapCompraDetalleBotones;
    this.CapCompraDetalleContenedorScroll = CapCompraDetalleContenedorScroll;
    this.CapCompraDetalleContenidos = CapCompraDetalleContenidos;
    this.CapCompraDetalleScroll = CapCompraDetalleScroll;
    this.CapPedirCompraDetalle = CapPedirCompraDetalle;
    this.CapPedirCompraDireccion = CapPedirCompraDireccion;
    this.CapPedirCompraEmpresaNombre = CapPedirCompraEmpresaNombre;
    this.CapPedirCompraGuardar = CapPedirCompraGuardar;
    this.CapPedirCompraLugarCompra = CapPedirCompraLugarCompra;
    this.CapPedirCompraReferencia = CapPedirCompraReferencia;
    this.CapPedirCompraSiguiente = CapPedirCompraSiguiente;
    this.CmpCompraDetalleCompraDetalle = CmpCompraDetalleCompraDetalle;
    this.CmpCompraDetalleDetalle = CmpCompraDetalleDetalle;
    this.CmpPedirCompraCancelar = CmpPedirCompraCancelar;
    this.CmpPedirCompraDetalle = CmpPedirCompraDetalle;
    this.CmpPedirCompraEmpresaNombre = CmpPedirCompraEmpresaNombre;
    this.CmpPedirCompraLugarCompra = CmpPedirCompraLugarCompra;
    this.ImgPedirTaxiEmpresaFoto = ImgPedirTaxiEmpresaFoto;
    this.checkBox = checkBox;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
  }

  /**
   * Meets the ViewBinding contract by returning the same RelativeLayout on every call. Callers
   * pass it to setContentView or add it to a parent themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
   * anywhere. The caller must place getRoot() in the hierarchy.
   */
  @NonNull
  public static ContentCompraDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static ContentCompraDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root. With true it would
    // return the parent instead, and bind would then search and cast the parent. The parent is
    // still passed so that its LayoutParams are applied to the root.
    View root = inflater.inflate(R.layout.content_compra_detalle, parent, false);
    // The root is attached only after inflation completes. This keeps root pointing at the
    // layout's RelativeLayout, whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
   * RelativeLayout containing every required ID. findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static ContentCompraDetalleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first ID that was not
    // found. For example, if imageView26 were absent, the first 25 lookups would succeed, id would
    // be R.id.imageView26 at the break, and the exception would name that ID. Only the first
    // missing ID is reported, even if later ones are also missing.
    missingId: {
      id = R.id.BtnCompraDetalleAtras;
      // The result is cast to the declared type on assignment. A view that exists under this ID
      // but has another class raises a ClassCastException here rather than the missing-view
      // exception.
      ImageButton BtnCompraDetalleAtras = rootView.findViewById(id);
      if (BtnCompraDetalleAtras == null) {
        break missingId;
      }

      id = R.id.BtnCompraDetalleSiguiente;
      ImageButton BtnCompraDetalleSiguiente = rootView.findViewById(id);
      if (BtnCompraDetalleSiguiente == null) {
        break missingId;
      }

      id = R.id.BtnPedirCompraGuardar;
      ImageButton BtnPedirCompraGuardar = rootView.findViewById(id);
      if (BtnPedirCompraGuardar == null) {
        break missingId;
      }

      id = R.id.BtnPedirTaxiGuardarFavorito;
      ImageButton BtnPedirTaxiGuardarFavorito = rootView.findViewById(id);
      if (BtnPedirTaxiGuardarFavorito == null) {
        break missingId;
      }

      id = R.id.CapCompraDetalleBotones;
      LinearLayout CapCompraDetalleBotones = rootView.findViewById(id);
      if (CapCompraDetalleBotones == null) {
        break missingId;
      }

      id = R.id.CapCompraDetalleContenedorScroll;
      LinearLayout CapCompraDetalleContenedorScroll = rootView.findViewById(id);
      if (CapCompraDetalleContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapCompraDetalleContenidos;
      LinearLayout CapCompraDetalleContenidos = rootView.findViewById(id);
      if (CapCompraDetalleContenidos == null) {
        break missingId;
      }

      id = R.id.CapCompraDetalleScroll;
      // Looked up as a ScrollView, so the layout element with this ID must be a ScrollView or a
      // subclass of it.
      ScrollView CapCompraDetalleScroll = rootView.findViewById(id);
      if (CapCompraDetalleScroll == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraDetalle;
      LinearLayout CapPedirCompraDetalle = rootView.findViewById(id);
      if (CapPedirCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraDireccion;
      LinearLayout CapPedirCompraDireccion = rootView.findViewById(id);
      if (CapPedirCompraDireccion == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraEmpresaNombre;
      LinearLayout CapPedirCompraEmpresaNombre = rootView.findViewById(id);
      if (CapPedirCompraEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraGuardar;
      LinearLayout CapPedirCompraGuardar = rootView.findViewById(id);
      if (CapPedirCompraGuardar == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraLugarCompra;
      LinearLayout CapPedirCompraLugarCompra = rootView.findViewById(id);
      if (CapPedirCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraReferencia;
      LinearLayout CapPedirCompraReferencia = rootView.findViewById(id);
      if (CapPedirCompraReferencia == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraSiguiente;
      LinearLayout CapPedirCompraSiguiente = rootView.findViewById(id);
      if (CapPedirCompraSiguiente == null) {
        break missingId;
      }

      id = R.id.CmpCompraDetalleCompraDetalle;
      EditText CmpCompraDetalleCompraDetalle = rootView.findViewById(id);
      if (CmpCompraDetalleCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpCompraDetalleDetalle;
      EditText CmpCompraDetalleDetalle = rootView.findViewById(id);
      if (CmpCompraDetalleDetalle == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraCancelar;
      // Looked up as a LinearLayout even though the other Cmp IDs are text widgets. The layout
      // element with this ID must therefore be a LinearLayout.
      LinearLayout CmpPedirCompraCancelar = rootView.findViewById(id);
      if (CmpPedirCompraCancelar == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraDetalle;
      EditText CmpPedirCompraDetalle = rootView.findViewById(id);
      if (CmpPedirCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraEmpresaNombre;
      TextView CmpPedirCompraEmpresaNombre = rootView.findViewById(id);
      if (CmpPedirCompraEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraLugarCompra;
      EditText CmpPedirCompraLugarCompra = rootView.findViewById(id);
      if (CmpPedirCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.ImgPedirTaxiEmpresaFoto;
      ImageView ImgPedirTaxiEmpresaFoto = rootView.findViewById(id);
      if (ImgPedirTaxiEmpresaFoto == null) {
        break missingId;
      }

      // The CheckBox type is enforced here by the cast in the same way as the other lookups.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      // This is the last of the 38 lookups. Passing it means every required view was found.
      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      // Reached only when the labeled block completes without a break. The same rootView that was
      // searched becomes the binding's root after the cast.
      return new ContentCompraDetalleBinding((RelativeLayout) rootView, BtnCompraDetalleAtras,
          BtnCompraDetalleSiguiente, BtnPedirCompraGuardar, BtnPedirTaxiGuardarFavorito,
          CapCompraDetalleBotones, CapCompraDetalleContenedorScroll, CapCompraDetalleContenidos,
          CapCompraDetalleScroll, CapPedirCompraDetalle, CapPedirCompraDireccion,
          CapPedirCompraEmpresaNombre, CapPedirCompraGuardar, CapPedirCompraLugarCompra,
          CapPedirCompraReferencia, CapPedirCompraSiguiente, CmpCompraDetalleCompraDetalle,
          CmpCompraDetalleDetalle, CmpPedirCompraCancelar, CmpPedirCompraDetalle,
          CmpPedirCompraEmpresaNombre, CmpPedirCompraLugarCompra, ImgPedirTaxiEmpresaFoto, checkBox,
          imageView14, imageView15, imageView26, imageView27, imageView29, imageView30, textView12,
          textView13, textView14, textView3, textView4, textView59, textView60, textView61,
          textView62);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message. For an ID unknown to the resources it would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole; no partially filled binding is returned, so callers never need
    // null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
