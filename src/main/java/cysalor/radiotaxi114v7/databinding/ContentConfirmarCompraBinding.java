/*
 * Wraps the views of the content_confirmar_compra layout in one object whose public final fields
 * give typed, non-null access to each required child. Callers either use one of the two inflate
 * methods, which end in bind, or pass an already inflated view to bind directly. bind looks up
 * every child by its id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing. The fields are
 * set once in the private constructor and never reassigned, so each reference stays tied to the
 * view tree that was bound.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Instances can only be made through bind because the constructor is private, and the class is
 * final, so this lookup logic cannot be overridden.
 */
public final class ContentConfirmarCompraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled exactly once in the constructor with a view that bind has already
   * checked for null, which is what makes the NonNull marks hold.
   */
  @NonNull
  public final ImageButton BtnConfirmarCompraAtras;

  @NonNull
  public final ImageButton BtnConfirmarCompraConfirmar;

  @NonNull
  public final LinearLayout CapConfirmarCompraAtras;

  @NonNull
  public final LinearLayout CapConfirmarCompraBotones;

  @NonNull
  public final LinearLayout CapConfirmarCompraConfirmar;

  @NonNull
  public final LinearLayout CapConfirmarCompraContenedorScroll;

  @NonNull
  public final LinearLayout CapConfirmarCompraContenidos;

  @NonNull
  public final ScrollView CapConfirmarCompraScroll;

  @NonNull
  public final LinearLayout CapPedirCompraDetalle;

  @NonNull
  public final LinearLayout CapPedirCompraDireccion;

  @NonNull
  public final LinearLayout CapPedirCompraEmpresaNombre;

  @NonNull
  public final LinearLayout CapPedirCompraLugarCompra;

  @NonNull
  public final LinearLayout CapPedirCompraReferencia;

  @NonNull
  public final TextView CmpConfirmarCompraCompraDetalle;

  @NonNull
  public final TextView CmpConfirmarCompraDetalle;

  @NonNull
  public final TextView CmpConfirmarCompraDireccion;

  @NonNull
  public final TextView CmpConfirmarCompraLugarCompra;

  @NonNull
  public final TextView CmpConfirmarCompraReferencia;

  @NonNull
  public final TextView CmpPedirCompraEmpresaNombre;

  @NonNull
  public final ImageView ImgPedirTaxiEmpresaFoto;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The numbered image and text fields are as required as the named ones: bind fails if any of
   * them is absent from the layout.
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
  public final ImageView imageView39;

  @NonNull
  public final LinearLayout linearLayout2;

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

  @NonNull
  public final TextView textView64;

  /**
   * Takes the root and each child in the same order as the fields are declared and as bind looks
   * them up. Many parameters share a type, so swapping two of the same type at the call in bind
   * would still compile but bind the wrong views; the argument list there must keep this order.
   */
  private ContentConfirmarCompraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnConfirmarCompraAtras, @NonNull ImageButton BtnConfirmarCompraConfirmar,
      @NonNull LinearLayout CapConfirmarCompraAtras, @NonNull LinearLayout CapConfirmarCompraBotones,
      @NonNull LinearLayout CapConfirmarCompraConfirmar,
      @NonNull LinearLayout CapConfirmarCompraContenedorScroll,
      @NonNull LinearLayout CapConfirmarCompraContenidos,
      @NonNull ScrollView CapConfirmarCompraScroll, @NonNull LinearLayout CapPedirCompraDetalle,
      @NonNull LinearLayout CapPedirCompraDireccion, @NonNull LinearLayout CapPedirCompraEmpresaNombre,
      @NonNull LinearLayout CapPedirCompraLugarCompra,
      @NonNull LinearLayout CapPedirCompraReferencia, @NonNull TextView CmpConfirmarCompraCompraDetalle,
      @NonNull TextView CmpConfirmarCompraDetalle, @NonNull TextView CmpConfirmarCompraDireccion,
      @NonNull TextView CmpConfirmarCompraLugarCompra, @NonNull TextView CmpConfirmarCompraReferencia,
      @NonNull TextView CmpPedirCompraEmpresaNombre, @NonNull ImageView ImgPedirTaxiEmpresaFoto,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView26, @NonNull ImageView imageView27, @NonNull ImageView imageView29,
      @NonNull ImageView imageView30, @NonNull ImageView imageView39,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView14, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView61, @NonNull TextView textView62, @NonNull TextView textView64) {
    // Only stores references; no view is touched or checked here, since all validation has already
    // happened in bind.
    this.rootView = rootView;
    this.BtnConfirmarCompraAtras = BtnConfirmarCompraAtras;
    this.BtnConfirmarCompraConfirmar = BtnConfirmarCompraConfirmar;
    this.CapConfirmarCompraAtras = CapConfirmarCompraAtras;
    this.CapConfirmarCompraBotones = CapConfirmarCompraBotones;
    this.CapConfirmarCompraConfirmar = CapConfirmarCompraConfirmar;
    this.CapConfirmarCompraContenedorScroll = CapConfirmarCompraContenedorScroll;
    this.CapConfirmarCompraContenidos = CapConfirmarCompraContenidos;
    this.CapConfirmarCompraScroll = CapConfirmarCompraScroll;
    this.CapPedirCompraDetalle = CapPedirCompraDetalle;
    this.CapPedirCompraDireccion = CapPedirCompraDireccion;
    this.CapPedirCompraEmpresaNombre = CapPedirCompraEmpresaNombre;
    this.CapPedirCompraLugarCompra = CapPedirCompraLugarCompra;
    this.CapPedirCompraReferencia = CapPedirCompraReferencia;
    this.CmpConfirmarCompraCompraDetalle = CmpConfirmarCompraCompraDetalle;
    this.CmpConfirmarCompraDetalle = CmpConfirmarCompraDetalle;
    this.CmpConfirmarCompraDireccion = CmpConfirmarCompraDireccion;
    this.CmpConfirmarCompraLugarCompra = CmpConfirmarCompraLugarCompra;
    this.CmpConfirmarCompraReferencia = CmpConfirmarCompraReferencia;
    this.CmpPedirCompraEmpresaNombre = CmpPedirCompraEmpresaNombre;
    this.ImgPedirTaxiEmpresaFoto = ImgPedirTaxiEmpresaFoto;
    this.checkBox = checkBox;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView39 = imageView39;
    this.linearLayout2 = linearLayout2;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConfirmarCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConfirmarCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_confirmar_compra, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that ask
    // for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the views are already inside the parent when
    // the object is returned.
    return bind(root);
  }

  @NonNull
  public static ContentConfirmarCompraBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept in "id".
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the code after the block only when a view is missing.
    missingId: {
      // Lookups run in field order. For example, if both checkBox and textView64 were absent,
      // checkBox is checked first, breaks out with its id, and only that one is reported.
      id = R.id.BtnConfirmarCompraAtras;
      // The result is assigned to an ImageButton, so a view that has this id but another class
      // fails here with a ClassCastException rather than with the missing-view message.
      ImageButton BtnConfirmarCompraAtras = rootView.findViewById(id);
      if (BtnConfirmarCompraAtras == null) {
        break missingId;
      }

      id = R.id.BtnConfirmarCompraConfirmar;
      ImageButton BtnConfirmarCompraConfirmar = rootView.findViewById(id);
      if (BtnConfirmarCompraConfirmar == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraAtras;
      LinearLayout CapConfirmarCompraAtras = rootView.findViewById(id);
      if (CapConfirmarCompraAtras == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraBotones;
      LinearLayout CapConfirmarCompraBotones = rootView.findViewById(id);
      if (CapConfirmarCompraBotones == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraConfirmar;
      LinearLayout CapConfirmarCompraConfirmar = rootView.findViewById(id);
      if (CapConfirmarCompraConfirmar == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraContenedorScroll;
      LinearLayout CapConfirmarCompraContenedorScroll = rootView.findViewById(id);
      if (CapConfirmarCompraContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraContenidos;
      LinearLayout CapConfirmarCompraContenidos = rootView.findViewById(id);
      if (CapConfirmarCompraContenidos == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCompraScroll;
      ScrollView CapConfirmarCompraScroll = rootView.findViewById(id);
      if (CapConfirmarCompraScroll == null) {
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

      id = R.id.CmpConfirmarCompraCompraDetalle;
      TextView CmpConfirmarCompraCompraDetalle = rootView.findViewById(id);
      if (CmpConfirmarCompraCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpConfirmarCompraDetalle;
      TextView CmpConfirmarCompraDetalle = rootView.findViewById(id);
      if (CmpConfirmarCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpConfirmarCompraDireccion;
      TextView CmpConfirmarCompraDireccion = rootView.findViewById(id);
      if (CmpConfirmarCompraDireccion == null) {
        break missingId;
      }

      id = R.id.CmpConfirmarCompraLugarCompra;
      TextView CmpConfirmarCompraLugarCompra = rootView.findViewById(id);
      if (CmpConfirmarCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.CmpConfirmarCompraReferencia;
      TextView CmpConfirmarCompraReferencia = rootView.findViewById(id);
      if (CmpConfirmarCompraReferencia == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraEmpresaNombre;
      TextView CmpPedirCompraEmpresaNombre = rootView.findViewById(id);
      if (CmpPedirCompraEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.ImgPedirTaxiEmpresaFoto;
      ImageView ImgPedirTaxiEmpresaFoto = rootView.findViewById(id);
      if (ImgPedirTaxiEmpresaFoto == null) {
        break missingId;
      }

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

      id = R.id.imageView39;
      ImageView imageView39 = rootView.findViewById(id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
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

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      // This is the last required lookup; a new view to bind needs a new field, a constructor
      // parameter and a lookup here, all in matching order.
      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the root
      // is not a RelativeLayout, after all the child lookups have already run.
      return new ContentConfirmarCompraBinding((RelativeLayout) rootView, BtnConfirmarCompraAtras,
          BtnConfirmarCompraConfirmar, CapConfirmarCompraAtras, CapConfirmarCompraBotones,
          CapConfirmarCompraConfirmar, CapConfirmarCompraContenedorScroll,
          CapConfirmarCompraContenidos, CapConfirmarCompraScroll, CapPedirCompraDetalle,
          CapPedirCompraDireccion, CapPedirCompraEmpresaNombre, CapPedirCompraLugarCompra,
          CapPedirCompraReferencia, CmpConfirmarCompraCompraDetalle, CmpConfirmarCompraDetalle,
          CmpConfirmarCompraDireccion, CmpConfirmarCompraLugarCompra, CmpConfirmarCompraReferencia,
          CmpPedirCompraEmpresaNombre, ImgPedirTaxiEmpresaFoto, checkBox, imageView14, imageView15,
          imageView26, imageView27, imageView29, imageView30, imageView39, linearLayout2,
          textView14, textView3, textView4, textView59, textView60, textView61, textView62,
          textView64);
    }
    // Turns the numeric id into a readable name for the message, e.g. "Missing required view with
    // ID: cysalor.radiotaxi114v7:id/checkBox". The local reuses the label's name, which Java
    // allows because labels and variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
