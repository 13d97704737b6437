/*
 * Binds the row_tarifario layout, rooted in a RelativeLayout, to eight typed child references:
 * three text fields, an image and four LinearLayouts. inflate builds the views and calls bind, and
 * bind either returns a binding holding every child or throws NullPointerException naming the
 * first id it could not find. Two of its ids, CmpProveedoresNombre and ImgProveedoresFoto, share
 * names with fields of RowProveedoresBinding. Each binding looks them up only inside its own root,
 * so the two sets of views never mix.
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

public final class RowTarifarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapHistorial;

  @NonNull
  public final TextView CmpProveedoresNombre;

  @NonNull
  public final TextView CmpTarifarioDestino;

  @NonNull
  public final TextView CmpTarifarioMonto;

  @NonNull
  public final ImageView ImgProveedoresFoto;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout28;

  /**
   * Private; only bind calls it, after every argument has passed its null check. No copying or
   * validation happens here.
   */
  private RowTarifarioBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout CapHistorial,
      @NonNull TextView CmpProveedoresNombre, @NonNull TextView CmpTarifarioDestino,
      @NonNull TextView CmpTarifarioMonto, @NonNull ImageView ImgProveedoresFoto,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayout28) {
    this.rootView = rootView;
    this.CapHistorial = CapHistorial;
    this.CmpProveedoresNombre = CmpProveedoresNombre;
    this.CmpTarifarioDestino = CmpTarifarioDestino;
    this.CmpTarifarioMonto = CmpTarifarioMonto;
    this.ImgProveedoresFoto = ImgProveedoresFoto;
    this.linearLayout16 = linearLayout16;
    this.linearLayout18 = linearLayout18;
    this.linearLayout28 = linearLayout28;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTarifarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params, while attaching is done
   * separately by addView. For that reason, a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RowTarifarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tarifario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: the eight lookups run in order, so a layout missing only linearLayout28 passes the
   * first seven checks and fails at the last. The message then names linearLayout28, and no
   * binding is created.
   */
  @NonNull
  public static RowTarifarioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.CapHistorial;
      LinearLayout CapHistorial = rootView.findViewById(id);
      if (CapHistorial == null) {
        break missingId;
      }

      id = R.id.CmpProveedoresNombre;
      TextView CmpProveedoresNombre = rootView.findViewById(id);
      if (CmpProveedoresNombre == null) {
        break missingId;
      }

      id = R.id.CmpTarifarioDestino;
      TextView CmpTarifarioDestino = rootView.findViewById(id);
      if (CmpTarifarioDestino == null) {
        break missingId;
      }

      id = R.id.CmpTarifarioMonto;
      TextView CmpTarifarioMonto = rootView.findViewById(id);
      if (CmpTarifarioMonto == null) {
        break missingId;
      }

      id = R.id.ImgProveedoresFoto;
      ImageView ImgProveedoresFoto = rootView.findViewById(id);
      if (ImgProveedoresFoto == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = rootView.findViewById(id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      LinearLayout linearLayout28 = rootView.findViewById(id);
      if (linearLayout28 == null) {
        break missingId;
      }

      // Reached only when all eight views exist. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new RowTarifarioBinding((RelativeLayout) rootView, CapHistorial, CmpProveedoresNombre,
          CmpTarifarioDestino, CmpTarifarioMonto, ImgProveedoresFoto, linearLayout16,
          linearLayout18, linearLayout28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
