/*
 * Binds content_acceder_cuenta, a layout with a RelativeLayout root, to eighteen typed child
 * references: two EditText fields, three ImageButtons, a ScrollView, three LinearLayout
 * containers, two ImageViews and seven TextViews. Callers either inflate through inflate or hand
 * an existing root to bind. bind resolves every child by id in declaration order and returns a
 * holder only when all eighteen were found. Every field read on a returned holder is therefore
 * non-null, and the holder keeps no other state and does not change after construction.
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

public final class ContentAccederCuentaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AcpAccederCuentaContenedorScroll;

  @NonNull
  public final ImageButton BtnAccederCuentaCancelar;

  @NonNull
  public final ImageButton BtnAccederCuentaCrear;

  @NonNull
  public final ImageButton BtnAccederCuentaGuardar;

  @NonNull
  public final LinearLayout CapAccederCuentaBotones;

  @NonNull
  public final LinearLayout CapAccederCuentaContenidos;

  @NonNull
  public final ScrollView CapAccederCuentaScroll;

  @NonNull
  public final EditText CmpAccederCuentaContrasena;

  @NonNull
  public final EditText CmpAccederCuentaEmail;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  /**
   * The constructor is private, so instances exist only through bind, which has already checked
   * every argument for null. The parameter order must match the argument list in bind exactly,
   * because several parameters share a type. Swapping two TextViews would still compile but would
   * bind the wrong views.
   */
  private ContentAccederCuentaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AcpAccederCuentaContenedorScroll,
      @NonNull ImageButton BtnAccederCuentaCancelar, @NonNull ImageButton BtnAccederCuentaCrear,
      @NonNull ImageButton BtnAccederCuentaGuardar,
      @NonNull LinearLayout CapAccederCuentaBotones,
      @NonNull LinearLayout CapAccederCuentaContenidos,
      @NonNull ScrollView CapAccederCuentaScroll,
      @NonNull EditText CmpAccederCuentaContrasena,
      @NonNull EditText CmpAccederCuentaEmail, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView53, @NonNull TextView textView54,
      @NonNull TextView textView55, @NonNull TextView textView56) {
    this.rootView = rootView;
    this.AcpAccederCuentaContenedorScroll = AcpAccederCuentaContenedorScroll;
    this.BtnAccederCuentaCancelar = BtnAccederCuentaCancelar;
    this.BtnAccederCuentaCrear = BtnAccederCuentaCrear;
    this.BtnAccederCuentaGuardar = BtnAccederCuentaGuardar;
    this.CapAccederCuentaBotones = CapAccederCuentaBotones;
    this.CapAccederCuentaContenidos = CapAccederCuentaContenidos;
    this.CapAccederCuentaScroll = CapAccederCuentaScroll;
    this.CmpAccederCuentaContrasena = CmpAccederCuentaContrasena;
    this.CmpAccederCuentaEmail = CmpAccederCuentaEmail;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind; this is the view to place on screen
    // or add to a parent.
    return rootView;
  }

  @NonNull
  public static ContentAccederCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccederCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is not attached by this call.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_acceder_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccederCuentaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Each step below sets id before its lookup, so whichever check breaks out leaves id naming
    // the first missing view in this order. Views after it are never searched.
    missingId: {
      id = R.id.AcpAccederCuentaContenedorScroll;
      // findViewById takes its LinearLayout type from the assignment. A view of another class with
      // this id throws ClassCastException here instead of taking the missing-view path.
      LinearLayout AcpAccederCuentaContenedorScroll = rootView.findViewById(id);
      if (AcpAccederCuentaContenedorScroll == null) {
        break missingId;
      }

      id = R.id.BtnAccederCuentaCancelar;
      ImageButton BtnAccederCuentaCancelar = rootView.findViewById(id);
      if (BtnAccederCuentaCancelar == null) {
        break missingId;
      }

      id = R.id.BtnAccederCuentaCrear;
      ImageButton BtnAccederCuentaCrear = rootView.findViewById(id);
      if (BtnAccederCuentaCrear == null) {
        break missingId;
      }

      id = R.id.BtnAccederCuentaGuardar;
      ImageButton BtnAccederCuentaGuardar = rootView.findViewById(id);
      if (BtnAccederCuentaGuardar == null) {
        break missingId;
      }

      id = R.id.CapAccederCuentaBotones;
      LinearLayout CapAccederCuentaBotones = rootView.findViewById(id);
      if (CapAccederCuentaBotones == null) {
        break missingId;
      }

      id = R.id.CapAccederCuentaContenidos;
      LinearLayout CapAccederCuentaContenidos = rootView.findViewById(id);
      if (CapAccederCuentaContenidos == null) {
        break missingId;
      }

      id = R.id.CapAccederCuentaScroll;
      ScrollView CapAccederCuentaScroll = rootView.findViewById(id);
      if (CapAccederCuentaScroll == null) {
        break missingId;
      }

      // Example: if both EditText ids are absent, the break happens here with id set to
      // CmpAccederCuentaContrasena. CmpAccederCuentaEmail is never looked up, so only the first is
      // reported.
      id = R.id.CmpAccederCuentaContrasena;
      EditText CmpAccederCuentaContrasena = rootView.findViewById(id);
      if (CmpAccederCuentaContrasena == null) {
        break missingId;
      }

      id = R.id.CmpAccederCuentaEmail;
      EditText CmpAccederCuentaEmail = rootView.findViewById(id);
      if (CmpAccederCuentaEmail == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = rootView.findViewById(id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast requires a
      // RelativeLayout root, and the arguments follow the constructor's parameter order one for
      // one.
      return new ContentAccederCuentaBinding((RelativeLayout) rootView,
          AcpAccederCuentaContenedorScroll, BtnAccederCuentaCancelar, BtnAccederCuentaCrear,
          BtnAccederCuentaGuardar, CapAccederCuentaBotones, CapAccederCuentaContenidos,
          CapAccederCuentaScroll, CmpAccederCuentaContrasena, CmpAccederCuentaEmail, imageView5,
          imageView6, textView50, textView51, textView52, textView53, textView54, textView55,
          textView56);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
