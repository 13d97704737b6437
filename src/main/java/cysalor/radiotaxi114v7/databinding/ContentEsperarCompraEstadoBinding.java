/*
 * Gives typed access to nine required views of the content_esperar_compra_estado layout, rooted in
 * a RelativeLayout. Either inflate overload creates the tree and passes its root to bind. Bind
 * looks up every view by ID in field order and throws on the first absent one. Only a complete set
 * reaches the private constructor, so each field of a returned binding is non-null and never
 * reassigned.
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

public final class ContentEsperarCompraEstadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ImageButton or a subclass; a view of another type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton BtnEsperarTaxiCancelar;

  @NonNull
  public final LinearLayout CapContenidos;

  @NonNull
  public final LinearLayout CapPedirCompraBotones;

  /**
   * CapPublicidad and ImgPublicidadArchivo use the same R.id constants as the fields of the same
   * names in ContentEsperarCompraBinding.
   */
  @NonNull
  public final LinearLayout CapPublicidad;

  @NonNull
  public final TextView CmpTiempoTranscurrido;

  @NonNull
  public final ImageView ImgEsperarCompraTipoEstado;

  @NonNull
  public final ImageView ImgPublicidadArchivo;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Only stores references; bind, its only caller, has already checked each one.
   */
  private ContentEsperarCompraEstadoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnEsperarTaxiCancelar, @NonNull LinearLayout CapContenidos,
      @NonNull LinearLayout CapPedirCompraBotones, @NonNull LinearLayout CapPublicidad,
      @NonNull TextView CmpTiempoTranscurrido, @NonNull ImageView ImgEsperarCompraTipoEstado,
      @NonNull ImageView ImgPublicidadArchivo, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.BtnEsperarTaxiCancelar = BtnEsperarTaxiCancelar;
    this.CapContenidos = CapContenidos;
    this.CapPedirCompraBotones = CapPedirCompraBotones;
    this.CapPublicidad = CapPublicidad;
    this.CmpTiempoTranscurrido = CmpTiempoTranscurrido;
    this.ImgEsperarCompraTipoEstado = ImgEsperarCompraTipoEstado;
    this.ImgPublicidadArchivo = ImgPublicidadArchivo;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEsperarCompraEstadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEsperarCompraEstadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, not parent; attaching is left to
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_esperar_compra_estado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is absent, the throw from bind comes after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentEsperarCompraEstadoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the throw after the block; the return inside runs only when all nine
    // lookups succeed.
    missingId: {
      id = R.id.BtnEsperarTaxiCancelar;
      ImageButton BtnEsperarTaxiCancelar = rootView.findViewById(id);
      if (BtnEsperarTaxiCancelar == null) {
        break missingId;
      }

      id = R.id.CapContenidos;
      LinearLayout CapContenidos = rootView.findViewById(id);
      if (CapContenidos == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraBotones;
      LinearLayout CapPedirCompraBotones = rootView.findViewById(id);
      if (CapPedirCompraBotones == null) {
        break missingId;
      }

      id = R.id.CapPublicidad;
      LinearLayout CapPublicidad = rootView.findViewById(id);
      if (CapPublicidad == null) {
        break missingId;
      }

      id = R.id.CmpTiempoTranscurrido;
      TextView CmpTiempoTranscurrido = rootView.findViewById(id);
      if (CmpTiempoTranscurrido == null) {
        break missingId;
      }

      id = R.id.ImgEsperarCompraTipoEstado;
      ImageView ImgEsperarCompraTipoEstado = rootView.findViewById(id);
      if (ImgEsperarCompraTipoEstado == null) {
        break missingId;
      }

      id = R.id.ImgPublicidadArchivo;
      ImageView ImgPublicidadArchivo = rootView.findViewById(id);
      if (ImgPublicidadArchivo == null) {
        break missingId;
      }

      // textView7 and textView8 are required like every other field; if both are absent, the error
      // names textView7 because it is checked first.
      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a RelativeLayout is reported only when
      // all views exist.
      return new ContentEsperarCompraEstadoBinding((RelativeLayout) rootView,
          BtnEsperarTaxiCancelar, CapContenidos, CapPedirCompraBotones, CapPublicidad,
          CmpTiempoTranscurrido, ImgEsperarCompraTipoEstado, ImgPublicidadArchivo, textView7,
          textView8);
    }
    // For instance, if CmpTiempoTranscurrido is the first absent view, the message ends with
    // cysalor.radiotaxi114v7:id/CmpTiempoTranscurrido.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
