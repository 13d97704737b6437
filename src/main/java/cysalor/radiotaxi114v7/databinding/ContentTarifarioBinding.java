/*
 * Binds the content_tarifario layout to eighteen typed, final view references, two of them
 * AutoCompleteTextView fields. inflate builds the view tree and then delegates to bind. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned object always has every field set.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ContentTarifarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and are never null after bind
   * returns.
   */
  @NonNull
  public final ImageButton BtnCrearCuentaConfirmarcCancelar;

  @NonNull
  public final ImageButton BtnCrearCuentaConfirmarcGuardar;

  @NonNull
  public final LinearLayout CapContenidoScroll;

  @NonNull
  public final LinearLayout CapCotenidos;

  @NonNull
  public final LinearLayout CapPedirCompraBotones;

  /**
   * Declared as AutoCompleteTextView, so the view under this id must be that class or a subclass;
   * a plain TextView there would fail the assignment at runtime.
   */
  @NonNull
  public final AutoCompleteTextView CmpProveedoresNombre;

  @NonNull
  public final AutoCompleteTextView CmpTarifarioDestino;

  @NonNull
  public final TextView CmpTarifarioMonto;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  /**
   * Private constructor reached only from bind after all eighteen lookups succeed; it copies
   * references without further checks.
   */
  private ContentTarifarioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnCrearCuentaConfirmarcCancelar,
      @NonNull ImageButton BtnCrearCuentaConfirmarcGuardar,
      @NonNull LinearLayout CapContenidoScroll, @NonNull LinearLayout CapCotenidos,
      @NonNull LinearLayout CapPedirCompraBotones,
      @NonNull AutoCompleteTextView CmpProveedoresNombre,
      @NonNull AutoCompleteTextView CmpTarifarioDestino, @NonNull TextView CmpTarifarioMonto,
      @NonNull ImageView imageView23, @NonNull ImageView imageView4, @NonNull ImageView imageView7,
      @NonNull ScrollView scrollView, @NonNull TextView textView10, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView5,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.BtnCrearCuentaConfirmarcCancelar = BtnCrearCuentaConfirmarcCancelar;
    this.BtnCrearCuentaConfirmarcGuardar = BtnCrearCuentaConfirmarcGuardar;
    this.CapContenidoScroll = CapContenidoScroll;
    this.CapCotenidos = CapCotenidos;
    this.CapPedirCompraBotones = CapPedirCompraBotones;
    this.CmpProveedoresNombre = CmpProveedoresNombre;
    this.CmpTarifarioDestino = CmpTarifarioDestino;
    this.CmpTarifarioMonto = CmpTarifarioMonto;
    this.imageView23 = imageView23;
    this.imageView4 = imageView4;
    this.imageView7 = imageView7;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView5 = textView5;
    this.textView9 = textView9;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the same view inflate created when that
   * path was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and leaves the view unattached, for
   * callers that place the root themselves.
   */
  @NonNull
  public static ContentTarifarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTarifarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself; with a non-null
    // parent, that parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.content_tarifario, parent, false);
    // Attachment is done by hand after inflating; a null parent combined with true would fail here
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree as well as on one from inflate, provided the root is a
   * RelativeLayout.
   */
  @NonNull
  public static ContentTarifarioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a single exit point, where id still holds
    // the id that was searched last.
    missingId: {
      id = R.id.BtnCrearCuentaConfirmarcCancelar;
      ImageButton BtnCrearCuentaConfirmarcCancelar = rootView.findViewById(id);
      if (BtnCrearCuentaConfirmarcCancelar == null) {
        break missingId;
      }

      id = R.id.BtnCrearCuentaConfirmarcGuardar;
      ImageButton BtnCrearCuentaConfirmarcGuardar = rootView.findViewById(id);
      if (BtnCrearCuentaConfirmarcGuardar == null) {
        break missingId;
      }

      id = R.id.CapContenidoScroll;
      LinearLayout CapContenidoScroll = rootView.findViewById(id);
      if (CapContenidoScroll == null) {
        break missingId;
      }

      id = R.id.CapCotenidos;
      LinearLayout CapCotenidos = rootView.findViewById(id);
      if (CapCotenidos == null) {
        break missingId;
      }

      id = R.id.CapPedirCompraBotones;
      LinearLayout CapPedirCompraBotones = rootView.findViewById(id);
      if (CapPedirCompraBotones == null) {
        break missingId;
      }

      id = R.id.CmpProveedoresNombre;
      AutoCompleteTextView CmpProveedoresNombre = rootView.findViewById(id);
      if (CmpProveedoresNombre == null) {
        break missingId;
      }

      id = R.id.CmpTarifarioDestino;
      AutoCompleteTextView CmpTarifarioDestino = rootView.findViewById(id);
      if (CmpTarifarioDestino == null) {
        break missingId;
      }

      id = R.id.CmpTarifarioMonto;
      TextView CmpTarifarioMonto = rootView.findViewById(id);
      if (CmpTarifarioMonto == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      // This lookup uses R.id.scrollView; the ScrollView found under that id is the one stored in
      // the scrollView field.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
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

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Built only once no lookup has broken out of the block; the cast fails if the bound root is
      // not a RelativeLayout.
      return new ContentTarifarioBinding((RelativeLayout) rootView, BtnCrearCuentaConfirmarcCancelar,
          BtnCrearCuentaConfirmarcGuardar, CapContenidoScroll, CapCotenidos, CapPedirCompraBotones,
          CmpProveedoresNombre, CmpTarifarioDestino, CmpTarifarioMonto, imageView23, imageView4,
          imageView7, scrollView, textView10, textView16, textView17, textView18, textView5,
          textView9);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
