/*
 * Binds the row_proveedores layout, whose root is a RelativeLayout, to six typed child references:
 * two text fields, an image and three LinearLayouts. inflate builds the layout and passes its root
 * to bind. bind checks each child id in order and builds the binding only when all were found;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class RowProveedoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapFavoritos;

  @NonNull
  public final TextView CmpProveedoresDescripcion;

  @NonNull
  public final TextView CmpProveedoresNombre;

  @NonNull
  public final ImageView ImgProveedoresFoto;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LinearLayout linearLayout27;

  /**
   * Private; bind is its only caller and has already checked every argument for null.
   */
  private RowProveedoresBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapFavoritos, @NonNull TextView CmpProveedoresDescripcion,
      @NonNull TextView CmpProveedoresNombre, @NonNull ImageView ImgProveedoresFoto,
      @NonNull LinearLayout linearLayout25, @NonNull LinearLayout linearLayout27) {
    this.rootView = rootView;
    this.CapFavoritos = CapFavoritos;
    this.CmpProveedoresDescripcion = CmpProveedoresDescripcion;
    this.CmpProveedoresNombre = CmpProveedoresNombre;
    this.ImgProveedoresFoto = ImgProveedoresFoto;
    this.linearLayout25 = linearLayout25;
    this.linearLayout27 = linearLayout27;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProveedoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens through
   * addView, so a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static RowProveedoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_proveedores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if CapFavoritos and both text fields are present but ImgProveedoresFoto is missing,
   * the break leaves id as R.id.ImgProveedoresFoto. The two linearLayout ids are then never looked
   * up.
   */
  @NonNull
  public static RowProveedoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.CapFavoritos;
      LinearLayout CapFavoritos = rootView.findViewById(id);
      if (CapFavoritos == null) {
        break missingId;
      }

      id = R.id.CmpProveedoresDescripcion;
      TextView CmpProveedoresDescripcion = rootView.findViewById(id);
      if (CmpProveedoresDescripcion == null) {
        break missingId;
      }

      id = R.id.CmpProveedoresNombre;
      TextView CmpProveedoresNombre = rootView.findViewById(id);
      if (CmpProveedoresNombre == null) {
        break missingId;
      }

      id = R.id.ImgProveedoresFoto;
      ImageView ImgProveedoresFoto = rootView.findViewById(id);
      if (ImgProveedoresFoto == null) {
        break missingId;
      }

      id = R.id.linearLayout25;
      LinearLayout linearLayout25 = rootView.findViewById(id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout27 = rootView.findViewById(id);
      if (linearLayout27 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all six lookups succeed.
      return new RowProveedoresBinding((RelativeLayout) rootView, CapFavoritos,
          CmpProveedoresDescripcion, CmpProveedoresNombre, ImgProveedoresFoto, linearLayout25,
          linearLayout27);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
