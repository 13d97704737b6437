/*
 * Holds typed references to the views of the content_monedero layout, so screen code can reach its
 * buttons, containers and text fields directly. Both inflate overloads inflate the layout,
 * optionally add the root to a parent, and pass it to bind. bind looks up each of the 24 required
 * views by id in a fixed order and constructs the binding only once every lookup has succeeded.
 * The first id that cannot be found ends the process with a NullPointerException carrying that
 * id's resource name, so a half-filled binding never reaches callers.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentMonederoBinding implements ViewBinding {
  /**
   * Root view of the layout; bind stores it after a cast to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnMonederoBorrar;

  /**
   * Declared as Button, unlike the other Btn fields, which are ImageButton; the view behind this
   * id has to be a Button or a subclass, because ImageButton does not extend Button.
   */
  @NonNull
  public final Button BtnMonederoCanjear;

  @NonNull
  public final ImageButton BtnMonederoCanjearPremio;

  @NonNull
  public final ImageButton BtnMonederoCompartir;

  @NonNull
  public final ImageButton BtnMonederoUtilizar;

  @NonNull
  public final ImageButton BtnMonederoVerCatalogo;

  @NonNull
  public final LinearLayout CapMonedaTotalAhorrado;

  @NonNull
  public final LinearLayout CapMonederoBotones;

  @NonNull
  public final LinearLayout CapMonederoContenedorScroll;

  @NonNull
  public final LinearLayout CapMonederoContenidos;

  @NonNull
  public final LinearLayout CapMonederoMonedasAcumuladas;

  @NonNull
  public final ScrollView CapMonederoScroll;

  @NonNull
  public final LinearLayout CapMonederoTicketDescuento;

  @NonNull
  public final TextView CmpCodigoActivacion;

  @NonNull
  public final TextView CmpMonedasAcumuladas;

  @NonNull
  public final TextView CmpTotalAhorrado;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView68;

  /**
   * Reachable only from bind, so every argument has already been checked against null before it is
   * stored.
   */
  private ContentMonederoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnMonederoBorrar, @NonNull Button BtnMonederoCanjear,
      @NonNull ImageButton BtnMonederoCanjearPremio, @NonNull ImageButton BtnMonederoCompartir,
      @NonNull ImageButton BtnMonederoUtilizar, @NonNull ImageButton BtnMonederoVerCatalogo,
      @NonNull LinearLayout CapMonedaTotalAhorrado, @NonNull LinearLayout CapMonederoBotones,
      @NonNull LinearLayout CapMonederoContenedorScroll,
      @NonNull LinearLayout CapMonederoContenidos,
      @NonNull LinearLayout CapMonederoMonedasAcumuladas, @NonNull ScrollView CapMonederoScroll,
      @NonNull LinearLayout CapMonederoTicketDescuento, @NonNull TextView CmpCodigoActivacion,
      @NonNull TextView CmpMonedasAcumuladas, @NonNull TextView CmpTotalAhorrado,
      @NonNull ImageView imageView20, @NonNull ImageView imageView47, @NonNull ImageView imageView49,
      @NonNull TextView textView28, @NonNull TextView textView36, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView textView68) {
    this.rootView = rootView;
    this.BtnMonederoBorrar = BtnMonederoBorrar;
    this.BtnMonederoCanjear = BtnMonederoCanjear;
    this.BtnMonederoCanjearPremio = BtnMonederoCanjearPremio;
    this.BtnMonederoCompartir = BtnMonederoCompartir;
    this.BtnMonederoUtilizar = BtnMonederoUtilizar;
    this.BtnMonederoVerCatalogo = BtnMonederoVerCatalogo;
    this.CapMonedaTotalAhorrado = CapMonedaTotalAhorrado;
    this.CapMonederoBotones = CapMonederoBotones;
    this.CapMonederoContenedorScroll = CapMonederoContenedorScroll;
    this.CapMonederoContenidos = CapMonederoContenidos;
    this.CapMonederoMonedasAcumuladas = CapMonederoMonedasAcumuladas;
    this.CapMonederoScroll = CapMonederoScroll;
    this.CapMonederoTicketDescuento = CapMonederoTicketDescuento;
    this.CmpCodigoActivacion = CmpCodigoActivacion;
    this.CmpMonedasAcumuladas = CmpMonedasAcumuladas;
    this.CmpTotalAhorrado = CmpTotalAhorrado;
    this.imageView20 = imageView20;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.textView28 = textView28;
    this.textView36 = textView36;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView68 = textView68;
  }

  /**
   * Overrides the View return type of ViewBinding with RelativeLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root itself.
   */
  @NonNull
  public static ContentMonederoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMonederoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout's own root rather
    // than the parent; passing the parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.content_monedero, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one from inflate; findViewById
   * searches all descendants, so the views may be nested at any depth inside the scroll view and
   * its containers.
   */
  @NonNull
  public static ContentMonederoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Any break leaves this block early and skips the return, which lands on the error lines after
    // it; falling through to the return therefore means all 24 lookups found a view.
    missingId: {
      id = R.id.BtnMonederoBorrar;
      ImageButton BtnMonederoBorrar = rootView.findViewById(id);
      if (BtnMonederoBorrar == null) {
        break missingId;
      }

      id = R.id.BtnMonederoCanjear;
      // The generic findViewById result is cast to Button on assignment, so if this id names an
      // ImageButton in the layout, a ClassCastException is thrown here instead of the missing-view
      // error.
      Button BtnMonederoCanjear = rootView.findViewById(id);
      if (BtnMonederoCanjear == null) {
        break missingId;
      }

      id = R.id.BtnMonederoCanjearPremio;
      ImageButton BtnMonederoCanjearPremio = rootView.findViewById(id);
      if (BtnMonederoCanjearPremio == null) {
        break missingId;
      }

      id = R.id.BtnMonederoCompartir;
      ImageButton BtnMonederoCompartir = rootView.findViewById(id);
      if (BtnMonederoCompartir == null) {
        break missingId;
      }

      id = R.id.BtnMonederoUtilizar;
      ImageButton BtnMonederoUtilizar = rootView.findViewById(id);
      if (BtnMonederoUtilizar == null) {
        break missingId;
      }

      id = R.id.BtnMonederoVerCatalogo;
      ImageButton BtnMonederoVerCatalogo = rootView.findViewById(id);
      if (BtnMonederoVerCatalogo == null) {
        break missingId;
      }

      // The order of lookups fixes which id is named when several are absent: with both
      // CapMonedaTotalAhorrado and textView64 missing, only CapMonedaTotalAhorrado is reported,
      // since the break happens before textView64 is searched.
      id = R.id.CapMonedaTotalAhorrado;
      LinearLayout CapMonedaTotalAhorrado = rootView.findViewById(id);
      if (CapMonedaTotalAhorrado == null) {
        break missingId;
      }

      id = R.id.CapMonederoBotones;
      LinearLayout CapMonederoBotones = rootView.findViewById(id);
      if (CapMonederoBotones == null) {
        break missingId;
      }

      id = R.id.CapMonederoContenedorScroll;
      LinearLayout CapMonederoContenedorScroll = rootView.findViewById(id);
      if (CapMonederoContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapMonederoContenidos;
      LinearLayout CapMonederoContenidos = rootView.findViewById(id);
      if (CapMonederoContenidos == null) {
        break missingId;
      }

      id = R.id.CapMonederoMonedasAcumuladas;
      LinearLayout CapMonederoMonedasAcumuladas = rootView.findViewById(id);
      if (CapMonederoMonedasAcumuladas == null) {
        break missingId;
      }

      id = R.id.CapMonederoScroll;
      ScrollView CapMonederoScroll = rootView.findViewById(id);
      if (CapMonederoScroll == null) {
        break missingId;
      }

      id = R.id.CapMonederoTicketDescuento;
      LinearLayout CapMonederoTicketDescuento = rootView.findViewById(id);
      if (CapMonederoTicketDescuento == null) {
        break missingId;
      }

      id = R.id.CmpCodigoActivacion;
      TextView CmpCodigoActivacion = rootView.findViewById(id);
      if (CmpCodigoActivacion == null) {
        break missingId;
      }

      id = R.id.CmpMonedasAcumuladas;
      TextView CmpMonedasAcumuladas = rootView.findViewById(id);
      if (CmpMonedasAcumuladas == null) {
        break missingId;
      }

      id = R.id.CmpTotalAhorrado;
      TextView CmpTotalAhorrado = rootView.findViewById(id);
      if (CmpTotalAhorrado == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = rootView.findViewById(id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = rootView.findViewById(id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = rootView.findViewById(id);
      if (textView68 == null) {
        break missingId;
      }

      // Every reference passed here is non-null; the remaining failure is the cast of rootView,
      // which throws if the root is not a RelativeLayout.
      return new ContentMonederoBinding((RelativeLayout) rootView, BtnMonederoBorrar,
          BtnMonederoCanjear, BtnMonederoCanjearPremio, BtnMonederoCompartir, BtnMonederoUtilizar,
          BtnMonederoVerCatalogo, CapMonedaTotalAhorrado, CapMonederoBotones,
          CapMonederoContenedorScroll, CapMonederoContenidos, CapMonederoMonedasAcumuladas,
          CapMonederoScroll, CapMonederoTicketDescuento, CmpCodigoActivacion, CmpMonedasAcumuladas,
          CmpTotalAhorrado, imageView20, imageView47, imageView49, textView28, textView36,
          textView64, textView65, textView68);
    }
    // id was last assigned just before the lookup that returned null, so getResourceName resolves
    // exactly that view's id to its full package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, and it is raised as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
