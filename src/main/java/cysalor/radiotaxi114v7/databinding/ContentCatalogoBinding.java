/*
 * Wraps the content_catalogo layout in a binding that gives typed access to its six required views
 * under a RelativeLayout root. The inflate overloads create the tree and hand it to bind. bind
 * looks up each view by ID and either builds the binding or throws for the first one missing.
 * Fields are final and set once, so the binding is fixed after bind returns.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentCatalogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnBuscar;

  @NonNull
  public final LinearLayout CapCatalogoBuscador;

  @NonNull
  public final LinearLayout CapCatalogoContenidos;

  @NonNull
  public final TextView CmpCatalogoTotal;

  @NonNull
  public final EditText CmpFiltro;

  @NonNull
  public final ListView LstCatalogo;

  /**
   * Only reachable through bind, so every argument has already been checked for null.
   */
  private ContentCatalogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton BtnBuscar,
      @NonNull LinearLayout CapCatalogoBuscador, @NonNull LinearLayout CapCatalogoContenidos,
      @NonNull TextView CmpCatalogoTotal, @NonNull EditText CmpFiltro,
      @NonNull ListView LstCatalogo) {
    this.rootView = rootView;
    this.BtnBuscar = BtnBuscar;
    this.CapCatalogoBuscador = CapCatalogoBuscador;
    this.CapCatalogoContenidos = CapCatalogoContenidos;
    this.CmpCatalogoTotal = CmpCatalogoTotal;
    this.CmpFiltro = CmpFiltro;
    this.LstCatalogo = LstCatalogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCatalogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCatalogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens on the next lines, so the returned
    // binding wraps the inflated root, not the container.
    View root = inflater.inflate(R.layout.content_catalogo, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCatalogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup so that, after a break, it identifies the view that was
    // missing. If CmpFiltro were absent, for instance, the first four checks pass and the error
    // names CmpFiltro.
    missingId: {
      id = R.id.BtnBuscar;
      ImageButton BtnBuscar = rootView.findViewById(id);
      if (BtnBuscar == null) {
        break missingId;
      }

      id = R.id.CapCatalogoBuscador;
      LinearLayout CapCatalogoBuscador = rootView.findViewById(id);
      if (CapCatalogoBuscador == null) {
        break missingId;
      }

      id = R.id.CapCatalogoContenidos;
      LinearLayout CapCatalogoContenidos = rootView.findViewById(id);
      if (CapCatalogoContenidos == null) {
        break missingId;
      }

      id = R.id.CmpCatalogoTotal;
      TextView CmpCatalogoTotal = rootView.findViewById(id);
      if (CmpCatalogoTotal == null) {
        break missingId;
      }

      id = R.id.CmpFiltro;
      EditText CmpFiltro = rootView.findViewById(id);
      if (CmpFiltro == null) {
        break missingId;
      }

      id = R.id.LstCatalogo;
      ListView LstCatalogo = rootView.findViewById(id);
      if (LstCatalogo == null) {
        break missingId;
      }

      // Runs only if all six lookups found a view; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ContentCatalogoBinding((RelativeLayout) rootView, BtnBuscar,
          CapCatalogoBuscador, CapCatalogoContenidos, CmpCatalogoTotal, CmpFiltro, LstCatalogo);
    }
    // Converts the stored numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
