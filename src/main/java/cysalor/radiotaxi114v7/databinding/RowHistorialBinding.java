/*
 * Binds the row_historial layout to thirteen final view fields: seven text views, an image view
 * and five linear layouts, four of which are known only by numbered names. Either inflate overload
 * inflates that layout, adds it to a parent when attachToParent is true, and passes the root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It checks the IDs one by
 * one in a fixed order and creates the binding through the private constructor only after all
 * thirteen are found; on the first absent one it throws, so a partial binding is never returned.
 * Because the fields are final, a binding keeps referring to the views found when it was created.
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

public final class RowHistorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapHistorial;

  @NonNull
  public final TextView CmpFecha;

  @NonNull
  public final TextView CmpHistorialHora;

  @NonNull
  public final TextView CmpProveedoresNombre;

  @NonNull
  public final TextView CmpReferencia;

  @NonNull
  public final TextView CmpVehiculoConductor;

  @NonNull
  public final TextView CmpVehiculoPlaca;

  @NonNull
  public final TextView CmpVehiculoUnidad;

  @NonNull
  public final ImageView ImgProveedoresFoto;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout28;

  private RowHistorialBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout CapHistorial,
      @NonNull TextView CmpFecha, @NonNull TextView CmpHistorialHora,
      @NonNull TextView CmpProveedoresNombre, @NonNull TextView CmpReferencia,
      @NonNull TextView CmpVehiculoConductor, @NonNull TextView CmpVehiculoPlaca,
      @NonNull TextView CmpVehiculoUnidad, @NonNull ImageView ImgProveedoresFoto,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayout19, @NonNull LinearLayout linearLayout28) {
    this.rootView = rootView;
    this.CapHistorial = CapHistorial;
    this.CmpFecha = CmpFecha;
    this.CmpHistorialHora = CmpHistorialHora;
    this.CmpProveedoresNombre = CmpProveedoresNombre;
    this.CmpReferencia = CmpReferencia;
    this.CmpVehiculoConductor = CmpVehiculoConductor;
    this.CmpVehiculoPlaca = CmpVehiculoPlaca;
    this.CmpVehiculoUnidad = CmpVehiculoUnidad;
    this.ImgProveedoresFoto = ImgProveedoresFoto;
    this.linearLayout16 = linearLayout16;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout28 = linearLayout28;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true the inflater
    // returns the parent rather than the row root that bind needs; the parent is still used to
    // turn the root's layout attributes into layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.row_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistorialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each search so that a break leaves it naming the failed view; for
      // example, if CmpVehiculoPlaca is missing, the six views before it are found, id becomes
      // R.id.CmpVehiculoPlaca, and the six after it are never searched.
      id = R.id.CapHistorial;
      LinearLayout CapHistorial = rootView.findViewById(id);
      if (CapHistorial == null) {
        break missingId;
      }

      id = R.id.CmpFecha;
      TextView CmpFecha = rootView.findViewById(id);
      if (CmpFecha == null) {
        break missingId;
      }

      id = R.id.CmpHistorialHora;
      TextView CmpHistorialHora = rootView.findViewById(id);
      if (CmpHistorialHora == null) {
        break missingId;
      }

      id = R.id.CmpProveedoresNombre;
      TextView CmpProveedoresNombre = rootView.findViewById(id);
      if (CmpProveedoresNombre == null) {
        break missingId;
      }

      id = R.id.CmpReferencia;
      TextView CmpReferencia = rootView.findViewById(id);
      if (CmpReferencia == null) {
        break missingId;
      }

      id = R.id.CmpVehiculoConductor;
      TextView CmpVehiculoConductor = rootView.findViewById(id);
      if (CmpVehiculoConductor == null) {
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

      // findViewById checks rootView and every descendant and returns the first view found with
      // the ID, so a duplicated ID in the layout binds to that first match.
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

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      LinearLayout linearLayout28 = rootView.findViewById(id);
      if (linearLayout28 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even though all
      // thirteen children were found.
      return new RowHistorialBinding((RelativeLayout) rootView, CapHistorial, CmpFecha,
          CmpHistorialHora, CmpProveedoresNombre, CmpReferencia, CmpVehiculoConductor,
          CmpVehiculoPlaca, CmpVehiculoUnidad, ImgProveedoresFoto, linearLayout16, linearLayout18,
          linearLayout19, linearLayout28);
    }
    // Only reached by a break; getResourceName turns the stored integer ID into a
    // package:type/entry name for the exception message, so the error names the layout ID rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
