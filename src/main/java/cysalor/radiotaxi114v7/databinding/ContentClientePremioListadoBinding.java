/*
 * Wraps the content_cliente_premio_listado layout, exposing its six required views as typed,
 * non-null fields under a RelativeLayout root. Either inflate overload builds the tree from the
 * layout and passes the root to bind. bind resolves every view by ID in field order; it returns a
 * new binding only when all six are found, otherwise it throws with the first missing ID's name.
 * Nothing in the binding changes after construction.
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

public final class ContentClientePremioListadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnBuscar;

  @NonNull
  public final LinearLayout CapClientePremioBuscador;

  @NonNull
  public final LinearLayout CapClientePremioContenidos;

  @NonNull
  public final TextView CmpClientePremioTotal;

  @NonNull
  public final EditText CmpFiltro;

  @NonNull
  public final ListView LstClientePremio;

  /**
   * Private, so the only way to build one is bind, after each view has passed its null check.
   */
  private ContentClientePremioListadoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnBuscar, @NonNull LinearLayout CapClientePremioBuscador,
      @NonNull LinearLayout CapClientePremioContenidos,
      @NonNull TextView CmpClientePremioTotal, @NonNull EditText CmpFiltro,
      @NonNull ListView LstClientePremio) {
    this.rootView = rootView;
    this.BtnBuscar = BtnBuscar;
    this.CapClientePremioBuscador = CapClientePremioBuscador;
    this.CapClientePremioContenidos = CapClientePremioContenidos;
    this.CmpClientePremioTotal = CmpClientePremioTotal;
    this.CmpFiltro = CmpFiltro;
    this.LstClientePremio = LstClientePremio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClientePremioListadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller must place the
    // returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClientePremioListadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only for LayoutParams, and
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.content_cliente_premio_listado, parent, false);
    // Requires a non-null parent in this branch, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClientePremioListadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup lets the code after this block know which view was missing.
    // For example, if LstClientePremio is the only absent view, all five earlier checks succeed,
    // id is R.id.LstClientePremio, and that name appears in the exception.
    missingId: {
      id = R.id.BtnBuscar;
      ImageButton BtnBuscar = rootView.findViewById(id);
      if (BtnBuscar == null) {
        break missingId;
      }

      id = R.id.CapClientePremioBuscador;
      LinearLayout CapClientePremioBuscador = rootView.findViewById(id);
      if (CapClientePremioBuscador == null) {
        break missingId;
      }

      id = R.id.CapClientePremioContenidos;
      LinearLayout CapClientePremioContenidos = rootView.findViewById(id);
      if (CapClientePremioContenidos == null) {
        break missingId;
      }

      id = R.id.CmpClientePremioTotal;
      TextView CmpClientePremioTotal = rootView.findViewById(id);
      if (CmpClientePremioTotal == null) {
        break missingId;
      }

      id = R.id.CmpFiltro;
      EditText CmpFiltro = rootView.findViewById(id);
      if (CmpFiltro == null) {
        break missingId;
      }

      id = R.id.LstClientePremio;
      ListView LstClientePremio = rootView.findViewById(id);
      if (LstClientePremio == null) {
        break missingId;
      }

      // Only reached when all six views were found; casting rootView throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ContentClientePremioListadoBinding((RelativeLayout) rootView, BtnBuscar,
          CapClientePremioBuscador, CapClientePremioContenidos, CmpClientePremioTotal, CmpFiltro,
          LstClientePremio);
    }
    // Turns the numeric ID into a package:type/entry resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
