/*
 * Gives typed access to the four required views of the content_escoger_tipo_servicio_empresa
 * layout, rooted in a RelativeLayout. The inflate overloads build the tree and pass its root to
 * bind. Bind finds each view by ID and throws, naming the first absent one. Otherwise it builds a
 * binding whose fields are all non-null and fixed.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentEscogerTipoServicioEmpresaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CapTotal;

  @NonNull
  public final TextView CmpEmpresasTotal;

  /**
   * Both a ListView and a RecyclerView are required here; bind fails if either ID is absent.
   */
  @NonNull
  public final ListView LstEmpresas;

  /**
   * The view carrying this ID has to be an AndroidX RecyclerView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView LstEmpresas2;

  private ContentEscogerTipoServicioEmpresaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapTotal, @NonNull TextView CmpEmpresasTotal,
      @NonNull ListView LstEmpresas, @NonNull RecyclerView LstEmpresas2) {
    this.rootView = rootView;
    this.CapTotal = CapTotal;
    this.CmpEmpresasTotal = CmpEmpresasTotal;
    this.LstEmpresas = LstEmpresas;
    this.LstEmpresas2 = LstEmpresas2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEscogerTipoServicioEmpresaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscogerTipoServicioEmpresaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_escoger_tipo_servicio_empresa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscogerTipoServicioEmpresaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks to the throw below; for example, with CapTotal and CmpEmpresasTotal
    // present but LstEmpresas absent, id is left at R.id.LstEmpresas and LstEmpresas2 is never
    // looked up.
    missingId: {
      id = R.id.CapTotal;
      LinearLayout CapTotal = rootView.findViewById(id);
      if (CapTotal == null) {
        break missingId;
      }

      id = R.id.CmpEmpresasTotal;
      TextView CmpEmpresasTotal = rootView.findViewById(id);
      if (CmpEmpresasTotal == null) {
        break missingId;
      }

      id = R.id.LstEmpresas;
      ListView LstEmpresas = rootView.findViewById(id);
      if (LstEmpresas == null) {
        break missingId;
      }

      id = R.id.LstEmpresas2;
      RecyclerView LstEmpresas2 = rootView.findViewById(id);
      if (LstEmpresas2 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a root of another type fails only
      // once every view is found.
      return new ContentEscogerTipoServicioEmpresaBinding((RelativeLayout) rootView, CapTotal,
          CmpEmpresasTotal, LstEmpresas, LstEmpresas2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
