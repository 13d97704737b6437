/*
 * Gives typed, non-null access to the views of the content_confirmar_cuenta layout, whose root
 * must be a RelativeLayout. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each required child by id in field order, then either builds the object through the
 * private constructor or throws a NullPointerException naming the first missing id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentConfirmarCuentaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnConfirmarCuentaCancelar;

  @NonNull
  public final ImageButton BtnConfirmarCuentaGuardar;

  /**
   * Declared as a TextView, so bind accepts any TextView or subclass with this id, and the field
   * exposes only TextView methods.
   */
  @NonNull
  public final TextView BtnConfirmarCuentaReenviar;

  @NonNull
  public final LinearLayout CapConfirmarCuentaBotones;

  @NonNull
  public final LinearLayout CapConfirmarCuentaContenedorScroll;

  @NonNull
  public final LinearLayout CapConfirmarCuentaContenidos;

  /**
   * The only editable field in the layout; like the others, bind fails if it is absent rather than
   * leaving it null.
   */
  @NonNull
  public final EditText CmpConfirmarCuentaCodigo;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView67;

  /**
   * Parameter order matches the field order and the argument list in bind. The three parameters
   * after the third button are all LinearLayouts, so only reading the code, not the compiler, can
   * catch a swap among them.
   */
  private ContentConfirmarCuentaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnConfirmarCuentaCancelar, @NonNull ImageButton BtnConfirmarCuentaGuardar,
      @NonNull TextView BtnConfirmarCuentaReenviar, @NonNull LinearLayout CapConfirmarCuentaBotones,
      @NonNull LinearLayout CapConfirmarCuentaContenedorScroll,
      @NonNull LinearLayout CapConfirmarCuentaContenidos, @NonNull EditText CmpConfirmarCuentaCodigo,
      @NonNull ImageView imageView40, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView67) {
    this.rootView = rootView;
    this.BtnConfirmarCuentaCancelar = BtnConfirmarCuentaCancelar;
    this.BtnConfirmarCuentaGuardar = BtnConfirmarCuentaGuardar;
    this.BtnConfirmarCuentaReenviar = BtnConfirmarCuentaReenviar;
    this.CapConfirmarCuentaBotones = CapConfirmarCuentaBotones;
    this.CapConfirmarCuentaContenedorScroll = CapConfirmarCuentaContenedorScroll;
    this.CapConfirmarCuentaContenidos = CapConfirmarCuentaContenidos;
    this.CmpConfirmarCuentaCodigo = CmpConfirmarCuentaCodigo;
    this.imageView40 = imageView40;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView67 = textView67;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ContentConfirmarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConfirmarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView so that the inflater returns this layout's root; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_confirmar_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentConfirmarCuentaBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept in "id".
    int id;
    // A missing view breaks out of this block, and control reaches the return inside it only when
    // all eleven lookups succeed.
    missingId: {
      id = R.id.BtnConfirmarCuentaCancelar;
      ImageButton BtnConfirmarCuentaCancelar = rootView.findViewById(id);
      if (BtnConfirmarCuentaCancelar == null) {
        break missingId;
      }

      id = R.id.BtnConfirmarCuentaGuardar;
      ImageButton BtnConfirmarCuentaGuardar = rootView.findViewById(id);
      if (BtnConfirmarCuentaGuardar == null) {
        break missingId;
      }

      id = R.id.BtnConfirmarCuentaReenviar;
      TextView BtnConfirmarCuentaReenviar = rootView.findViewById(id);
      if (BtnConfirmarCuentaReenviar == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCuentaBotones;
      LinearLayout CapConfirmarCuentaBotones = rootView.findViewById(id);
      if (CapConfirmarCuentaBotones == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCuentaContenedorScroll;
      LinearLayout CapConfirmarCuentaContenedorScroll = rootView.findViewById(id);
      if (CapConfirmarCuentaContenedorScroll == null) {
        break missingId;
      }

      id = R.id.CapConfirmarCuentaContenidos;
      LinearLayout CapConfirmarCuentaContenidos = rootView.findViewById(id);
      if (CapConfirmarCuentaContenidos == null) {
        break missingId;
      }

      id = R.id.CmpConfirmarCuentaCodigo;
      // Because the result is assigned to an EditText, a view with this id of another class fails
      // with a ClassCastException, not with the missing-view message.
      EditText CmpConfirmarCuentaCodigo = rootView.findViewById(id);
      if (CmpConfirmarCuentaCodigo == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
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

      // The RelativeLayout cast runs only after all lookups, so a wrong root type surfaces as a
      // ClassCastException rather than the message below.
      return new ContentConfirmarCuentaBinding((RelativeLayout) rootView, BtnConfirmarCuentaCancelar,
          BtnConfirmarCuentaGuardar, BtnConfirmarCuentaReenviar, CapConfirmarCuentaBotones,
          CapConfirmarCuentaContenedorScroll, CapConfirmarCuentaContenidos, CmpConfirmarCuentaCodigo,
          imageView40, textView17, textView18, textView67);
    }
    // The message reads e.g. "Missing required view with ID:
    // cysalor.radiotaxi114v7:id/textView17".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
