/*
 * Holds typed references to the sixteen child views of the content_esperar_taxi layout, whose root
 * must be a RelativeLayout, so callers reach them as fields instead of repeating lookups. Either
 * inflate overload parses the layout and hands its root to bind. bind finds every view by ID in a
 * fixed order and only then builds the instance through the private constructor, so a binding
 * either has all its views or is never created. bind can also be called directly on a view tree
 * that already exists.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * ContentEsperarTaxiBinding implementa ViewBinding para el layout content_esperar_taxi.xml.
 * Se encarga de asociar cada elemento xml con su correspondiente elemento en el código.
 */
public final class ContentEsperarTaxiBinding implements ViewBinding {
  /**
   * Root of the layout, kept as the RelativeLayout that bind casts the passed view to. A root of
   * any other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and every view field below are non-null once set, because bind reaches the
   * constructor only after each lookup returned a view.
   */
  @NonNull
  public final Button BtnEsperarTaxiAumentarPrecio;

  @NonNull
  public final Button BtnEsperarTaxiCambiarPrecio;

  @NonNull
  public final ImageButton BtnEsperarTaxiCancelar;

  @NonNull
  public final Button BtnEsperarTaxiReducirPrecio;

  @NonNull
  public final LinearLayout CapEsperarTaxiBotones;

  @NonNull
  public final LinearLayout CapEsperarTaxiContenidos;

  @NonNull
  public final LinearLayout CapEsperarTaxiPrecioPropuesta;

  @NonNull
  public final LinearLayout CapEsperarTaxiPublicidad;

  @NonNull
  public final TextView CmpEsperarTaxiEspera;

  @NonNull
  public final TextView CmpEsperarTaxiTarifaPropuesta;

  @NonNull
  public final ImageView ImgPublicidadArchivo;

  @NonNull
  public final TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo;

  @NonNull
  public final ListView LstPropuestas;

  @NonNull
  public final ImageView imgCargandoLogo;

