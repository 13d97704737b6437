/*
 * Gives typed access to nine required views of the content_esperar_compra layout, whose root must
 * be a RelativeLayout. Inflation builds the tree and hands its root to bind. Bind looks up each
 * view by ID in field order and throws a NullPointerException naming the first absent one.
 * Otherwise it passes all nine to the private constructor, and the resulting fields stay final and
 * non-null for the life of the binding.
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

public final class ContentEsperarCompraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ImageButton or a subclass; a view of another type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton BtnEsperarCompraCancelar;

  @NonNull
  public final LinearLayout CapMainSesionBotones;

  @NonNull
  public final LinearLayout CapMainSesionContenidos;

  @NonNull
  public final LinearLayout CapPublicidad;

  @NonNull
  public final TextView CmpEsperarCompraEspera;

  @NonNull
  public final ImageView ImgEsperarCompraPedidoTipoEstado;

  @NonNull
  public final ImageView ImgPublicidadArchivo;

  @NonNull
  public final ImageView imgCargandoLogo;

  /**
   * textView7 is required like every other field: bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView textView7;

  /**
   * Assigns without checks; bind is the only caller and passes only views it has already found.
   */
  private ContentEsperarCompraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnEsperarCompraCancelar,
      @NonNull LinearLayout CapMainSesionBotones, @NonNull LinearLayout CapMainSesionContenidos,
      @NonNull LinearLayout CapPublicidad, @NonNull TextView CmpEsperarCompraEspera,
      @NonNull ImageView ImgEsperarCompraPedidoTipoEstado,
      @NonNull ImageView ImgPublicidadArchivo, @NonNull ImageView imgCargandoLogo,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.BtnEsperarCompraCancelar = BtnEsperarCompraCancelar;
    this.CapMainSesionBotones = CapMainSesionBotones;
    this.CapMainSesionContenidos = CapMainSesionContenidos;
    this.CapPublicidad = CapPublicidad;
    this.CmpEsperarCompraEspera = CmpEsperarCompraEspera;
    this.ImgEsperarCompraPedidoTipoEstado = ImgEsperarCompraPedidoTipoEstado;
    this.ImgPublicidadArchivo = ImgPublicidadArchivo;
    this.imgCargandoLogo = imgCargandoLogo;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEsperarCompraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container; the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEsperarCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of parent; the manual
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_esperar_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEsperarCompraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the throw after this block; with all nine found, the return inside
    // the block exits the method.
    missingId: {
      id = R.id.BtnEsperarCompraCancelar;
      ImageButton BtnEsperarCompraCancelar = rootView.findViewById(id);
      if (BtnEsperarCompraCancelar == null) {
        break missingId;
      }

      id = R.id.CapMainSesionBotones;
      LinearLayout CapMainSesionBotones = rootView.findViewById(id);
      if (CapMainSesionBotones == null) {
        break missingId;
      }

      id = R.id.CapMainSesionContenidos;
      LinearLayout CapMainSesionContenidos = rootView.findViewById(id);
      if (CapMainSesionContenidos == null) {
        break missingId;
      }

      id = R.id.CapPublicidad;
      LinearLayout CapPublicidad = rootView.findViewById(id);
      if (CapPublicidad == null) {
        break missingId;
      }

      id = R.id.CmpEsperarCompraEspera;
      TextView CmpEsperarCompraEspera = rootView.findViewById(id);
      if (CmpEsperarCompraEspera == null) {
        break missingId;
      }

      id = R.id.ImgEsperarCompraPedidoTipoEstado;
      ImageView ImgEsperarCompraPedidoTipoEstado = rootView.findViewById(id);
      if (ImgEsperarCompraPedidoTipoEstado == null) {
        break missingId;
      }

      id = R.id.ImgPublicidadArchivo;
      ImageView ImgPublicidadArchivo = rootView.findViewById(id);
      if (ImgPublicidadArchivo == null) {
        break missingId;
      }

      // Lookup order sets which ID is reported: if both imgCargandoLogo and textView7 are absent,
      // the error names imgCargandoLogo.
      id = R.id.imgCargandoLogo;
      ImageView imgCargandoLogo = rootView.findViewById(id);
      if (imgCargandoLogo == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The RelativeLayout cast is made only after every view is found, so a root of another type
      // is detected last.
      return new ContentEsperarCompraBinding((RelativeLayout) rootView, BtnEsperarCompraCancelar,
          CapMainSesionBotones, CapMainSesionContenidos, CapPublicidad, CmpEsperarCompraEspera,
          ImgEsperarCompraPedidoTipoEstado, ImgPublicidadArchivo, imgCargandoLogo, textView7);
    }
    // id holds the first absent view here, and getResourceName gives its full name, such as
    // cysalor.radiotaxi114v7:id/CapPublicidad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
