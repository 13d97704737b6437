/*
 * Binds the views of the content_pedir_gas layout to typed, final fields so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the private
 * constructor, which only stores them. If any id is not found under the root, bind throws a
 * NullPointerException naming that id, so no half-filled binding is ever returned. The root must
 * be a RelativeLayout, and getRoot hands it back for the caller to place on screen.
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

public final class ContentPedirGasBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the R.id entry of the same name. All are final
   * and set once by the constructor, and bind builds an instance only after every lookup returned
   * a non-null view, so none of them is null.
   */
  @NonNull
  public final ImageButton BtnPedirGasCancelar;

  @NonNull
  public final ImageButton BtnPedirGasSiguiente;

  @NonNull
  public final LinearLayout CapPedirGasBotones;

  @NonNull
  public final LinearLayout CapPedirGasContenedorScroll;

  @NonNull
  public final LinearLayout CapPedirGasContenidos;

  @NonNull
  public final LinearLayout CapPedirGasDireccion;

  @NonNull
  public final LinearLayout CapPedirGasEmpresaNombre;

  @NonNull
  public final LinearLayout CapPedirGasReferencia;

  @NonNull
  public final ScrollView CapPedirGasScroll;

  @NonNull
  public final LinearLayout CapPedirGasTipoUnidad;

  /**
   * ChkTipoUnidad and checkBox are both CheckBox fields with separate ids. Swapping them in bind
   * or in the constructor call would still compile but would bind the wrong control, so the
   * pairing rests on the names alone.
   */
  @NonNull
  public final CheckBox ChkTipoUnidad;

  @NonNull
  public final EditText CmpPedirGasDetalle;

  @NonNull
  public final EditText CmpPedirGasDireccion;

  @NonNull
  public final EditText CmpPedirGasReferencia;

  /**
   * Like every field, the declared Spinner type must match the class of the view the layout holds
   * under this id. The lookup result is cast to it without a check.
   */
  @NonNull
  public final Spinner SpiEmpresas;

  @NonNull
  public final Spinner SpiPedirGasTipoUnidad;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView63;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. It only assigns, and its parameter order must match the argument order in the call at
   * the end of bind, because many parameters share a type and a mix-up would not be caught.
   */
  private ContentPedirGasBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnPedirGasCancelar, @NonNull ImageButton BtnPedirGasSiguiente,
      @NonNull LinearLayout CapPedirGasBotones, @NonNull LinearLayout CapPedirGasContenedorScroll,
      @NonNull LinearLayout CapPedirGasContenidos, @NonNull LinearLayout CapPedirGasDireccion,
      @NonNull LinearLayout CapPedirGasEmpresaNombre, @NonNull LinearLayout CapPedirGasReferencia,
      @NonNull ScrollView CapPedirGasScroll, @NonNull LinearLayout CapPedirGasTipoUnidad,
      @NonNull CheckBox ChkTipoUnidad, @NonNull EditText CmpPedirGasDetalle,
      @NonNull EditText CmpPedirGasDireccion, @NonNull EditText CmpPedirGasReferencia,
      @NonNull Spinner SpiEmpresas, @NonNull Spinner SpiPedirGasTipoUnidad,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView19, @NonNull ImageView imageView22, @NonNull ImageView imageView24,
      @NonNull ImageView imageView26, @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView38, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView59,
      @NonNull TextView textView63) {
    this.rootView = rootView;
    this.BtnPedirGasCancelar = BtnPedirGasCancelar;
    this.BtnPedirGasSiguiente = BtnPedirGasSiguiente;
    this.CapPedirGasBotones = CapPedirGasBotones;
    this.CapPedirGasContenedorScroll = CapPedirGasContenedorScroll;
    this.CapPedirGasContenidos = CapPedirGasContenidos;
    this.CapPedirGasDireccion = CapPedirGasDireccion;
    this.CapPedirGasEmpresaNombre = CapPedirGasEmpresaNombre;
    this.CapPedirGasReferencia = CapPedirGasReferencia;
    this.CapPedirGasScroll = CapPedirGasScroll;
    this.CapPedirGasTipoUnidad = CapPedirGasTipoUnidad;
    this.ChkTipoUnidad = ChkTipoUnidad;
    this.CmpPedirGasDetalle = CmpPedirGasDetalle;
    this.CmpPedirGasDireccion = CmpPedirGasDireccion;
    this.CmpPedirGasReferencia = CmpPedirGasReferencia;
    this.SpiEmpresas = SpiEmpresas;
    this.SpiPedirGasTipoUnidad = SpiPedirGasTipoUnidad;
    this.checkBox = checkBox;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.imageView26 = imageView26;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView38 = imageView38;
    this.linearLayout = linearLayout;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView59 = textView59;
    this.textView63 = textView63;
  }

  /**
   * Returns the same root view bind received, narrowed from View to RelativeLayout so callers can
   * use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The layout is inflated detached, so its root gets no layout params
   * from a container, and the caller must attach the result itself.
   */
  @NonNull
  public static ContentPedirGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the parent build layout params for the
   * root while still returning the root itself rather than the parent. Attaching is then done by
   * hand with addView, so bind always receives the layout root. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ContentPedirGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pedir_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPedirGasBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null ends the block. If several ids are
      // absent, the error names only the earliest one in this sequence. For example, with both
      // BtnPedirGasSiguiente and textView63 missing, only BtnPedirGasSiguiente is reported.
      id = R.id.BtnPedirGasCancelar;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id. Its generic result is cast to the declared local type, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      ImageButton BtnPedirGasCancelar = rootView.findViewById(id);
      if (BtnPedirGasCancelar == null) {
        break missingId;
      }

      id = R.id.BtnPedirGasSiguiente;
      ImageButton BtnPedirGasSiguiente = rootView.findViewById(id);
      if (BtnPedirGasSiguiente == null) {
        break missingId;
      }

      id = R.id.CapPedirGasBotones;
      LinearLayout CapPedirGasBotones = rootView.findViewById(id);
      if (CapPedirGasBotones == null) {
        break missingId;
      }

      id = R.id.CapPedirGasContenedorScroll;
      LinearLayout CapPedirGasContenedorScroll = rootView.findViewById(id);
      if (CapPedirGasContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapPedirGasContenidos;
      LinearLayout CapPedirGasContenidos = rootView.findViewById(id);
      if (CapPedirGasContenidos == null) {
        break missingId;
      }

      id = R.id.CapPedirGasDireccion;
      LinearLayout CapPedirGasDireccion = rootView.findViewById(id);
      if (CapPedirGasDireccion == null) {
        break missingId;
      }

      id = R.id.CapPedirGasEmpresaNombre;
      LinearLayout CapPedirGasEmpresaNombre = rootView.findViewById(id);
      if (CapPedirGasEmpresaNombre == null) {
        break missingId;
      }

      id = R.id.CapPedirGasReferencia;
      LinearLayout CapPedirGasReferencia = rootView.findViewById(id);
      if (CapPedirGasReferencia == null) {
        break missingId;
      }

      id = R.id.CapPedirGasScroll;
      ScrollView CapPedirGasScroll = rootView.findViewById(id);
      if (CapPedirGasScroll == null) {
        break missingId;
      }

      id = R.id.CapPedirGasTipoUnidad;
      LinearLayout CapPedirGasTipoUnidad = rootView.findViewById(id);
      if (CapPedirGasTipoUnidad == null) {
        break missingId;
      }

      id = R.id.ChkTipoUnidad;
      CheckBox ChkTipoUnidad = rootView.findViewById(id);
      if (ChkTipoUnidad == null) {
        break missingId;
      }

      id = R.id.CmpPedirGasDetalle;
      EditText CmpPedirGasDetalle = rootView.findViewById(id);
      if (CmpPedirGasDetalle == null) {
        break missingId;
      }

      id = R.id.CmpPedirGasDireccion;
      EditText CmpPedirGasDireccion = rootView.findViewById(id);
      if (CmpPedirGasDireccion == null) {
        break missingId;
      }

      id = R.id.CmpPedirGasReferencia;
      EditText CmpPedirGasReferencia = rootView.findViewById(id);
      if (CmpPedirGasReferencia == null) {
        break missingId;
      }

      id = R.id.SpiEmpresas;
      Spinner SpiEmpresas = rootView.findViewById(id);
      if (SpiEmpresas == null) {
        break missingId;
      }

      id = R.id.SpiPedirGasTipoUnidad;
      Spinner SpiPedirGasTipoUnidad = rootView.findViewById(id);
      if (SpiPedirGasTipoUnidad == null) {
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

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = rootView.findViewById(id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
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

      id = R.id.textView63;
      TextView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast assumes the view passed in is this
      // layout's RelativeLayout root, so binding a root of another type fails here even when every
      // child exists.
      return new ContentPedirGasBinding((RelativeLayout) rootView, BtnPedirGasCancelar,
          BtnPedirGasSiguiente, CapPedirGasBotones, CapPedirGasContenedorScroll,
          CapPedirGasContenidos, CapPedirGasDireccion, CapPedirGasEmpresaNombre,
          CapPedirGasReferencia, CapPedirGasScroll, CapPedirGasTipoUnidad, ChkTipoUnidad,
          CmpPedirGasDetalle, CmpPedirGasDireccion, CmpPedirGasReferencia, SpiEmpresas,
          SpiPedirGasTipoUnidad, checkBox, imageView14, imageView15, imageView19, imageView22,
          imageView24, imageView26, imageView34, imageView35, imageView38, linearLayout, textView13,
          textView14, textView2, textView3, textView4, textView59, textView63);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns that integer into the full package:type/entry form for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends by throwing rather than returning, so a caller either gets a binding with
    // all fields filled or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
