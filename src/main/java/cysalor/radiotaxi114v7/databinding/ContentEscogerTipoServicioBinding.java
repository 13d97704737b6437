/*
 * Gives typed access to the views of the content_escoger_tipo_servicio layout, whose root must be
 * a RelativeLayout. Both inflate overloads build the view tree and hand its root to bind. Bind
 * looks up each required view by ID in a fixed order and throws on the first one that is absent.
 * Only when every lookup succeeds does bind call the private constructor, so any binding it
 * returns holds seventeen non-null view references that never change afterwards.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot fulfils the ViewBinding
 * contract and narrows its return type to RelativeLayout.
 */
public final class ContentEscogerTipoServicioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to RelativeLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioContenedorScroll;

  /**
   * Fila1 to Fila3, Scroll and TipoServicio1 to TipoServicio6 are typed LinearLayout; if the
   * layout gives one of those IDs to another widget type, bind fails with ClassCastException when
   * it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout CapEscogerTipoServicioFila1;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioFila2;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioFila3;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioScroll;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio1;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio2;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio3;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio4;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio5;

  @NonNull
  public final LinearLayout CapEscogerTipoServicioTipoServicio6;

  /**
   * Each image is held as an independent reference; this class records no link between an
   * ImgEscogerTipoServicio field and the container with the same number.
   */
  @NonNull
  public final ImageView ImgEscogerTipoServicio1;

  @NonNull
  public final ImageView ImgEscogerTipoServicio2;

  @NonNull
  public final ImageView ImgEscogerTipoServicio3;

  @NonNull
  public final ImageView ImgEscogerTipoServicio4;

  @NonNull
  public final ImageView ImgEscogerTipoServicio5;

  @NonNull
  public final ImageView ImgEscogerTipoServicio6;

  /**
   * Stores its arguments without checking them, so the non-null guarantee of every field rests on
   * bind, its only caller.
   */
  private ContentEscogerTipoServicioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapEscogerTipoServicioContenedorScroll,
      @NonNull LinearLayout CapEscogerTipoServicioFila1,
      @NonNull LinearLayout CapEscogerTipoServicioFila2,
      @NonNull LinearLayout CapEscogerTipoServicioFila3,
      @NonNull LinearLayout CapEscogerTipoServicioScroll,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio1,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio2,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio3,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio4,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio5,
      @NonNull LinearLayout CapEscogerTipoServicioTipoServicio6, @NonNull ImageView ImgEscogerTipoServicio1,
      @NonNull ImageView ImgEscogerTipoServicio2, @NonNull ImageView ImgEscogerTipoServicio3,
      @NonNull ImageView ImgEscogerTipoServicio4, @NonNull ImageView ImgEscogerTipoServicio5,
      @NonNull ImageView ImgEscogerTipoServicio6) {
    this.rootView = rootView;
    this.CapEscogerTipoServicioContenedorScroll = CapEscogerTipoServicioContenedorScroll;
    this.CapEscogerTipoServicioFila1 = CapEscogerTipoServicioFila1;
    this.CapEscogerTipoServicioFila2 = CapEscogerTipoServicioFila2;
    this.CapEscogerTipoServicioFila3 = CapEscogerTipoServicioFila3;
    this.CapEscogerTipoServicioScroll = CapEscogerTipoServicioScroll;
    this.CapEscogerTipoServicioTipoServicio1 = CapEscogerTipoServicioTipoServicio1;
    this.CapEscogerTipoServicioTipoServicio2 = CapEscogerTipoServicioTipoServicio2;
    this.CapEscogerTipoServicioTipoServicio3 = CapEscogerTipoServicioTipoServicio3;
    this.CapEscogerTipoServicioTipoServicio4 = CapEscogerTipoServicioTipoServicio4;
    this.CapEscogerTipoServicioTipoServicio5 = CapEscogerTipoServicioTipoServicio5;
    this.CapEscogerTipoServicioTipoServicio6 = CapEscogerTipoServicioTipoServicio6;
    this.ImgEscogerTipoServicio1 = ImgEscogerTipoServicio1;
    this.ImgEscogerTipoServicio2 = ImgEscogerTipoServicio2;
    this.ImgEscogerTipoServicio3 = ImgEscogerTipoServicio3;
    this.ImgEscogerTipoServicio4 = ImgEscogerTipoServicio4;
    this.ImgEscogerTipoServicio5 = ImgEscogerTipoServicio5;
    this.ImgEscogerTipoServicio6 = ImgEscogerTipoServicio6;
  }

  /**
   * Returns the same root on every call; it neither inflates nor searches views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller has to place it.
   */
  @NonNull
  public static ContentEscogerTipoServicioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach so that it returns the layout's own root rather than
   * parent, which is the view bind needs; a non-null parent still supplies layout parameters.
   */
  @NonNull
  public static ContentEscogerTipoServicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_escoger_tipo_servicio, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also serves roots inflated by other means; rootView must be a RelativeLayout that is, or
   * contains, the views of this layout.
   */
  @NonNull
  public static ContentEscogerTipoServicioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, skipping the remaining lookups and the return, and
    // falls through to the throw below; the method returns from inside only when all seventeen
    // lookups succeed.
    missingId: {
      id = R.id.CapEscogerTipoServicioContenedorScroll;
      // findViewById checks rootView itself and then its descendants, taking the first view
      // carrying the ID.
      LinearLayout CapEscogerTipoServicioContenedorScroll = rootView.findViewById(id);
      if (CapEscogerTipoServicioContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioFila1;
      LinearLayout CapEscogerTipoServicioFila1 = rootView.findViewById(id);
      if (CapEscogerTipoServicioFila1 == null) {
        break missingId;
      }

      // Lookups run in field order, so if both Fila2 and TipoServicio4 are absent, the error names
      // only Fila2.
      id = R.id.CapEscogerTipoServicioFila2;
      LinearLayout CapEscogerTipoServicioFila2 = rootView.findViewById(id);
      if (CapEscogerTipoServicioFila2 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioFila3;
      LinearLayout CapEscogerTipoServicioFila3 = rootView.findViewById(id);
      if (CapEscogerTipoServicioFila3 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioScroll;
      LinearLayout CapEscogerTipoServicioScroll = rootView.findViewById(id);
      if (CapEscogerTipoServicioScroll == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio1;
      LinearLayout CapEscogerTipoServicioTipoServicio1 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio1 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio2;
      LinearLayout CapEscogerTipoServicioTipoServicio2 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio2 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio3;
      LinearLayout CapEscogerTipoServicioTipoServicio3 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio3 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio4;
      LinearLayout CapEscogerTipoServicioTipoServicio4 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio4 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio5;
      LinearLayout CapEscogerTipoServicioTipoServicio5 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio5 == null) {
        break missingId;
      }

      id = R.id.CapEscogerTipoServicioTipoServicio6;
      LinearLayout CapEscogerTipoServicioTipoServicio6 = rootView.findViewById(id);
      if (CapEscogerTipoServicioTipoServicio6 == null) {
        break missingId;
      }

      // From here the results are assigned to ImageView, so a view with one of these IDs but
      // another type ends bind with ClassCastException instead of the missing-view error.
      id = R.id.ImgEscogerTipoServicio1;
      ImageView ImgEscogerTipoServicio1 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio1 == null) {
        break missingId;
      }

      id = R.id.ImgEscogerTipoServicio2;
      ImageView ImgEscogerTipoServicio2 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio2 == null) {
        break missingId;
      }

      id = R.id.ImgEscogerTipoServicio3;
      ImageView ImgEscogerTipoServicio3 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio3 == null) {
        break missingId;
      }

      id = R.id.ImgEscogerTipoServicio4;
      ImageView ImgEscogerTipoServicio4 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio4 == null) {
        break missingId;
      }

      id = R.id.ImgEscogerTipoServicio5;
      ImageView ImgEscogerTipoServicio5 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio5 == null) {
        break missingId;
      }

      id = R.id.ImgEscogerTipoServicio6;
      ImageView ImgEscogerTipoServicio6 = rootView.findViewById(id);
      if (ImgEscogerTipoServicio6 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a wrong root type is reported only
      // when all required views are present.
      return new ContentEscogerTipoServicioBinding((RelativeLayout) rootView,
          CapEscogerTipoServicioContenedorScroll, CapEscogerTipoServicioFila1,
          CapEscogerTipoServicioFila2, CapEscogerTipoServicioFila3, CapEscogerTipoServicioScroll,
          CapEscogerTipoServicioTipoServicio1, CapEscogerTipoServicioTipoServicio2,
          CapEscogerTipoServicioTipoServicio3, CapEscogerTipoServicioTipoServicio4,
          CapEscogerTipoServicioTipoServicio5, CapEscogerTipoServicioTipoServicio6,
          ImgEscogerTipoServicio1, ImgEscogerTipoServicio2, ImgEscogerTipoServicio3,
          ImgEscogerTipoServicio4, ImgEscogerTipoServicio5, ImgEscogerTipoServicio6);
    }
    // Reached only by a break, so id names the first absent view; getResourceName turns it into
    // package:type/entry form, such as cysalor.radiotaxi114v7:id/CapEscogerTipoServicioFila2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
