/*
 * Binds the row_empresas layout to typed, final fields so callers use its views without searching
 * for them. Both inflate overloads build the view tree from that layout, add it to a parent only
 * when asked, and pass the root to bind. bind can also be called on its own for a tree inflated
 * elsewhere, and it creates a binding only when all five required children are found, so a
 * returned binding never holds a null field.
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

public final class RowEmpresasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapEmpresas;

  @NonNull
  public final TextView CmpEmpresasDescripcion;

  @NonNull
  public final TextView CmpEmpresasNombre;

  @NonNull
  public final TextView CmpEmpresasTelefono;

  @NonNull
  public final ImageView ImgEmpresasFoto;

  private RowEmpresasBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout CapEmpresas,
      @NonNull TextView CmpEmpresasDescripcion, @NonNull TextView CmpEmpresasNombre,
      @NonNull TextView CmpEmpresasTelefono, @NonNull ImageView ImgEmpresasFoto) {
    this.rootView = rootView;
    this.CapEmpresas = CapEmpresas;
    this.CmpEmpresasDescripcion = CmpEmpresasDescripcion;
    this.CmpEmpresasNombre = CmpEmpresasNombre;
    this.CmpEmpresasTelefono = CmpEmpresasTelefono;
    this.ImgEmpresasFoto = ImgEmpresasFoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmpresasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmpresasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // its layout attributes while still returning the row root, which bind needs; with true the
    // parent would be returned instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.row_empresas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmpresasBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before every search, so after a break it holds the ID that failed; if
    // CmpEmpresasNombre is absent, the block exits with id equal to R.id.CmpEmpresasNombre, and
    // CmpEmpresasTelefono and ImgEmpresasFoto are never searched.
    missingId: {
      id = R.id.CapEmpresas;
      LinearLayout CapEmpresas = rootView.findViewById(id);
      if (CapEmpresas == null) {
        break missingId;
      }

      id = R.id.CmpEmpresasDescripcion;
      TextView CmpEmpresasDescripcion = rootView.findViewById(id);
      if (CmpEmpresasDescripcion == null) {
        break missingId;
      }

      id = R.id.CmpEmpresasNombre;
      TextView CmpEmpresasNombre = rootView.findViewById(id);
      if (CmpEmpresasNombre == null) {
        break missingId;
      }

      id = R.id.CmpEmpresasTelefono;
      TextView CmpEmpresasTelefono = rootView.findViewById(id);
      if (CmpEmpresasTelefono == null) {
        break missingId;
      }

      id = R.id.ImgEmpresasFoto;
      ImageView ImgEmpresasFoto = rootView.findViewById(id);
      if (ImgEmpresasFoto == null) {
        break missingId;
      }

      return new RowEmpresasBinding((RelativeLayout) rootView, CapEmpresas, CmpEmpresasDescripcion,
          CmpEmpresasNombre, CmpEmpresasTelefono, ImgEmpresasFoto);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full
    // package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
