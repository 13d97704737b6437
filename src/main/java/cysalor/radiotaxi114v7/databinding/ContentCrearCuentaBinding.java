/*
 * Wraps the inflated content_crear_cuenta layout and holds direct references to its buttons, edit
 * fields, containers, images and labels, so callers avoid repeated lookups. Callers get an
 * instance in one of two ways: through either inflate method, both of which end in bind, or by
 * passing an already inflated view straight to bind. bind resolves every child ID under the given
 * root once, in a fixed order. It builds the object only when all of them are found, and otherwise
 * throws naming the first missing ID. Every reference is final, so an instance stays tied to that
 * one view tree.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentCrearCuentaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is always the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null by construction, since bind calls the
   * constructor only after each lookup has succeeded.
   */
  @NonNull
  public final ImageButton BtnCrearCuentaConfirmarcCancelar;

  @NonNull
  public final ImageButton BtnCrearCuentaConfirmarcGuardar;

  @NonNull
  public final LinearLayout CapCrearCuentaBotones;

  @NonNull
  public final LinearLayout CapCrearCuentaContenedorScroll;

  @NonNull
  public final LinearLayout CapCrearCuentaContenidos;

  @NonNull
  public final ScrollView CapCrearCuentaScroll;

  /**
   * The five EditText fields are the editable inputs of this layout. The binding keeps no copies
   * of their text, so values must be read through these references.
   */
  @NonNull
  public final EditText CmpCrearCuentaCelular;

  @NonNull
  public final EditText CmpCrearCuentaContrasena;

  @NonNull
  public final EditText CmpCrearCuentaEmail;

  @NonNull
  public final EditText CmpCrearCuentaNombre;

  @NonNull
  public final EditText CmpCrearCuentaNumeroDocumento;

  @NonNull
  public final TextView LblCrearCuentaTerminos;

  /**
   * The ImageView and TextView fields below are checked like the named ones. Removing any of them
   * from the layout makes bind throw, even if no code reads that field.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found under
   * rootView. The argument order here must match the order bind passes them.
   */
  private ContentCrearCuentaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnCrearCuentaConfirmarcCancelar,
      @NonNull ImageButton BtnCrearCuentaConfirmarcGuardar,
      @NonNull LinearLayout CapCrearCuentaBotones,
      @NonNull LinearLayout CapCrearCuentaContenedorScroll,
      @NonNull LinearLayout CapCrearCuentaContenidos, @NonNull ScrollView CapCrearCuentaScroll,
      @NonNull EditText CmpCrearCuentaCelular, @NonNull EditText CmpCrearCuentaContrasena,
      @NonNull EditText CmpCrearCuentaEmail, @NonNull EditText CmpCrearCuentaNombre,
      @NonNull EditText CmpCrearCuentaNumeroDocumento, @NonNull TextView LblCrearCuentaTerminos,
      @NonNull ImageView imageView10, @NonNull ImageView imageView4, @NonNull ImageView imageView40,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView67, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.BtnCrearCuentaConfirmarcCancelar = BtnCrearCuentaConfirmarcCancelar;
    this.BtnCrearCuentaConfirmarcGuardar = BtnCrearCuentaConfirmarcGuardar;
    this.CapCrearCuentaBotones = CapCrearCuentaBotones;
    this.CapCrearCuentaContenedorScroll = CapCrearCuentaContenedorScroll;
    this.CapCrearCuentaContenidos = CapCrearCuentaContenidos;
    this.CapCrearCuentaScroll = CapCrearCuentaScroll;
    this.CmpCrearCuentaCelular = CmpCrearCuentaCelular;
    this.CmpCrearCuentaContrasena = CmpCrearCuentaContrasena;
    this.CmpCrearCuentaEmail = CmpCrearCuentaEmail;
    this.CmpCrearCuentaNombre = CmpCrearCuentaNombre;
    this.CmpCrearCuentaNumeroDocumento = CmpCrearCuentaNumeroDocumento;
    this.LblCrearCuentaTerminos = LblCrearCuentaTerminos;
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView40 = imageView40;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView67 = textView67;
    this.textView9 = textView9;
  }

  /**
   * Satisfies ViewBinding by returning the top view typed as RelativeLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The inflated root gets no layout params from a parent,
   * and the caller must place it.
   */
  @NonNull
  public static ContentCrearCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrearCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so that the root's layout
    // params are built for that parent type. Attaching happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_crear_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attach paths finish in bind, so a layout missing any required ID fails here with the
    // same exception.
    return bind(root);
  }

  @NonNull
  public static ContentCrearCuentaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found, and a full pass returns before the throw. For example, if CmpCrearCuentaEmail
    // is absent, the first eight lookups succeed, the ninth breaks, and id still holds
    // R.id.CmpCrearCuentaEmail.
    missingId: {
      id = R.id.BtnCrearCuentaConfirmarcCancelar;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // widget type on assignment. A view with this ID but another class therefore fails with
      // ClassCastException instead of being reported as missing.
      ImageButton BtnCrearCuentaConfirmarcCancelar = rootView.findViewById(id);
      if (BtnCrearCuentaConfirmarcCancelar == null) {
        break missingId;
      }

      id = R.id.BtnCrearCuentaConfirmarcGuardar;
      ImageButton BtnCrearCuentaConfirmarcGuardar = rootView.findViewById(id);
      if (BtnCrearCuentaConfirmarcGuardar == null) {
        break missingId;
      }

      id = R.id.CapCrearCuentaBotones;
      LinearLayout CapCrearCuentaBotones = rootView.findViewById(id);
      if (CapCrearCuentaBotones == null) {
        break missingId;
      }

      id = R.id.CapCrearCuentaContenedorScroll;
      LinearLayout CapCrearCuentaContenedorScroll = rootView.findViewById(id);
      if (CapCrearCuentaContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapCrearCuentaContenidos;
      LinearLayout CapCrearCuentaContenidos = rootView.findViewById(id);
      if (CapCrearCuentaContenidos == null) {
        break missingId;
      }

      id = R.id.CapCrearCuentaScroll;
      ScrollView CapCrearCuentaScroll = rootView.findViewById(id);
      if (CapCrearCuentaScroll == null) {
        break missingId;
      }

      id = R.id.CmpCrearCuentaCelular;
      EditText CmpCrearCuentaCelular = rootView.findViewById(id);
      if (CmpCrearCuentaCelular == null) {
        break missingId;
      }

      id = R.id.CmpCrearCuentaContrasena;
      EditText CmpCrearCuentaContrasena = rootView.findViewById(id);
      if (CmpCrearCuentaContrasena == null) {
        break missingId;
      }

      id = R.id.CmpCrearCuentaEmail;
      EditText CmpCrearCuentaEmail = rootView.findViewById(id);
      if (CmpCrearCuentaEmail == null) {
        break missingId;
      }

      id = R.id.CmpCrearCuentaNombre;
      EditText CmpCrearCuentaNombre = rootView.findViewById(id);
      if (CmpCrearCuentaNombre == null) {
        break missingId;
      }

      id = R.id.CmpCrearCuentaNumeroDocumento;
      EditText CmpCrearCuentaNumeroDocumento = rootView.findViewById(id);
      if (CmpCrearCuentaNumeroDocumento == null) {
        break missingId;
      }

      id = R.id.LblCrearCuentaTerminos;
      TextView LblCrearCuentaTerminos = rootView.findViewById(id);
      if (LblCrearCuentaTerminos == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast requires the root itself to be a
      // RelativeLayout; otherwise ClassCastException is thrown here.
      return new ContentCrearCuentaBinding((RelativeLayout) rootView,
          BtnCrearCuentaConfirmarcCancelar, BtnCrearCuentaConfirmarcGuardar, CapCrearCuentaBotones,
          CapCrearCuentaContenedorScroll, CapCrearCuentaContenidos, CapCrearCuentaScroll,
          CmpCrearCuentaCelular, CmpCrearCuentaContrasena, CmpCrearCuentaEmail,
          CmpCrearCuentaNombre, CmpCrearCuentaNumeroDocumento, LblCrearCuentaTerminos, imageView10,
          imageView4, imageView40, imageView7, imageView8, textView10, textView11, textView15,
          textView17, textView18, textView67, textView9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable. A NullPointerException is thrown even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
