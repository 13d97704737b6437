/*
 * Binds the content_terminos layout to six final typed references: two ImageButton fields, a
 * LinearLayout, two TextView fields and a WebView. inflate creates the tree and passes it to bind,
 * which looks up each id in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cysalor.radiotaxi114v7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cysalor.radiotaxi114v7.R;

public final class ContentTerminosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BtnTerminosAceptar;

  @NonNull
  public final ImageButton BtnTerminosCancelar;

  @NonNull
  public final LinearLayout CapTerminosBotones;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  /**
   * Declared as android.webkit.WebView, so the view under this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; instances exist only after bind has found all six views.
   */
  private ContentTerminosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton BtnTerminosAceptar, @NonNull ImageButton BtnTerminosCancelar,
      @NonNull LinearLayout CapTerminosBotones, @NonNull TextView textView69,
      @NonNull TextView textView70, @NonNull WebView webView) {
    this.rootView = rootView;
    this.BtnTerminosAceptar = BtnTerminosAceptar;
    this.BtnTerminosCancelar = BtnTerminosCancelar;
    this.CapTerminosBotones = CapTerminosBotones;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ContentTerminosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTerminosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_terminos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ContentTerminosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each lookup is stored before searching, so a break leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.BtnTerminosAceptar;
      ImageButton BtnTerminosAceptar = rootView.findViewById(id);
      if (BtnTerminosAceptar == null) {
        break missingId;
      }

      id = R.id.BtnTerminosCancelar;
      ImageButton BtnTerminosCancelar = rootView.findViewById(id);
      if (BtnTerminosCancelar == null) {
        break missingId;
      }

      id = R.id.CapTerminosBotones;
      LinearLayout CapTerminosBotones = rootView.findViewById(id);
      if (CapTerminosBotones == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = rootView.findViewById(id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ContentTerminosBinding((RelativeLayout) rootView, BtnTerminosAceptar,
          BtnTerminosCancelar, CapTerminosBotones, textView69, textView70, webView);
    }
    // Resolves the missing id to its resource name before throwing, so the @NonNull return is
    // never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
