/*
 * Binds the views of the content_esperando_taxi layout to typed, final fields, so callers can
 * reach its buttons, containers, labels and images without doing their own lookups. A caller
 * either inflates the layout through one of the two inflate overloads, which both end in bind, or
 * passes an already inflated tree straight to bind. bind looks up each expected id under the given
 * root in a fixed order. Only when every lookup succeeds does it hand the root and all views to
 * the private constructor, which stores each of them once. If any id is not found, no binding is
 * built and a NullPointerException naming that id's resource is thrown instead; getRoot returns
 * the same RelativeLayout that bind received.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds a reference to each view that bind looks up, plus the root; because every field is final
 * and only the private constructor sets them, a binding keeps pointing at the tree it was built
 * from, and a newly inflated tree needs a new bind call.
 */
public final class ContentEsperandoTaxiBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; it is the very view passed to
   * bind, cast to RelativeLayout there, so a layout whose root is another type fails with a
   * ClassCastException before this is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaCancelar;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaFinalizar;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaLlamar;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaLlego;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaMensajear;

  @NonNull
  public final ImageButton BtnEsperandoTaxiLlegadaUbicar;

  /**
   * LinearLayout containers from the layout; callers usually toggle these as groups, and since
   * bind checks each one, none of these fields can be null on a built binding.
   */
  @NonNull
  public final LinearLayout CapEsperandoTaxiContenidos;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaBotones;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaConductorNombre;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaDistancia;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaEmpresaNombre;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaTiempo;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaTiempoDistancia;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaTiempoTexto;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaVehiculoMarca;

  @NonNull
  public final LinearLayout CapEsperandoTaxiLlegadaVehiculoUnidad;

  @NonNull
  public final LinearLayout CapEsperandoTaxiPrecio;

  @NonNull
  public final LinearLayout CapEsperandoTaxiPublicidad;

  @NonNull
  public final LinearLayout CapEsperandoTaxiTipoAccionEstado;

  @NonNull
  public final LinearLayout CapEsperandoTaxiTipoAccionEstadoPrecio;

  /**
   * TextView fields whose text is set at run time by callers; like every other field here, each is
   * the exact view found under the root, not a copy, so setting its text changes the shown layout
   * directly.
   */
  @NonNull
  public final TextView CmpConductorNombre;

  @NonNull
  public final TextView CmpEsperandoTaxiLlegadaEmpresaNombre;

  @NonNull
  public final TextView CmpEsperandoTaxiLlegadaTiempoTexto;

  @NonNull
  public final TextView CmpEsperandoTaxiPrecioInicial;

  @NonNull
  public final TextView CmpEsperandoTaxiTipoAccionEstado;

  @NonNull
  public final TextView CmpPedidoDistancia;

  @NonNull
  public final TextView CmpPedidoTiempo;

  @NonNull
  public final TextView CmpVehiculoColor;

  @NonNull
  public final TextView CmpVehiculoModelo;

  @NonNull
  public final TextView CmpVehiculoPlaca;

  @NonNull
  public final TextView CmpVehiculoUnidad;

  /**
   * ImageView fields, looked up and null-checked in bind in the same order they are declared here.
   */
  @NonNull
  public final ImageView ImgEsperandoTaxiConductorCalificacion;

  @NonNull
  public final ImageView ImgEsperandoTaxiPublicidadArchivo;

  @NonNull
  public final ImageView ImgPedidoConductorFoto;

  @NonNull
  public final ImageView ImgPedidoConductorFoto2;

  /**
   * Fields keep the layout's own id names unchanged, so a rename of the id in the layout renames
   * the field and breaks every caller that uses the old name.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView42;

  /**
   * TextView fields for the lblPedirTaxiDireccion ids; the suffixes follow the layout ids as they
   * are, with no field for a suffix 7 because bind looks up no such id.
   */
  @NonNull
  public final TextView lblPedirTaxiDireccion;

  @NonNull
  public final TextView lblPedirTaxiDireccion2;

  @NonNull
  public final TextView lblPedirTaxiDireccion3;

  @NonNull
  public final TextView lblPedirTaxiDireccion4;

  @NonNull
  public final TextView lblPedirTaxiDireccion5;

  @NonNull
  public final TextView lblPedirTaxiDireccion6;

  @NonNull
  public final TextView lblPedirTaxiDireccion8;

  /**
   * Last group of TextViews; textView76 is also the final id bind checks before it builds the
   * binding.
   */
  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView76;

  /**
   * Private so that bind is the only way in: it guarantees every argument is non-null, and the
   * positional order of these many same-typed parameters must match the call in bind exactly,
   * since swapping two TextViews would compile but bind the wrong views.
   */
  private ContentEsperandoTaxiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaCancelar,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaFinalizar,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaLlamar,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaLlego,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaMensajear,
      @NonNull ImageButton BtnEsperandoTaxiLlegadaUbicar,
      @NonNull LinearLayout CapEsperandoTaxiContenidos,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaBotones,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaConductorNombre,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaDistancia,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaEmpresaNombre,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaTiempo,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaTiempoDistancia,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaTiempoTexto,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaVehiculoMarca,
      @NonNull LinearLayout CapEsperandoTaxiLlegadaVehiculoUnidad,
      @NonNull LinearLayout CapEsperandoTaxiPrecio, @NonNull LinearLayout CapEsperandoTaxiPublicidad,
      @NonNull LinearLayout CapEsperandoTaxiTipoAccionEstado,
      @NonNull LinearLayout CapEsperandoTaxiTipoAccionEstadoPrecio,
      @NonNull TextView CmpConductorNombre,
      @NonNull TextView CmpEsperandoTaxiLlegadaEmpresaNombre,
      @NonNull TextView CmpEsperandoTaxiLlegadaTiempoTexto,
      @NonNull TextView CmpEsperandoTaxiPrecioInicial,
      @NonNull TextView CmpEsperandoTaxiTipoAccionEstado, @NonNull TextView CmpPedidoDistancia,
      @NonNull TextView CmpPedidoTiempo, @NonNull TextView CmpVehiculoColor,
      @NonNull TextView CmpVehiculoModelo, @NonNull TextView CmpVehiculoPlaca,
      @NonNull TextView CmpVehiculoUnidad,
      @NonNull ImageView ImgEsperandoTaxiConductorCalificacion,
      @NonNull ImageView ImgEsperandoTaxiPublicidadArchivo,
      @NonNull ImageView ImgPedidoConductorFoto,
      @NonNull ImageView ImgPedidoConductorFoto2, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull ImageView imageView28,
      @NonNull ImageView imageView32, @NonNull ImageView imageView36, @NonNull ImageView imageView37,
      @NonNull ImageView imageView42, @NonNull TextView lblPedirTaxiDireccion,
      @NonNull TextView lblPedirTaxiDireccion2, @NonNull TextView lblPedirTaxiDireccion3,
      @NonNull TextView lblPedirTaxiDireccion4, @NonNull TextView lblPedirTaxiDireccion5,
      @NonNull TextView lblPedirTaxiDireccion6, @NonNull TextView lblPedirTaxiDireccion8,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView71, @NonNull TextView textView76) {
    // Plain field assignments with no checks or copying; the binding shares the very view objects
    // found by bind, so any change made through a field shows up in the inflated tree.
    this.rootView = rootView;
    this.BtnEsperandoTaxiLlegadaCancelar = BtnEsperandoTaxiLlegadaCancelar;
    this.BtnEsperandoTaxiLlegadaFinalizar = BtnEsperandoTaxiLlegadaFinalizar;
    this.BtnEsperandoTaxiLlegadaLlamar = BtnEsperandoTaxiLlegadaLlamar;
    this.BtnEsperandoTaxiLlegadaLlego = BtnEsperandoTaxiLlegadaLlego;
    this.BtnEsperandoTaxiLlegadaMensajear = BtnEsperandoTaxiLlegadaMensajear;
    this.BtnEsperandoTaxiLlegadaUbicar = BtnEsperandoTaxiLlegadaUbicar;
    // Container fields are stored in declaration order; adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument in the final constructor
    // call, all in matching positions.
    this.CapEsperandoTaxiContenidos = CapEsperandoTaxiContenidos;
    this.CapEsperandoTaxiLlegadaBotones = CapEsperandoTaxiLlegadaBotones;
    this.CapEsperandoTaxiLlegadaConductorNombre = CapEsperandoTaxiLlegadaConductorNombre;
    this.CapEsperandoTaxiLlegadaDistancia = CapEsperandoTaxiLlegadaDistancia;
    this.CapEsperandoTaxiLlegadaEmpresaNombre = CapEsperandoTaxiLlegadaEmpresaNombre;
    this.CapEsperandoTaxiLlegadaTiempo = CapEsperandoTaxiLlegadaTiempo;
    this.CapEsperandoTaxiLlegadaTiempoDistancia = CapEsperandoTaxiLlegadaTiempoDistancia;
    this.CapEsperandoTaxiLlegadaTiempoTexto = CapEsperandoTaxiLlegadaTiempoTexto;
    this.CapEsperandoTaxiLlegadaVehiculoMarca = CapEsperandoTaxiLlegadaVehiculoMarca;
    this.CapEsperandoTaxiLlegadaVehiculoUnidad = CapEsperandoTaxiLlegadaVehiculoUnidad;
    this.CapEsperandoTaxiPrecio = CapEsperandoTaxiPrecio;
    this.CapEsperandoTaxiPublicidad = CapEsperandoTaxiPublicidad;
    this.CapEsperandoTaxiTipoAccionEstado = CapEsperandoTaxiTipoAccionEstado;
    this.CapEsperandoTaxiTipoAccionEstadoPrecio = CapEsperandoTaxiTipoAccionEstadoPrecio;
    this.CmpConductorNombre = CmpConductorNombre;
    this.CmpEsperandoTaxiLlegadaEmpresaNombre = CmpEsperandoTaxiLlegadaEmpresaNombre;
    this.CmpEsperandoTaxiLlegadaTiempoTexto = CmpEsperandoTaxiLlegadaTiempoTexto;
    this.CmpEsperandoTaxiPrecioInicial = CmpEsperandoTaxiPrecioInicial;
    this.CmpEsperandoTaxiTipoAccionEstado = CmpEsperandoTaxiTipoAccionEstado;
    this.CmpPedidoDistancia = CmpPedidoDistancia;
    this.CmpPedidoTiempo = CmpPedidoTiempo;
    this.CmpVehiculoColor = CmpVehiculoColor;
    this.CmpVehiculoModelo = CmpVehiculoModelo;
    this.CmpVehiculoPlaca = CmpVehiculoPlaca;
    this.CmpVehiculoUnidad = CmpVehiculoUnidad;
    this.ImgEsperandoTaxiConductorCalificacion = ImgEsperandoTaxiConductorCalificacion;
    this.ImgEsperandoTaxiPublicidadArchivo = ImgEsperandoTaxiPublicidadArchivo;
    this.ImgPedidoConductorFoto = ImgPedidoConductorFoto;
    this.ImgPedidoConductorFoto2 = ImgPedidoConductorFoto2;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView28 = imageView28;
    this.imageView32 = imageView32;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView42 = imageView42;
    this.lblPedirTaxiDireccion = lblPedirTaxiDireccion;
    this.lblPedirTaxiDireccion2 = lblPedirTaxiDireccion2;
    this.lblPedirTaxiDireccion3 = lblPedirTaxiDireccion3;
    this.lblPedirTaxiDireccion4 = lblPedirTaxiDireccion4;
    this.lblPedirTaxiDireccion5 = lblPedirTaxiDireccion5;
    this.lblPedirTaxiDireccion6 = lblPedirTaxiDireccion6;
    this.lblPedirTaxiDireccion8 = lblPedirTaxiDireccion8;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView71 = textView71;
    this.textView76 = textView76;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, which is safe because bind
   * already cast the root; callers can pass this to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than looking it up again, so repeated calls give the same
    // instance.
    return rootView;
  }

  /**
   * Short form for callers with no parent: it delegates with a null parent and attachToParent
   * false, so the root is inflated without parent-based layout params and is left detached for the
   * caller to place.
   */
  @NonNull
  public static ContentEsperandoTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the addView branch in the other overload is skipped, so the null
    // parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the parent may be null only when attachToParent is false,
   * since a true flag makes the code call addView on the parent.
   */
  @NonNull
  public static ContentEsperandoTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching, because with false the inflater
    // returns the layout's own root view instead of the parent; the parent is still passed so the
    // root gets layout params that fit it.
    View root = inflater.inflate(R.layout.content_esperando_taxi, parent, false);
    // Attaching is done here by hand after inflation, so the root is added to the parent before
    // bind runs; bind only searches below the root, so the attach does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root; if the layout lacks any required id, the exception from
    // bind propagates and, when attachToParent was true, the root stays added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree contains every required id, and the root
   * itself must be a RelativeLayout. The search stops at the first id that is not found. Example:
   * if the first three buttons are found but BtnEsperandoTaxiLlegadaLlego is not, the block is
   * left at that check with id still set to that view's id, later ids are never tried, and the
   * thrown message names only that one resource.
   */
  @NonNull
  public static ContentEsperandoTaxiBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing ends the search.
    int id;
    // Labeled block used as a single exit for every failed lookup: break jumps past the return to
    // the throw below, so the failure path is written once instead of once per view.
    missingId: {
      // id is updated before every lookup so that, when a break happens, it holds exactly the id
      // that was not found; the later error message depends on this assignment order.
      id = R.id.BtnEsperandoTaxiLlegadaCancelar;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id; assigning the result to ImageButton needs no cast because findViewById is generic,
      // though a view of another type under that id would fail with a ClassCastException.
      ImageButton BtnEsperandoTaxiLlegadaCancelar = rootView.findViewById(id);
      // A null result means the layout has no view with this id under the root, so the binding
      // cannot meet its @NonNull fields and the search ends here.
      if (BtnEsperandoTaxiLlegadaCancelar == null) {
        break missingId;
      }

      id = R.id.BtnEsperandoTaxiLlegadaFinalizar;
      ImageButton BtnEsperandoTaxiLlegadaFinalizar = rootView.findViewById(id);
      if (BtnEsperandoTaxiLlegadaFinalizar == null) {
        break missingId;
      }

      id = R.id.BtnEsperandoTaxiLlegadaLlamar;
      ImageButton BtnEsperandoTaxiLlegadaLlamar = rootView.findViewById(id);
      if (BtnEsperandoTaxiLlegadaLlamar == null) {
        break missingId;
      }

      id = R.id.BtnEsperandoTaxiLlegadaLlego;
      ImageButton BtnEsperandoTaxiLlegadaLlego = rootView.findViewById(id);
      if (BtnEsperandoTaxiLlegadaLlego == null) {
        break missingId;
      }

      id = R.id.BtnEsperandoTaxiLlegadaMensajear;
      ImageButton BtnEsperandoTaxiLlegadaMensajear = rootView.findViewById(id);
      if (BtnEsperandoTaxiLlegadaMensajear == null) {
        break missingId;
      }

      id = R.id.BtnEsperandoTaxiLlegadaUbicar;
      ImageButton BtnEsperandoTaxiLlegadaUbicar = rootView.findViewById(id);
      if (BtnEsperandoTaxiLlegadaUbicar == null) {
        break missingId;
      }

      // Container lookups follow the buttons, in the same order as the fields and constructor
      // parameters, which keeps the first reported id predictable when several are absent.
      id = R.id.CapEsperandoTaxiContenidos;
      LinearLayout CapEsperandoTaxiContenidos = rootView.findViewById(id);
      if (CapEsperandoTaxiContenidos == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaBotones;
      LinearLayout CapEsperandoTaxiLlegadaBotones = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaBotones == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaConductorNombre;
      LinearLayout CapEsperandoTaxiLlegadaConductorNombre = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaConductorNombre == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaDistancia;
      LinearLayout CapEsperandoTaxiLlegadaDistancia = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaDistancia == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaEmpresaNombre;
      LinearLayout CapEsperandoTaxiLlegadaEmpresaNombre = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaTiempo;
      LinearLayout CapEsperandoTaxiLlegadaTiempo = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaTiempo == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaTiempoDistancia;
      LinearLayout CapEsperandoTaxiLlegadaTiempoDistancia = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaTiempoDistancia == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaTiempoTexto;
      LinearLayout CapEsperandoTaxiLlegadaTiempoTexto = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaTiempoTexto == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaVehiculoMarca;
      LinearLayout CapEsperandoTaxiLlegadaVehiculoMarca = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaVehiculoMarca == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiLlegadaVehiculoUnidad;
      LinearLayout CapEsperandoTaxiLlegadaVehiculoUnidad = rootView.findViewById(id);
      if (CapEsperandoTaxiLlegadaVehiculoUnidad == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiPrecio;
      LinearLayout CapEsperandoTaxiPrecio = rootView.findViewById(id);
      if (CapEsperandoTaxiPrecio == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiPublicidad;
      LinearLayout CapEsperandoTaxiPublicidad = rootView.findViewById(id);
      if (CapEsperandoTaxiPublicidad == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiTipoAccionEstado;
      LinearLayout CapEsperandoTaxiTipoAccionEstado = rootView.findViewById(id);
      if (CapEsperandoTaxiTipoAccionEstado == null) {
        break missingId;
      }

      id = R.id.CapEsperandoTaxiTipoAccionEstadoPrecio;
      LinearLayout CapEsperandoTaxiTipoAccionEstadoPrecio = rootView.findViewById(id);
      if (CapEsperandoTaxiTipoAccionEstadoPrecio == null) {
        break missingId;
      }

      // From here the lookups return TextViews; each is held in a local until the end, because the
      // binding is only built once every local has been filled.
      id = R.id.CmpConductorNombre;
      TextView CmpConductorNombre = rootView.findViewById(id);
      if (CmpConductorNombre == null) {
        break missingId;
      }

      id = R.id.CmpEsperandoTaxiLlegadaEmpresaNombre;
      TextView CmpEsperandoTaxiLlegadaEmpresaNombre = rootView.findViewById(id);
      if (CmpEsperandoTaxiLlegadaEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.CmpEsperandoTaxiLlegadaTiempoTexto;
      TextView CmpEsperandoTaxiLlegadaTiempoTexto = rootView.findViewById(id);
      if (CmpEsperandoTaxiLlegadaTiempoTexto == null) {
        break missingId;
      }

      id = R.id.CmpEsperandoTaxiPrecioInicial;
      TextView CmpEsperandoTaxiPrecioInicial = rootView.findViewById(id);
      if (CmpEsperandoTaxiPrecioInicial == null) {
        break missingId;
      }

      id = R.id.CmpEsperandoTaxiTipoAccionEstado;
      TextView CmpEsperandoTaxiTipoAccionEstado = rootView.findViewById(id);
      if (CmpEsperandoTaxiTipoAccionEstado == null) {
        break missingId;
      }

      id = R.id.CmpPedidoDistancia;
      TextView CmpPedidoDistancia = rootView.findViewById(id);
      if (CmpPedidoDistancia == null) {
        break missingId;
      }

      id = R.id.CmpPedidoTiempo;
      TextView CmpPedidoTiempo = rootView.findViewById(id);
      if (CmpPedidoTiempo == null) {
        break missingId;
      }

      id = R.id.CmpVehiculoColor;
      TextView CmpVehiculoColor = rootView.findViewById(id);
      if (CmpVehiculoColor == null) {
        break missingId;
      }

      id = R.id.CmpVehiculoModelo;
      TextView CmpVehiculoModelo = rootView.findViewById(id);
      if (CmpVehiculoModelo == null) {
        break missingId;
      }

      id = R.id.CmpVehiculoPlaca;
      TextView CmpVehiculoPlaca = rootView.findViewById(id);
      if (CmpVehiculoPlaca == null) {
        break missingId;
      }

      id = R.id.CmpVehiculoUnidad;
      TextView CmpVehiculoUnidad = rootView.findViewById(id);
      if (CmpVehiculoUnidad == null) {
        break missingId;
      }

      // ImageView lookups, each checked the same way; a failure here still reports only this id,
      // even if later TextView ids are absent too.
      id = R.id.ImgEsperandoTaxiConductorCalificacion;
      ImageView ImgEsperandoTaxiConductorCalificacion = rootView.findViewById(id);
      if (ImgEsperandoTaxiConductorCalificacion == null) {
        break missingId;
      }

      id = R.id.ImgEsperandoTaxiPublicidadArchivo;
      ImageView ImgEsperandoTaxiPublicidadArchivo = rootView.findViewById(id);
      if (ImgEsperandoTaxiPublicidadArchivo == null) {
        break missingId;
      }

      id = R.id.ImgPedidoConductorFoto;
      ImageView ImgPedidoConductorFoto = rootView.findViewById(id);
      if (ImgPedidoConductorFoto == null) {
        break missingId;
      }

      id = R.id.ImgPedidoConductorFoto2;
      ImageView ImgPedidoConductorFoto2 = rootView.findViewById(id);
      if (ImgPedidoConductorFoto2 == null) {
        break missingId;
      }

      // These ids keep their layout names; the lookup needs only the id to exist under the root,
      // regardless of where in the tree it sits.
      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = rootView.findViewById(id);
      if (imageView42 == null) {
        break missingId;
      }

      // Label lookups; each one still ends the block on a null result, so no label is skipped even
      // though they share a prefix.
      id = R.id.lblPedirTaxiDireccion;
      TextView lblPedirTaxiDireccion = rootView.findViewById(id);
      if (lblPedirTaxiDireccion == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion2;
      TextView lblPedirTaxiDireccion2 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion2 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion3;
      TextView lblPedirTaxiDireccion3 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion3 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion4;
      TextView lblPedirTaxiDireccion4 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion4 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion5;
      TextView lblPedirTaxiDireccion5 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion5 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion6;
      TextView lblPedirTaxiDireccion6 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion6 == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiDireccion8;
      TextView lblPedirTaxiDireccion8 = rootView.findViewById(id);
      if (lblPedirTaxiDireccion8 == null) {
        break missingId;
      }

      // The last run of checks; reaching the constructor call means every id before this point was
      // found.
      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      // Final lookup: if this one succeeds, the block falls through to the return, so the throw
      // below is only reachable by a break.
      id = R.id.textView76;
      TextView textView76 = rootView.findViewById(id);
      if (textView76 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView is unchecked until now, so a
      // root that is not a RelativeLayout throws ClassCastException here, after all lookups
      // passed, and the arguments must stay in the constructor's parameter order.
      return new ContentEsperandoTaxiBinding((RelativeLayout) rootView,
          BtnEsperandoTaxiLlegadaCancelar, BtnEsperandoTaxiLlegadaFinalizar,
          BtnEsperandoTaxiLlegadaLlamar, BtnEsperandoTaxiLlegadaLlego,
          BtnEsperandoTaxiLlegadaMensajear, BtnEsperandoTaxiLlegadaUbicar,
          CapEsperandoTaxiContenidos, CapEsperandoTaxiLlegadaBotones,
          CapEsperandoTaxiLlegadaConductorNombre, CapEsperandoTaxiLlegadaDistancia,
          CapEsperandoTaxiLlegadaEmpresaNombre, CapEsperandoTaxiLlegadaTiempo,
          CapEsperandoTaxiLlegadaTiempoDistancia, CapEsperandoTaxiLlegadaTiempoTexto,
          CapEsperandoTaxiLlegadaVehiculoMarca, CapEsperandoTaxiLlegadaVehiculoUnidad,
          CapEsperandoTaxiPrecio, CapEsperandoTaxiPublicidad, CapEsperandoTaxiTipoAccionEstado,
          CapEsperandoTaxiTipoAccionEstadoPrecio, CmpConductorNombre,
          CmpEsperandoTaxiLlegadaEmpresaNombre, CmpEsperandoTaxiLlegadaTiempoTexto,
          CmpEsperandoTaxiPrecioInicial, CmpEsperandoTaxiTipoAccionEstado, CmpPedidoDistancia,
          CmpPedidoTiempo, CmpVehiculoColor, CmpVehiculoModelo, CmpVehiculoPlaca, CmpVehiculoUnidad,
          ImgEsperandoTaxiConductorCalificacion, ImgEsperandoTaxiPublicidadArchivo,
          ImgPedidoConductorFoto, ImgPedidoConductorFoto2, imageView16, imageView17, imageView18,
          imageView20, imageView21, imageView28, imageView32, imageView36, imageView37, imageView42,
          lblPedirTaxiDireccion, lblPedirTaxiDireccion2, lblPedirTaxiDireccion3,
          lblPedirTaxiDireccion4, lblPedirTaxiDireccion5, lblPedirTaxiDireccion6,
          lblPedirTaxiDireccion8, textView40, textView41, textView42, textView43, textView71,
          textView76);
    }
    // Runs only after a break, so id holds the first id that was not found; getResourceName turns
    // it into the full package:type/entry name, giving a readable message rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view as a NullPointerException, matching the @NonNull promise the binding
    // could not keep; callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
