/*
 * Wraps the content_cancelar_pedido layout so callers get typed, non-null references to its views
 * instead of looking each one up. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind finds every required view by ID under that root, then either builds
 * the binding or throws, naming the first ID it could not find. getRoot returns the top
 * RelativeLayout. A built binding holds only final references and never changes.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentCancelarPedidoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to this type, so the root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from bind's lookups, so none of them is null
   * on a built binding.
   */
  @NonNull
  public final LinearLayout CapCancelarPedidoBotones;

  @NonNull
  public final LinearLayout CapCancelarPedidoContenedorScroll;

  @NonNull
  public final LinearLayout CapCancelarPedidoContenidos;

  @NonNull
  public final ScrollView CapCancelarPedidoScroll;

  @NonNull
  public final EditText CmpPedidoComentario;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioGroup radioGroupCancelar;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ContentCancelarPedidoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout CapCancelarPedidoBotones,
      @NonNull LinearLayout CapCancelarPedidoContenedorScroll,
      @NonNull LinearLayout CapCancelarPedidoContenidos,
      @NonNull ScrollView CapCancelarPedidoScroll, @NonNull EditText CmpPedidoComentario,
      @NonNull ImageButton imageButton11, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RadioGroup radioGroupCancelar, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.CapCancelarPedidoBotones = CapCancelarPedidoBotones;
    this.CapCancelarPedidoContenedorScroll = CapCancelarPedidoContenedorScroll;
    this.CapCancelarPedidoContenidos = CapCancelarPedidoContenidos;
    this.CapCancelarPedidoScroll = CapCancelarPedidoScroll;
    this.CmpPedidoComentario = CmpPedidoComentario;
    this.imageButton11 = imageButton11;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioGroupCancelar = radioGroupCancelar;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCancelarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCancelarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is only used to build matching LayoutParams; attaching is done
    // below, so the binding wraps the inflated root rather than the parent the inflater would
    // return on attach.
    View root = inflater.inflate(R.layout.content_cancelar_pedido, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCancelarPedidoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a null result that breaks out of this
    // block leaves id naming that view. For example, if radioButton5 is absent, the six earlier
    // checks pass and id is R.id.radioButton5. Views are checked in field order, so only the first
    // absent one is reported.
    missingId: {
      id = R.id.CapCancelarPedidoBotones;
      // findViewById searches rootView and all its descendants, so views nested inside the scroll
      // containers are still found from the root.
      LinearLayout CapCancelarPedidoBotones = rootView.findViewById(id);
      if (CapCancelarPedidoBotones == null) {
        break missingId;
      }

      id = R.id.CapCancelarPedidoContenedorScroll;
      LinearLayout CapCancelarPedidoContenedorScroll = rootView.findViewById(id);
      if (CapCancelarPedidoContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapCancelarPedidoContenidos;
      LinearLayout CapCancelarPedidoContenidos = rootView.findViewById(id);
      if (CapCancelarPedidoContenidos == null) {
        break missingId;
      }

      id = R.id.CapCancelarPedidoScroll;
      ScrollView CapCancelarPedidoScroll = rootView.findViewById(id);
      if (CapCancelarPedidoScroll == null) {
        break missingId;
      }

      id = R.id.CmpPedidoComentario;
      EditText CmpPedidoComentario = rootView.findViewById(id);
      if (CmpPedidoComentario == null) {
        break missingId;
      }

      id = R.id.imageButton11;
      ImageButton imageButton11 = rootView.findViewById(id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = rootView.findViewById(id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioGroupCancelar;
      RadioGroup radioGroupCancelar = rootView.findViewById(id);
      if (radioGroupCancelar == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ContentCancelarPedidoBinding((RelativeLayout) rootView,
          CapCancelarPedidoBotones, CapCancelarPedidoContenedorScroll,
          CapCancelarPedidoContenidos, CapCancelarPedidoScroll, CmpPedidoComentario,
          imageButton11, radioButton4, radioButton5, radioButton6, radioGroupCancelar,
          textView33, textView34, textView35);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, such as one ending in
    // id/radioButton5, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
