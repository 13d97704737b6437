/*
 * Binds the content_lugar_compra layout to twenty typed view fields under a RelativeLayout root:
 * seven ImageButtons, nine LinearLayouts, an EditText, a ListView and two TextViews. Either
 * inflate method turns the layout into a view tree and passes the root to bind. bind looks up all
 * twenty IDs in a fixed order and constructs the instance only if every one is found. The first
 * absent ID ends the search and is reported in a NullPointerException, so a returned binding never
 * carries null fields.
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
 * Holds nothing but final view references, so one instance matches exactly one inflated tree.
 */
public final class ContentLugarCompraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from bind, which checks it for null; the ImageButton type is enforced by the cast at
   * lookup.
   */
  @NonNull
  public final ImageButton BtnLugarCompraAnterior;

  @NonNull
  public final ImageButton BtnLugarCompraFiltrar;

  @NonNull
  public final ImageButton BtnLugarCompraProveedor1;

  @NonNull
  public final ImageButton BtnLugarCompraProveedor2;

  @NonNull
  public final ImageButton BtnLugarCompraProveedor3;

  @NonNull
  public final ImageButton BtnLugarCompraProveedor4;

  @NonNull
  public final ImageButton BtnLugarCompraSiguiente;

  @NonNull
  public final LinearLayout CapLugarCompraAnterior;

  @NonNull
  public final LinearLayout CapLugarCompraBotones;

  @NonNull
  public final LinearLayout CapLugarCompraBuscador;

  @NonNull
  public final LinearLayout CapLugarCompraCategoria1;

  @NonNull
  public final LinearLayout CapLugarCompraCategorias;

  /**
   * The LinearLayout fields cover Proveedor2 to 4 only; there is no CapLugarCompraProveedor1
   * field, although BtnLugarCompraProveedor1 exists.
   */
  @NonNull
  public final LinearLayout CapLugarCompraProveedor2;

  @NonNull
  public final LinearLayout CapLugarCompraProveedor3;

  @NonNull
  public final LinearLayout CapLugarCompraProveedor4;

  @NonNull
  public final LinearLayout CapLugarCompraSiguiente;

  /**
   * Gives callers the EditText itself; the binding neither reads nor sets its text.
   */
  @NonNull
  public final EditText CmpLugarCompraFiltro;

  /**
   * The binding sets no adapter or items on this ListView; it only holds the reference.
   */
  @NonNull
  public final ListView LstLugarCompraLugares;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  /**
   * Parameter order must match the argument order in bind's return. Most parameters share a type,
   * so swapping two of the same type would compile but bind the wrong views.
   */
  private ContentLugarCompraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnLugarCompraAnterior, @NonNull ImageButton BtnLugarCompraFiltrar,
      @NonNull ImageButton BtnLugarCompraProveedor1,
      @NonNull ImageButton BtnLugarCompraProveedor2,
      @NonNull ImageButton BtnLugarCompraProveedor3,
      @NonNull ImageButton BtnLugarCompraProveedor4, @NonNull ImageButton BtnLugarCompraSiguiente,
      @NonNull LinearLayout CapLugarCompraAnterior,
      @NonNull LinearLayout CapLugarCompraBotones,
      @NonNull LinearLayout CapLugarCompraBuscador,
      @NonNull LinearLayout CapLugarCompraCategoria1,
      @NonNull LinearLayout CapLugarCompraCategorias,
      @NonNull LinearLayout CapLugarCompraProveedor2,
      @NonNull LinearLayout CapLugarCompraProveedor3,
      @NonNull LinearLayout CapLugarCompraProveedor4,
      @NonNull LinearLayout CapLugarCompraSiguiente, @NonNull EditText CmpLugarCompraFiltro,
      @NonNull ListView LstLugarCompraLugares, @NonNull TextView textView65,
      @NonNull TextView textView66) {
    this.rootView = rootView;
    this.BtnLugarCompraAnterior = BtnLugarCompraAnterior;
    this.BtnLugarCompraFiltrar = BtnLugarCompraFiltrar;
    this.BtnLugarCompraProveedor1 = BtnLugarCompraProveedor1;
    this.BtnLugarCompraProveedor2 = BtnLugarCompraProveedor2;
    this.BtnLugarCompraProveedor3 = BtnLugarCompraProveedor3;
    this.BtnLugarCompraProveedor4 = BtnLugarCompraProveedor4;
    this.BtnLugarCompraSiguiente = BtnLugarCompraSiguiente;
    this.CapLugarCompraAnterior = CapLugarCompraAnterior;
    this.CapLugarCompraBotones = CapLugarCompraBotones;
    this.CapLugarCompraBuscador = CapLugarCompraBuscador;
    this.CapLugarCompraCategoria1 = CapLugarCompraCategoria1;
    this.CapLugarCompraCategorias = CapLugarCompraCategorias;
    this.CapLugarCompraProveedor2 = CapLugarCompraProveedor2;
    this.CapLugarCompraProveedor3 = CapLugarCompraProveedor3;
    this.CapLugarCompraProveedor4 = CapLugarCompraProveedor4;
    this.CapLugarCompraSiguiente = CapLugarCompraSiguiente;
    this.CmpLugarCompraFiltro = CmpLugarCompraFiltro;
    this.LstLugarCompraLugares = LstLugarCompraLugares;
    this.textView65 = textView65;
    this.textView66 = textView66;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLugarCompraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-based layout parameters during inflation and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLugarCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that adding the root happens only through the explicit branch
    // below.
    View root = inflater.inflate(R.layout.content_lugar_compra, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLugarCompraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the declared order, so with two views missing, only the earlier one is named.
    // For example, if CapLugarCompraBotones and textView66 are both absent, the message names
    // CapLugarCompraBotones.
    missingId: {
      id = R.id.BtnLugarCompraAnterior;
      ImageButton BtnLugarCompraAnterior = rootView.findViewById(id);
      if (BtnLugarCompraAnterior == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraFiltrar;
      ImageButton BtnLugarCompraFiltrar = rootView.findViewById(id);
      if (BtnLugarCompraFiltrar == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraProveedor1;
      ImageButton BtnLugarCompraProveedor1 = rootView.findViewById(id);
      if (BtnLugarCompraProveedor1 == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraProveedor2;
      ImageButton BtnLugarCompraProveedor2 = rootView.findViewById(id);
      if (BtnLugarCompraProveedor2 == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraProveedor3;
      ImageButton BtnLugarCompraProveedor3 = rootView.findViewById(id);
      if (BtnLugarCompraProveedor3 == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraProveedor4;
      ImageButton BtnLugarCompraProveedor4 = rootView.findViewById(id);
      if (BtnLugarCompraProveedor4 == null) {
        break missingId;
      }

      id = R.id.BtnLugarCompraSiguiente;
      ImageButton BtnLugarCompraSiguiente = rootView.findViewById(id);
      if (BtnLugarCompraSiguiente == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraAnterior;
      LinearLayout CapLugarCompraAnterior = rootView.findViewById(id);
      if (CapLugarCompraAnterior == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraBotones;
      LinearLayout CapLugarCompraBotones = rootView.findViewById(id);
      if (CapLugarCompraBotones == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraBuscador;
      LinearLayout CapLugarCompraBuscador = rootView.findViewById(id);
      if (CapLugarCompraBuscador == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraCategoria1;
      LinearLayout CapLugarCompraCategoria1 = rootView.findViewById(id);
      if (CapLugarCompraCategoria1 == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraCategorias;
      LinearLayout CapLugarCompraCategorias = rootView.findViewById(id);
      if (CapLugarCompraCategorias == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraProveedor2;
      LinearLayout CapLugarCompraProveedor2 = rootView.findViewById(id);
      if (CapLugarCompraProveedor2 == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraProveedor3;
      LinearLayout CapLugarCompraProveedor3 = rootView.findViewById(id);
      if (CapLugarCompraProveedor3 == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraProveedor4;
      LinearLayout CapLugarCompraProveedor4 = rootView.findViewById(id);
      if (CapLugarCompraProveedor4 == null) {
        break missingId;
      }

      id = R.id.CapLugarCompraSiguiente;
      LinearLayout CapLugarCompraSiguiente = rootView.findViewById(id);
      if (CapLugarCompraSiguiente == null) {
        break missingId;
      }

      // The assignment casts the found view to EditText; a view with this ID of another class
      // throws ClassCastException, not the missing-view error.
      id = R.id.CmpLugarCompraFiltro;
      EditText CmpLugarCompraFiltro = rootView.findViewById(id);
      if (CmpLugarCompraFiltro == null) {
        break missingId;
      }

      // The same cast rule applies: the view with this ID must be a ListView or a subclass of it.
      id = R.id.LstLugarCompraLugares;
      ListView LstLugarCompraLugares = rootView.findViewById(id);
      if (LstLugarCompraLugares == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = rootView.findViewById(id);
      if (textView66 == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass, so every argument is non-null; the cast needs
      // the root to be a RelativeLayout.
      return new ContentLugarCompraBinding((RelativeLayout) rootView, BtnLugarCompraAnterior,
          BtnLugarCompraFiltrar, BtnLugarCompraProveedor1, BtnLugarCompraProveedor2,
          BtnLugarCompraProveedor3, BtnLugarCompraProveedor4, BtnLugarCompraSiguiente,
          CapLugarCompraAnterior, CapLugarCompraBotones, CapLugarCompraBuscador,
          CapLugarCompraCategoria1, CapLugarCompraCategorias, CapLugarCompraProveedor2,
          CapLugarCompraProveedor3, CapLugarCompraProveedor4, CapLugarCompraSiguiente,
          CmpLugarCompraFiltro, LstLugarCompraLugares, textView65, textView66);
    }
    // id still holds the last ID assigned before the break, which is exactly the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable resource name is appended so the message shows the ID's name rather than its
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
