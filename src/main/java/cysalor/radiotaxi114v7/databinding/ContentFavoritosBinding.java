/*
 * Holds typed references to the six child views of the content_favoritos layout, whose root must
 * be a RelativeLayout. The inflate overloads parse the layout and pass its root to bind. bind
 * finds each view by ID in field order and constructs the instance only after all six are found.
 * The first missing ID stops it with a NullPointerException that names the ID.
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

/**
 * ContentFavoritosBinding implementa ViewBinding para el layout content_favoritos.xml.
 * Se encarga de asociar cada elemento xml con su correspondiente elemento en el código.
 */
public final class ContentFavoritosBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root that is not a RelativeLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnFiltrar;

  @NonNull
  public final LinearLayout CapFavoritosBuscador;

  @NonNull
  public final LinearLayout CapFavoritosTotal;

  @NonNull
  public final TextView CmpFavoritosTotal;

  @NonNull
  public final EditText CmpFiltro;

  @NonNull
  public final ListView LstFavoritos;

  /**
   * Private, so instances exist only through bind, and each field is a view bind already checked
   * for null. Three of the parameters are LinearLayout and TextView neighbours, so their order
   * must match the call in bind.
   */
  private ContentFavoritosBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageButton BtnFiltrar,
                                  @NonNull LinearLayout CapFavoritosBuscador,
                                  @NonNull LinearLayout CapFavoritosTotal,
                                  @NonNull TextView CmpFavoritosTotal,
                                  @NonNull EditText CmpFiltro, @NonNull ListView LstFavoritos) {
    this.rootView = rootView;
    this.BtnFiltrar = BtnFiltrar;
    this.CapFavoritosBuscador = CapFavoritosBuscador;
    this.CapFavoritosTotal = CapFavoritosTotal;
    this.CmpFavoritosTotal = CmpFavoritosTotal;
    this.CmpFiltro = CmpFiltro;
    this.LstFavoritos = LstFavoritos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters, but the inflater is told not to attach. With attachment
   * it would return the parent rather than the layout root bind needs. attachToParent true
   * therefore requires a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static ContentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several IDs are missing the message names the earliest.
   * Example: with both CmpFiltro and LstFavoritos absent, the fifth lookup breaks and CmpFiltro is
   * reported.
   */
  @NonNull
  public static ContentFavoritosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.BtnFiltrar;
      ImageButton BtnFiltrar = rootView.findViewById(id);
      if (BtnFiltrar == null) {
        break missingId;
      }

      id = R.id.CapFavoritosBuscador;
      LinearLayout CapFavoritosBuscador = rootView.findViewById(id);
      if (CapFavoritosBuscador == null) {
        break missingId;
      }

      id = R.id.CapFavoritosTotal;
      LinearLayout CapFavoritosTotal = rootView.findViewById(id);
      if (CapFavoritosTotal == null) {
        break missingId;
      }

      id = R.id.CmpFavoritosTotal;
      TextView CmpFavoritosTotal = rootView.findViewById(id);
      if (CmpFavoritosTotal == null) {
        break missingId;
      }

      id = R.id.CmpFiltro;
      // A view found under this ID that is not an EditText fails this assignment with a
      // ClassCastException.
      EditText CmpFiltro = rootView.findViewById(id);
      if (CmpFiltro == null) {
        break missingId;
      }

      id = R.id.LstFavoritos;
      ListView LstFavoritos = rootView.findViewById(id);
      if (LstFavoritos == null) {
        break missingId;
      }

      return new ContentFavoritosBinding((RelativeLayout) rootView, BtnFiltrar,
              CapFavoritosBuscador, CapFavoritosTotal, CmpFavoritosTotal, CmpFiltro, LstFavoritos);
    }
    // Converts the numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
