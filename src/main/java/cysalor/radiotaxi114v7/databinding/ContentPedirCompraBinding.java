/*
 * Holds typed references to the views of one inflated layout so callers can reach each view
 * without looking it up again. Callers either call an inflate overload, which inflates the layout
 * and hands its top view to bind, or pass an already-inflated tree straight to bind. bind searches
 * that tree for every required view id in a fixed order. Only when all are found does it pass them
 * to the private constructor, which stores them in final fields. If any lookup returns null, it
 * throws a NullPointerException naming that id instead. A finished instance never changes, and
 * getRoot returns the top view the binding was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other public member is a direct view
 * reference that stays the same for the life of the instance.
 */
public final class ContentPedirCompraBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts the view it receives to RelativeLayout, so a tree
   * whose top view has another class fails with ClassCastException and never yields an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnPedirCompraCancelar;

  @NonNull
  public final ImageButton BtnPedirCompraGuardar;

  @NonNull
  public final ImageButton BtnPedirCompraSiguiente;

  /**
   * The LinearLayout fields are views inside the tree passed to bind. They are found with
   * findViewById, which searches the view it is called on and all of its descendants.
   */
  @NonNull
  public final LinearLayout CapPedirCompraBotones;

  @NonNull
  public final LinearLayout CapPedirCompraCompraDetalle;

  @NonNull
  public final LinearLayout CapPedirCompraContenedorScroll;

  @NonNull
  public final LinearLayout CapPedirCompraContenidos;

  @NonNull
  public final LinearLayout CapPedirCompraDetalle;

  @NonNull
  public final LinearLayout CapPedirCompraDireccion;

  @NonNull
  public final LinearLayout CapPedirCompraEmpresaNombre;

  @NonNull
  public final LinearLayout CapPedirCompraFormaPago;

  @NonNull
  public final LinearLayout CapPedirCompraGuardar;

  @NonNull
  public final LinearLayout CapPedirCompraGuardarFavorito;

  @NonNull
  public final LinearLayout CapPedirCompraLugarCompra;

  @NonNull
  public final LinearLayout CapPedirCompraPublicidad;

  @NonNull
  public final LinearLayout CapPedirCompraReferencia;

  /**
   * This is the only ScrollView reference here. Its lookup asks for a ScrollView, so a view with
   * this id but another class fails in bind with ClassCastException rather than through the null
   * check.
   */
  @NonNull
  public final ScrollView CapPedirCompraScroll;

  @NonNull
  public final LinearLayout CapPedirCompraSiguiente;

  @NonNull
  public final LinearLayout CapPedirCompraTipoUnidad;

  @NonNull
  public final CheckBox ChkPedirCompraGuardarFavorito;

  /**
   * Typed as a LinearLayout, unlike the other Cmp fields, which are EditText or TextView. Only
   * LinearLayout methods are reachable through this reference without a cast.
   */
  @NonNull
  public final LinearLayout CmpPedirCompraCancelar;

  /**
   * The EditText fields give access to the text a user types through getText. This class itself
   * never reads, writes or listens to that text.
   */
  @NonNull
  public final EditText CmpPedirCompraCompraDetalle;

  @NonNull
  public final EditText CmpPedirCompraDetalle;

  @NonNull
  public final EditText CmpPedirCompraDireccion;

  /**
   * A TextView rather than an EditText like the neighbouring Cmp fields, so only TextView methods
   * are available through this reference.
   */
  @NonNull
  public final TextView CmpPedirCompraEmpresaNombre;

  @NonNull
  public final EditText CmpPedirCompraLugarCompra;

  @NonNull
  public final EditText CmpPedirCompraReferencia;

  @NonNull
  public final ImageView ImgPedirCompraCompraDetalle;

  @NonNull
  public final ImageView ImgPedirCompraDireccion;

  @NonNull
  public final ImageView ImgPedirCompraFormaPago;

  @NonNull
  public final ImageView ImgPedirCompraLugarCompra;

  @NonNull
  public final ImageView ImgPedirCompraPublicidad;

  @NonNull
  public final ImageView ImgPedirCompraReferencia;

  /**
   * ImgPedirTaxiDetalle and ImgPedirTaxiEmpresaFoto are found and required in exactly the same way
   * as the PedirCompra views. The differing word in their names has no effect on how they are
   * bound.
   */
  @NonNull
  public final ImageView ImgPedirTaxiDetalle;

  @NonNull
  public final ImageView ImgPedirTaxiEmpresaFoto;

  @NonNull
  public final TextView LblPedirCompraCompraDetalle;

  @NonNull
  public final TextView LblPedirCompraDireccion;

  @NonNull
  public final TextView LblPedirCompraFormaPago;

  @NonNull
  public final TextView LblPedirCompraLugarCompra;

  @NonNull
  public final TextView LblPedirCompraReferencia;

  @NonNull
  public final TextView LblPedirTaxiDetalle;

  /**
   * The three Spinner fields hold only references. This class sets no adapter, listener or
   * selection on them.
   */
  @NonNull
  public final Spinner SpiPedirCompraEmpresas;

  @NonNull
  public final Spinner SpiPedirCompraFormaPago;

  @NonNull
  public final Spinner SpiPedirCompraTipoUnidad;

  /**
   * checkBox, checkBox3 and checkBox4, like the imageView, linearLayout4 and textView fields
   * below, are required just as strictly as the named fields. Removing any of these ids from the
   * layout makes bind throw.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure every argument
   * is non-null. Arguments are positional and many share a type. The parameter order here, the
   * order of the assignments and the order of arguments in bind's final call must therefore stay
   * in step. Swapping two ImageView or TextView arguments would still compile but attach a field
   * to the wrong view.
   */
  private ContentPedirCompraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnPedirCompraCancelar, @NonNull ImageButton BtnPedirCompraGuardar,
      @NonNull ImageButton BtnPedirCompraSiguiente,
      @NonNull LinearLayout CapPedirCompraBotones,
      @NonNull LinearLayout CapPedirCompraCompraDetalle,
      @NonNull LinearLayout CapPedirCompraContenedorScroll,
      @NonNull LinearLayout CapPedirCompraContenidos,
      @NonNull LinearLayout CapPedirCompraDetalle,
      @NonNull LinearLayout CapPedirCompraDireccion,
      @NonNull LinearLayout CapPedirCompraEmpresaNombre,
      @NonNull LinearLayout CapPedirCompraFormaPago,
      @NonNull LinearLayout CapPedirCompraGuardar,
      @NonNull LinearLayout CapPedirCompraGuardarFavorito,
      @NonNull LinearLayout CapPedirCompraLugarCompra,
      @NonNull LinearLayout CapPedirCompraPublicidad,
      @NonNull LinearLayout CapPedirCompraReferencia, @NonNull ScrollView CapPedirCompraScroll,
      @NonNull LinearLayout CapPedirCompraSiguiente,
      @NonNull LinearLayout CapPedirCompraTipoUnidad,
      @NonNull CheckBox ChkPedirCompraGuardarFavorito,
      @NonNull LinearLayout CmpPedirCompraCancelar,
      @NonNull EditText CmpPedirCompraCompraDetalle, @NonNull EditText CmpPedirCompraDetalle,
      @NonNull EditText CmpPedirCompraDireccion, @NonNull TextView CmpPedirCompraEmpresaNombre,
      @NonNull EditText CmpPedirCompraLugarCompra, @NonNull EditText CmpPedirCompraReferencia,
      @NonNull ImageView ImgPedirCompraCompraDetalle, @NonNull ImageView ImgPedirCompraDireccion,
      @NonNull ImageView ImgPedirCompraFormaPago, @NonNull ImageView ImgPedirCompraLugarCompra,
      @NonNull ImageView ImgPedirCompraPublicidad, @NonNull ImageView ImgPedirCompraReferencia,
      @NonNull ImageView ImgPedirTaxiDetalle, @NonNull ImageView ImgPedirTaxiEmpresaFoto,
      @NonNull TextView LblPedirCompraCompraDetalle, @NonNull TextView LblPedirCompraDireccion,
      @NonNull TextView LblPedirCompraFormaPago, @NonNull TextView LblPedirCompraLugarCompra,
      @NonNull TextView LblPedirCompraReferencia, @NonNull TextView LblPedirTaxiDetalle,
      @NonNull Spinner SpiPedirCompraEmpresas, @NonNull Spinner SpiPedirCompraFormaPago,
      @NonNull Spinner SpiPedirCompraTipoUnidad, @NonNull CheckBox checkBox,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull ImageView imageView47,
      @NonNull ImageView imageView48, @NonNull ImageView imageView49,
      @NonNull ImageView imageView50, @NonNull ImageView imageView51,
      @NonNull ImageView imageView52, @NonNull LinearLayout linearLayout4,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView59,
      @NonNull TextView textView62, @NonNull TextView textView74, @NonNull TextView textView75) {
    // Each assignment only stores a reference. No view is modified, so building a binding has no
    // visible effect on the views themselves.
    this.rootView = rootView;
    this.BtnPedirCompraCancelar = BtnPedirCompraCancelar;
    this.BtnPedirCompraGuardar = BtnPedirCompraGuardar;
    this.BtnPedirCompraSiguiente = BtnPedirCompraSiguiente;
    this.CapPedirCompraBotones = CapPedirCompraBotones;
    this.CapPedirCompraCompraDetalle = CapPedirCompraCompraDetalle;
    this.CapPedirCompraContenedorScroll = CapPedirCompraContenedorScroll;
    this.CapPedirCompraContenidos = CapPedirCompraContenidos;
    this.CapPedirCompraDetalle = CapPedirCompraDetalle;
    this.CapPedirCompraDireccion = CapPedirCompraDireccion;
    this.CapPedirCompraEmpresaNombre = CapPedirCompraEmpresaNombre;
    this.CapPedirCompraFormaPago = CapPedirCompraFormaPago;
    this.CapPedirCompraGuardar = CapPedirCompraGuardar;
    this.CapPedirCompraGuardarFavorito = CapPedirCompraGuardarFavorito;
    this.CapPedirCompraLugarCompra = CapPedirCompraLugarCompra;
    this.CapPedirCompraPublicidad = CapPedirCompraPublicidad;
    this.CapPedirCompraReferencia = CapPedirCompraReferencia;
    this.CapPedirCompraScroll = CapPedirCompraScroll;
    this.CapPedirCompraSiguiente = CapPedirCompraSiguiente;
    this.CapPedirCompraTipoUnidad = CapPedirCompraTipoUnidad;
    this.ChkPedirCompraGuardarFavorito = ChkPedirCompraGuardarFavorito;
    this.CmpPedirCompraCancelar = CmpPedirCompraCancelar;
    this.CmpPedirCompraCompraDetalle = CmpPedirCompraCompraDetalle;
    this.CmpPedirCompraDetalle = CmpPedirCompraDetalle;
    this.CmpPedirCompraDireccion = CmpPedirCompraDireccion;
    this.CmpPedirCompraEmpresaNombre = CmpPedirCompraEmpresaNombre;
    this.CmpPedirCompraLugarCompra = CmpPedirCompraLugarCompra;
    this.CmpPedirCompraReferencia = CmpPedirCompraReferencia;
    this.ImgPedirCompraCompraDetalle = ImgPedirCompraCompraDetalle;
    this.ImgPedirCompraDireccion = ImgPedirCompraDireccion;
    this.ImgPedirCompraFormaPago = ImgPedirCompraFormaPago;
    this.ImgPedirCompraLugarCompra = ImgPedirCompraLugarCompra;
    this.ImgPedirCompraPublicidad = ImgPedirCompraPublicidad;
    this.ImgPedirCompraReferencia = ImgPedirCompraReferencia;
    this.ImgPedirTaxiDetalle = ImgPedirTaxiDetalle;
    this.ImgPedirTaxiEmpresaFoto = ImgPedirTaxiEmpresaFoto;
    this.LblPedirCompraCompraDetalle = LblPedirCompraCompraDetalle;
    this.LblPedirCompraDireccion = LblPedirCompraDireccion;
    this.LblPedirCompraFormaPago = LblPedirCompraFormaPago;
    this.LblPedirCompraLugarCompra = LblPedirCompraLugarCompra;
    this.LblPedirCompraReferencia = LblPedirCompraReferencia;
    this.LblPedirTaxiDetalle = LblPedirTaxiDetalle;
    this.SpiPedirCompraEmpresas = SpiPedirCompraEmpresas;
    this.SpiPedirCompraFormaPago = SpiPedirCompraFormaPago;
    this.SpiPedirCompraTipoUnidad = SpiPedirCompraTipoUnidad;
    this.checkBox = checkBox;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView47 = imageView47;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.linearLayout4 = linearLayout4;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView59 = textView59;
    this.textView62 = textView62;
    this.textView74 = textView74;
    this.textView75 = textView75;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. It is typed more narrowly than the
   * View that ViewBinding declares, so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is at hand. It passes a null parent and false, so the returned
   * tree is detached and the layout's top view gets no layout parameters from any container.
   */
  @NonNull
  public static ContentPedirCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * called directly and would throw NullPointerException. When attachToParent is false, parent may
   * be null and is only used for layout parameters.
   */
  @NonNull
  public static ContentPedirCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own top view rather
    // than parent, which is the view bind needs. A non-null parent is still used to build layout
    // parameters for that view.
    View root = inflater.inflate(R.layout.content_pedir_compra, parent, false);
    // Attaching here, after inflation, instead of letting LayoutInflater attach keeps root
    // pointing at the layout's top view. addView appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the tree has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that already contains the layout's views and inflates nothing itself. It
   * keeps no state, so binding the same tree twice gives two separate objects that refer to the
   * same views.
   */
  @NonNull
  public static ContentPedirCompraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The labeled block lets every failed lookup share the one error path that follows it. Control
    // cannot fall off the end of the block, because the block ends with a return.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view. After a break, id
      // still holds the last value set.
      id = R.id.BtnPedirCompraCancelar;
      // findViewById is generic in its return type, so this assignment casts implicitly. A view
      // found under this id but of another class throws ClassCastException here instead of taking
      // the null branch.
      ImageButton BtnPedirCompraCancelar = rootView.findViewById(id);
      // Only a null result leaves the block, and later ids are then never looked up. So only the
      // first absent view is ever reported, and adding it to the layout may expose the next one.
      if (BtnPedirCompraCancelar == null) {
        break missingId;
      }

      id = R.id.BtnPedirCompraGuardar;
      ImageButton BtnPedirCompraGuardar = rootView.findViewById(id);
      if (BtnPedirCompraGuardar == null) {
        break missingId;
      }

      id = R.id.BtnPedirCompraSiguiente;
      ImageButton BtnPedirCompraSiguiente = rootView.findViewById(id);
      if (BtnPedirCompraSiguiente == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraBotones;
      LinearLayout CapPedirCompraBotones = rootView.findViewById(id);
      if (CapPedirCompraBotones == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraCompraDetalle;
      LinearLayout CapPedirCompraCompraDetalle = rootView.findViewById(id);
      if (CapPedirCompraCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraContenedorScroll;
      LinearLayout CapPedirCompraContenedorScroll = rootView.findViewById(id);
      if (CapPedirCompraContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraContenidos;
      LinearLayout CapPedirCompraContenidos = rootView.findViewById(id);
      if (CapPedirCompraContenidos == null) {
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

      id = R.id.CapPedirCompraFormaPago;
      LinearLayout CapPedirCompraFormaPago = rootView.findViewById(id);
      if (CapPedirCompraFormaPago == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraGuardar;
      LinearLayout CapPedirCompraGuardar = rootView.findViewById(id);
      if (CapPedirCompraGuardar == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraGuardarFavorito;
      LinearLayout CapPedirCompraGuardarFavorito = rootView.findViewById(id);
      if (CapPedirCompraGuardarFavorito == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraLugarCompra;
      LinearLayout CapPedirCompraLugarCompra = rootView.findViewById(id);
      if (CapPedirCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraPublicidad;
      LinearLayout CapPedirCompraPublicidad = rootView.findViewById(id);
      if (CapPedirCompraPublicidad == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraReferencia;
      LinearLayout CapPedirCompraReferencia = rootView.findViewById(id);
      if (CapPedirCompraReferencia == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraScroll;
      ScrollView CapPedirCompraScroll = rootView.findViewById(id);
      if (CapPedirCompraScroll == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraSiguiente;
      LinearLayout CapPedirCompraSiguiente = rootView.findViewById(id);
      if (CapPedirCompraSiguiente == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraTipoUnidad;
      LinearLayout CapPedirCompraTipoUnidad = rootView.findViewById(id);
      if (CapPedirCompraTipoUnidad == null) {
        break missingId;
      }

      id = R.id.ChkPedirCompraGuardarFavorito;
      CheckBox ChkPedirCompraGuardarFavorito = rootView.findViewById(id);
      if (ChkPedirCompraGuardarFavorito == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraCancelar;
      LinearLayout CmpPedirCompraCancelar = rootView.findViewById(id);
      if (CmpPedirCompraCancelar == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraCompraDetalle;
      EditText CmpPedirCompraCompraDetalle = rootView.findViewById(id);
      if (CmpPedirCompraCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraDetalle;
      EditText CmpPedirCompraDetalle = rootView.findViewById(id);
      if (CmpPedirCompraDetalle == null) {
        break missingId;
      }

      id = R.id.CmpPedirCompraDireccion;
      EditText CmpPedirCompraDireccion = rootView.findViewById(id);
      if (CmpPedirCompraDireccion == null) {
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

      id = R.id.CmpPedirCompraReferencia;
      EditText CmpPedirCompraReferencia = rootView.findViewById(id);
      if (CmpPedirCompraReferencia == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraCompraDetalle;
      ImageView ImgPedirCompraCompraDetalle = rootView.findViewById(id);
      if (ImgPedirCompraCompraDetalle == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraDireccion;
      ImageView ImgPedirCompraDireccion = rootView.findViewById(id);
      if (ImgPedirCompraDireccion == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraFormaPago;
      ImageView ImgPedirCompraFormaPago = rootView.findViewById(id);
      if (ImgPedirCompraFormaPago == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraLugarCompra;
      ImageView ImgPedirCompraLugarCompra = rootView.findViewById(id);
      if (ImgPedirCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraPublicidad;
      ImageView ImgPedirCompraPublicidad = rootView.findViewById(id);
      if (ImgPedirCompraPublicidad == null) {
        break missingId;
      }

      id = R.id.ImgPedirCompraReferencia;
      ImageView ImgPedirCompraReferencia = rootView.findViewById(id);
      if (ImgPedirCompraReferencia == null) {
        break missingId;
      }

      id = R.id.ImgPedirTaxiDetalle;
      ImageView ImgPedirTaxiDetalle = rootView.findViewById(id);
      if (ImgPedirTaxiDetalle == null) {
        break missingId;
      }

      id = R.id.ImgPedirTaxiEmpresaFoto;
      ImageView ImgPedirTaxiEmpresaFoto = rootView.findViewById(id);
      if (ImgPedirTaxiEmpresaFoto == null) {
        break missingId;
      }

      id = R.id.LblPedirCompraCompraDetalle;
      TextView LblPedirCompraCompraDetalle = rootView.findViewById(id);
      if (LblPedirCompraCompraDetalle == null) {
        break missingId;
      }

      id = R.id.LblPedirCompraDireccion;
      TextView LblPedirCompraDireccion = rootView.findViewById(id);
      if (LblPedirCompraDireccion == null) {
        break missingId;
      }

      id = R.id.LblPedirCompraFormaPago;
      TextView LblPedirCompraFormaPago = rootView.findViewById(id);
      if (LblPedirCompraFormaPago == null) {
        break missingId;
      }

      id = R.id.LblPedirCompraLugarCompra;
      TextView LblPedirCompraLugarCompra = rootView.findViewById(id);
      if (LblPedirCompraLugarCompra == null) {
        break missingId;
      }

      id = R.id.LblPedirCompraReferencia;
      TextView LblPedirCompraReferencia = rootView.findViewById(id);
      if (LblPedirCompraReferencia == null) {
        break missingId;
      }

      id = R.id.LblPedirTaxiDetalle;
      TextView LblPedirTaxiDetalle = rootView.findViewById(id);
      if (LblPedirTaxiDetalle == null) {
        break missingId;
      }

      id = R.id.SpiPedirCompraEmpresas;
      Spinner SpiPedirCompraEmpresas = rootView.findViewById(id);
      if (SpiPedirCompraEmpresas == null) {
        break missingId;
      }

      id = R.id.SpiPedirCompraFormaPago;
      Spinner SpiPedirCompraFormaPago = rootView.findViewById(id);
      if (SpiPedirCompraFormaPago == null) {
        break missingId;
      }

      id = R.id.SpiPedirCompraTipoUnidad;
      Spinner SpiPedirCompraTipoUnidad = rootView.findViewById(id);
      if (SpiPedirCompraTipoUnidad == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Worked case: with checkBox present but checkBox3 absent, the check above passed. id now
      // holds the checkBox3 id and findViewById returns null. The break leaves the block with id
      // unchanged, so the error message names checkBox3.
      id = R.id.checkBox3;
      CheckBox checkBox3 = rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = rootView.findViewById(id);
      if (checkBox4 == null) {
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

      id = R.id.imageView47;
      ImageView imageView47 = rootView.findViewById(id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = rootView.findViewById(id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.imageView50;
      ImageView imageView50 = rootView.findViewById(id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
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

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = rootView.findViewById(id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView
      // happens here, after all lookups. A tree whose top view is not a RelativeLayout and that
      // also lacks a view therefore reports the missing view, not the wrong top type.
      return new ContentPedirCompraBinding((RelativeLayout) rootView, BtnPedirCompraCancelar,
          BtnPedirCompraGuardar, BtnPedirCompraSiguiente, CapPedirCompraBotones,
          CapPedirCompraCompraDetalle, CapPedirCompraContenedorScroll, CapPedirCompraContenidos,
          CapPedirCompraDetalle, CapPedirCompraDireccion, CapPedirCompraEmpresaNombre,
          CapPedirCompraFormaPago, CapPedirCompraGuardar, CapPedirCompraGuardarFavorito,
          CapPedirCompraLugarCompra, CapPedirCompraPublicidad, CapPedirCompraReferencia,
          CapPedirCompraScroll, CapPedirCompraSiguiente, CapPedirCompraTipoUnidad,
          ChkPedirCompraGuardarFavorito, CmpPedirCompraCancelar, CmpPedirCompraCompraDetalle,
          CmpPedirCompraDetalle, CmpPedirCompraDireccion, CmpPedirCompraEmpresaNombre,
          CmpPedirCompraLugarCompra, CmpPedirCompraReferencia, ImgPedirCompraCompraDetalle,
          ImgPedirCompraDireccion, ImgPedirCompraFormaPago, ImgPedirCompraLugarCompra,
          ImgPedirCompraPublicidad, ImgPedirCompraReferencia, ImgPedirTaxiDetalle,
          ImgPedirTaxiEmpresaFoto, LblPedirCompraCompraDetalle, LblPedirCompraDireccion,
          LblPedirCompraFormaPago, LblPedirCompraLugarCompra, LblPedirCompraReferencia,
          LblPedirTaxiDetalle, SpiPedirCompraEmpresas, SpiPedirCompraFormaPago,
          SpiPedirCompraTipoUnidad, checkBox, checkBox3, checkBox4, imageView26, imageView27,
          imageView47, imageView48, imageView49, imageView50, imageView51, imageView52,
          linearLayout4, textView13, textView14, textView59, textView62, textView74, textView75);
    }
    // getResourceName turns the numeric id back into its full resource name with package, type and
    // entry, which reads better in a crash log than the number. The names come from the resources
    // of the tree's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with a null field. They must either catch this exception or make sure the layout holds every
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