  @NonNull
  public final TextView lblPedirTaxiTarifaPropuesta;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so bind is the only way to get an instance. Arguments are stored without checks, and
   * several share a type (three Button, four LinearLayout, five TextView). Swapping two of them
   * here or in the call in bind would still compile but point fields at the wrong views.
   */
  private ContentEsperarTaxiBinding(@NonNull RelativeLayout rootView,
                                    @NonNull Button BtnEsperarTaxiAumentarPrecio,
                                    @NonNull Button BtnEsperarTaxiCambiarPrecio,
                                    @NonNull ImageButton BtnEsperarTaxiCancelar,
                                    @NonNull Button BtnEsperarTaxiReducirPrecio,
                                    @NonNull LinearLayout CapEsperarTaxiBotones,
                                    @NonNull LinearLayout CapEsperarTaxiContenidos,
                                    @NonNull LinearLayout CapEsperarTaxiPrecioPropuesta,
                                    @NonNull LinearLayout CapEsperarTaxiPublicidad,
                                    @NonNull TextView CmpEsperarTaxiEspera,
                                    @NonNull TextView CmpEsperarTaxiTarifaPropuesta,
                                    @NonNull ImageView ImgPublicidadArchivo,
                                    @NonNull TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo,
                                    @NonNull ListView LstPropuestas, @NonNull ImageView imgCargandoLogo,
                                    @NonNull TextView lblPedirTaxiTarifaPropuesta,
                                    @NonNull TextView textView7) {
    this.rootView = rootView;
    this.BtnEsperarTaxiAumentarPrecio = BtnEsperarTaxiAumentarPrecio;
    this.BtnEsperarTaxiCambiarPrecio = BtnEsperarTaxiCambiarPrecio;
    this.BtnEsperarTaxiCancelar = BtnEsperarTaxiCancelar;
    this.BtnEsperarTaxiReducirPrecio = BtnEsperarTaxiReducirPrecio;
    this.CapEsperarTaxiBotones = CapEsperarTaxiBotones;
    this.CapEsperarTaxiContenidos = CapEsperarTaxiContenidos;
    this.CapEsperarTaxiPrecioPropuesta = CapEsperarTaxiPrecioPropuesta;
    this.CapEsperarTaxiPublicidad = CapEsperarTaxiPublicidad;
    this.CmpEsperarTaxiEspera = CmpEsperarTaxiEspera;
    this.CmpEsperarTaxiTarifaPropuesta = CmpEsperarTaxiTarifaPropuesta;
    this.ImgPublicidadArchivo = ImgPublicidadArchivo;
    this.LblPedirTaxiTarifaPropuestaMonedaSimbolo = LblPedirTaxiTarifaPropuestaMonedaSimbolo;
    this.LstPropuestas = LstPropuestas;
    this.imgCargandoLogo = imgCargandoLogo;
    this.lblPedirTaxiTarifaPropuesta = lblPedirTaxiTarifaPropuesta;
    this.textView7 = textView7;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout parameters declared on the root. The caller
   * must then place getRoot() in a container or use it as the whole content.
   */
  @NonNull
  public static ContentEsperarTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root's layout attributes resolve against it, but attachment is
   * always false. With true, the inflater would return the parent instead of the layout's own
   * root, which bind needs. When attachToParent is true the root is added afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static ContentEsperarTaxiBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_esperar_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The id variable is reassigned before
   * each lookup, so after a break it holds the first ID that came back null. Example: if only
   * LstPropuestas is absent, twelve lookups pass and the thirteenth breaks with id equal to
   * R.id.LstPropuestas.
   */
  @NonNull
  public static ContentEsperarTaxiBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.BtnEsperarTaxiAumentarPrecio;
      // findViewById returns its generic type, so a view that exists under this ID but is not a
      // Button fails the assignment with a ClassCastException rather than breaking.
      Button BtnEsperarTaxiAumentarPrecio = rootView.findViewById(id);
      if (BtnEsperarTaxiAumentarPrecio == null) {
        break missingId;
      }

      id = R.id.BtnEsperarTaxiCambiarPrecio;
      Button BtnEsperarTaxiCambiarPrecio = rootView.findViewById(id);
      if (BtnEsperarTaxiCambiarPrecio == null) {
        break missingId;
      }

      id = R.id.BtnEsperarTaxiCancelar;
      ImageButton BtnEsperarTaxiCancelar = rootView.findViewById(id);
      if (BtnEsperarTaxiCancelar == null) {
        break missingId;
      }

      id = R.id.BtnEsperarTaxiReducirPrecio;
      Button BtnEsperarTaxiReducirPrecio = rootView.findViewById(id);
      if (BtnEsperarTaxiReducirPrecio == null) {
        break missingId;
      }

      id = R.id.CapEsperarTaxiBotones;
      LinearLayout CapEsperarTaxiBotones = rootView.findViewById(id);
      if (CapEsperarTaxiBotones == null) {
        break missingId;
      }

      id = R.id.CapEsperarTaxiContenidos;
      LinearLayout CapEsperarTaxiContenidos = rootView.findViewById(id);
      if (CapEsperarTaxiContenidos == null) {
        break missingId;
      }

      id = R.id.CapEsperarTaxiPrecioPropuesta;
      LinearLayout CapEsperarTaxiPrecioPropuesta = rootView.findViewById(id);
      if (CapEsperarTaxiPrecioPropuesta == null) {
        break missingId;
      }

      id = R.id.CapEsperarTaxiPublicidad;
      LinearLayout CapEsperarTaxiPublicidad = rootView.findViewById(id);
      if (CapEsperarTaxiPublicidad == null) {
        break missingId;
      }

      id = R.id.CmpEsperarTaxiEspera;
      TextView CmpEsperarTaxiEspera = rootView.findViewById(id);
      if (CmpEsperarTaxiEspera == null) {
        break missingId;
      }

      id = R.id.CmpEsperarTaxiTarifaPropuesta;
      TextView CmpEsperarTaxiTarifaPropuesta = rootView.findViewById(id);
      if (CmpEsperarTaxiTarifaPropuesta == null) {
        break missingId;
      }

      id = R.id.ImgPublicidadArchivo;
      ImageView ImgPublicidadArchivo = rootView.findViewById(id);
      if (ImgPublicidadArchivo == null) {
        break missingId;
      }

      id = R.id.LblPedirTaxiTarifaPropuestaMonedaSimbolo;
      TextView LblPedirTaxiTarifaPropuestaMonedaSimbolo = rootView.findViewById(id);
      if (LblPedirTaxiTarifaPropuestaMonedaSimbolo == null) {
        break missingId;
      }

      id = R.id.LstPropuestas;
      ListView LstPropuestas = rootView.findViewById(id);
      if (LstPropuestas == null) {
        break missingId;
      }

      id = R.id.imgCargandoLogo;
      ImageView imgCargandoLogo = rootView.findViewById(id);
      if (imgCargandoLogo == null) {
        break missingId;
      }

      id = R.id.lblPedirTaxiTarifaPropuesta;
      TextView lblPedirTaxiTarifaPropuesta = rootView.findViewById(id);
      if (lblPedirTaxiTarifaPropuesta == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded. The root cast happens here, after the
      // lookups, so a wrong root type shows up only once every child was found.
      return new ContentEsperarTaxiBinding((RelativeLayout) rootView,
              BtnEsperarTaxiAumentarPrecio,
          BtnEsperarTaxiCambiarPrecio, BtnEsperarTaxiCancelar, BtnEsperarTaxiReducirPrecio,
          CapEsperarTaxiBotones, CapEsperarTaxiContenidos, CapEsperarTaxiPrecioPropuesta,
          CapEsperarTaxiPublicidad, CmpEsperarTaxiEspera, CmpEsperarTaxiTarifaPropuesta,
          ImgPublicidadArchivo, LblPedirTaxiTarifaPropuestaMonedaSimbolo, LstPropuestas,
          imgCargandoLogo, lblPedirTaxiTarifaPropuesta, textView7);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/textView7 when the last lookup failed, so the message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
