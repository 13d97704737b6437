/*
 * Holds typed references to the views of the content_solicitar_premio layout, so callers do not
 * have to look each one up by id. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view tree that already exists. bind
 * looks up all nineteen child views by id in a fixed order and builds the object only when every
 * one is found. The first missing id stops the lookups and throws a NullPointerException that
 * names that id. Once the private constructor has run, all fields are final and the object holds
 * no other state.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ContentSolicitarPremioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * bound root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and was confirmed non-null by bind before
   * construction, so callers can use it without a null check.
   */
  @NonNull
  public final ImageButton BtnSolicitarPremioSolicitar;

  @NonNull
  public final LinearLayout CapSolicitarPremioBotones;

  @NonNull
  public final LinearLayout CapSolicitarPremioContenedorScroll;

  @NonNull
  public final LinearLayout CapSolicitarPremioContenidos;

  @NonNull
  public final LinearLayout CapSolicitarPremioDestino;

  @NonNull
  public final LinearLayout CapSolicitarPremioDireccion;

  @NonNull
  public final LinearLayout CapSolicitarPremioReferencia;

  @NonNull
  public final ScrollView CapSolicitarPremioScroll;

  @NonNull
  public final TextView CmpSolicitarPremioDescripcion;

  @NonNull
  public final TextView CmpSolicitarPremioNombre;

  @NonNull
  public final TextView CmpSolicitarPremioPuntos;

  @NonNull
  public final ImageView ImgSolicitarPremioFoto;

  @NonNull
  public final TextView LblSolicitarPremioDireccion;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView60;

  /**
   * Private, so bind is the only way to build an instance and every instance has passed all
   * nineteen null checks; the constructor itself only stores the references and checks nothing.
   */
  private ContentSolicitarPremioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnSolicitarPremioSolicitar,
      @NonNull LinearLayout CapSolicitarPremioBotones,
      @NonNull LinearLayout CapSolicitarPremioContenedorScroll,
      @NonNull LinearLayout CapSolicitarPremioContenidos,
      @NonNull LinearLayout CapSolicitarPremioDestino,
      @NonNull LinearLayout CapSolicitarPremioDireccion,
      @NonNull LinearLayout CapSolicitarPremioReferencia,
      @NonNull ScrollView CapSolicitarPremioScroll,
      @NonNull TextView CmpSolicitarPremioDescripcion,
      @NonNull TextView CmpSolicitarPremioNombre, @NonNull TextView CmpSolicitarPremioPuntos,
      @NonNull ImageView ImgSolicitarPremioFoto, @NonNull TextView LblSolicitarPremioDireccion,
      @NonNull ImageView imageView13, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull TextView textView4, @NonNull TextView textView51,
      @NonNull TextView textView60) {
    this.rootView = rootView;
    this.BtnSolicitarPremioSolicitar = BtnSolicitarPremioSolicitar;
    this.CapSolicitarPremioBotones = CapSolicitarPremioBotones;
    this.CapSolicitarPremioContenedorScroll = CapSolicitarPremioContenedorScroll;
    this.CapSolicitarPremioContenidos = CapSolicitarPremioContenidos;
    this.CapSolicitarPremioDestino = CapSolicitarPremioDestino;
    this.CapSolicitarPremioDireccion = CapSolicitarPremioDireccion;
    this.CapSolicitarPremioReferencia = CapSolicitarPremioReferencia;
    this.CapSolicitarPremioScroll = CapSolicitarPremioScroll;
    this.CmpSolicitarPremioDescripcion = CmpSolicitarPremioDescripcion;
    this.CmpSolicitarPremioNombre = CmpSolicitarPremioNombre;
    this.CmpSolicitarPremioPuntos = CmpSolicitarPremioPuntos;
    this.ImgSolicitarPremioFoto = ImgSolicitarPremioFoto;
    this.LblSolicitarPremioDireccion = LblSolicitarPremioDireccion;
    this.imageView13 = imageView13;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.textView4 = textView4;
    this.textView51 = textView51;
    this.textView60 = textView60;
  }

  /**
   * Returns the exact view that bind received, which is the top of this layout; hosts add this
   * view to their hierarchy or set it as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams from a parent, and
   * the result is never attached anywhere.
   */
  @NonNull
  public static ContentSolicitarPremioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSolicitarPremioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root gets
    // LayoutParams built from it, because attaching at this point would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.content_solicitar_premio, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, but the view itself must be a RelativeLayout
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ContentSolicitarPremioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that failed.
    // For example, if CapSolicitarPremioDestino is absent, the first four lookups succeed, the
    // fifth breaks, and the exception names that id.
    missingId: {
      id = R.id.BtnSolicitarPremioSolicitar;
      ImageButton BtnSolicitarPremioSolicitar = rootView.findViewById(id);
      if (BtnSolicitarPremioSolicitar == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioBotones;
      LinearLayout CapSolicitarPremioBotones = rootView.findViewById(id);
      if (CapSolicitarPremioBotones == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioContenedorScroll;
      LinearLayout CapSolicitarPremioContenedorScroll = rootView.findViewById(id);
      if (CapSolicitarPremioContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioContenidos;
      LinearLayout CapSolicitarPremioContenidos = rootView.findViewById(id);
      if (CapSolicitarPremioContenidos == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioDestino;
      LinearLayout CapSolicitarPremioDestino = rootView.findViewById(id);
      if (CapSolicitarPremioDestino == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioDireccion;
      LinearLayout CapSolicitarPremioDireccion = rootView.findViewById(id);
      if (CapSolicitarPremioDireccion == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioReferencia;
      LinearLayout CapSolicitarPremioReferencia = rootView.findViewById(id);
      if (CapSolicitarPremioReferencia == null) {
        break missingId;
      }

      id = R.id.CapSolicitarPremioScroll;
      ScrollView CapSolicitarPremioScroll = rootView.findViewById(id);
      if (CapSolicitarPremioScroll == null) {
        break missingId;
      }

      id = R.id.CmpSolicitarPremioDescripcion;
      TextView CmpSolicitarPremioDescripcion = rootView.findViewById(id);
      if (CmpSolicitarPremioDescripcion == null) {
        break missingId;
      }

      id = R.id.CmpSolicitarPremioNombre;
      TextView CmpSolicitarPremioNombre = rootView.findViewById(id);
      if (CmpSolicitarPremioNombre == null) {
        break missingId;
      }

      id = R.id.CmpSolicitarPremioPuntos;
      TextView CmpSolicitarPremioPuntos = rootView.findViewById(id);
      if (CmpSolicitarPremioPuntos == null) {
        break missingId;
      }

      id = R.id.ImgSolicitarPremioFoto;
      ImageView ImgSolicitarPremioFoto = rootView.findViewById(id);
      if (ImgSolicitarPremioFoto == null) {
        break missingId;
      }

      id = R.id.LblSolicitarPremioDireccion;
      TextView LblSolicitarPremioDireccion = rootView.findViewById(id);
      if (LblSolicitarPremioDireccion == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the argument order must match the
      // constructor's parameter order exactly.
      return new ContentSolicitarPremioBinding((RelativeLayout) rootView, BtnSolicitarPremioSolicitar,
          CapSolicitarPremioBotones, CapSolicitarPremioContenedorScroll,
          CapSolicitarPremioContenidos, CapSolicitarPremioDestino, CapSolicitarPremioDireccion,
          CapSolicitarPremioReferencia, CapSolicitarPremioScroll, CmpSolicitarPremioDescripcion,
          CmpSolicitarPremioNombre, CmpSolicitarPremioPuntos, ImgSolicitarPremioFoto,
          LblSolicitarPremioDireccion, imageView13, imageView22, imageView23, textView4, textView51,
          textView60);
    }
    // Turns the numeric id into its full resource name so the error message is readable; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
