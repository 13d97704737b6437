/*
 * Binds content_calificar_pedido, a layout with a RelativeLayout root, to fifteen typed child
 * references: one ImageButton, three LinearLayouts, a ScrollView, an EditText, a RatingBar and
 * eight TextViews. inflate delegates to bind, which checks each id in turn and hands the results
 * to the private constructor. A holder therefore exists only when every child was found, and its
 * fields never change afterwards.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentCalificarPedidoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks up views in the order these fields are declared, so this button is checked first
   * and is the one reported if several views are missing.
   */
  @NonNull
  public final ImageButton BtnCalificarPedidoGuardar;

  @NonNull
  public final LinearLayout CapCalificarPedidoBotones;

  @NonNull
  public final LinearLayout CapCalificarPedidoContenedorScroll;

  @NonNull
  public final LinearLayout CapCalificarPedidoContenidos;

  @NonNull
  public final ScrollView CapCalificarPedidoScroll;

  /**
   * The holder keeps only this EditText reference; it neither reads nor stores the field's
   * content.
   */
  @NonNull
  public final EditText CmpPedidoComentario;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView57;

  /**
   * Arguments arrive in bind's order, and eight parameters share the TextView type. Any reordering
   * here must be mirrored in bind, or views bind to the wrong fields without a compile error.
   */
  private ContentCalificarPedidoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnCalificarPedidoGuardar,
      @NonNull LinearLayout CapCalificarPedidoBotones,
      @NonNull LinearLayout CapCalificarPedidoContenedorScroll,
      @NonNull LinearLayout CapCalificarPedidoContenidos,
      @NonNull ScrollView CapCalificarPedidoScroll, @NonNull EditText CmpPedidoComentario,
      @NonNull RatingBar ratingBar, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView39, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView textView57) {
    this.rootView = rootView;
    this.BtnCalificarPedidoGuardar = BtnCalificarPedidoGuardar;
    this.CapCalificarPedidoBotones = CapCalificarPedidoBotones;
    this.CapCalificarPedidoContenedorScroll = CapCalificarPedidoContenedorScroll;
    this.CapCalificarPedidoContenidos = CapCalificarPedidoContenidos;
    this.CapCalificarPedidoScroll = CapCalificarPedidoScroll;
    this.CmpPedidoComentario = CmpPedidoComentario;
    this.ratingBar = ratingBar;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView57 = textView57;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalificarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalificarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachment off, so the root is never added twice. The branch below
    // adds the root when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_calificar_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCalificarPedidoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set. A
    // successful pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.BtnCalificarPedidoGuardar;
      ImageButton BtnCalificarPedidoGuardar = rootView.findViewById(id);
      if (BtnCalificarPedidoGuardar == null) {
        break missingId;
      }

      id = R.id.CapCalificarPedidoBotones;
      LinearLayout CapCalificarPedidoBotones = rootView.findViewById(id);
      if (CapCalificarPedidoBotones == null) {
        break missingId;
      }

      id = R.id.CapCalificarPedidoContenedorScroll;
      LinearLayout CapCalificarPedidoContenedorScroll = rootView.findViewById(id);
      if (CapCalificarPedidoContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapCalificarPedidoContenidos;
      LinearLayout CapCalificarPedidoContenidos = rootView.findViewById(id);
      if (CapCalificarPedidoContenidos == null) {
        break missingId;
      }

      id = R.id.CapCalificarPedidoScroll;
      ScrollView CapCalificarPedidoScroll = rootView.findViewById(id);
      if (CapCalificarPedidoScroll == null) {
        break missingId;
      }

      id = R.id.CmpPedidoComentario;
      EditText CmpPedidoComentario = rootView.findViewById(id);
      if (CmpPedidoComentario == null) {
        break missingId;
      }

      // The RatingBar is checked like the rest: a missing ratingBar stops the search here, and the
      // TextViews after it are not looked up.
      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // Example: if the layout has textView37 but no textView38, id is R.id.textView38 at the
      // break, and the exception message carries that resource name.
      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another ViewGroup throws
      // ClassCastException here even when every child was found.
      return new ContentCalificarPedidoBinding((RelativeLayout) rootView, BtnCalificarPedidoGuardar,
          CapCalificarPedidoBotones, CapCalificarPedidoContenedorScroll, CapCalificarPedidoContenidos,
          CapCalificarPedidoScroll, CmpPedidoComentario, ratingBar, textView37, textView38, textView39,
          textView46, textView47, textView48, textView49, textView57);
    }
    // This runs only after a break, so id holds the last value assigned, which is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
