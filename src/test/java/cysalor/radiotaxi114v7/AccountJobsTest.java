/*
 * Robolectric tests that walk the account screens end to end against WebServiceReplacement.
 * Accounts are seeded over HTTP with registrado or session. Screens are driven by typing into
 * fields and clicking buttons, and results are checked through started intents, alert and toast
 * text, and stored preferences. Replies come from background work, so they are awaited with
 * waitFor and waitForMessage rather than asserted at once. The verification code is read back
 * through the operator path, so tests can confirm or reject it without any mail.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: start, login, register, verify, recover, profile, password, preferences, drawer, intro. */
public class AccountJobsTest extends AppTest {

    private static String email() {
        return "c" + System.nanoTime() + "@correo.pe";
    }

    /** A client registered through the replacement but not verified; returns its ClienteId. */
    private static String registrado(String email) {
        // Nothing is written to prefs and the code is never confirmed, so the account keeps Activo
        // at 0, as registerAndVerifyRejectBadInput asserts.
        return field(post("/webservice/JnCliente.php", "RegistrarClienteConfirmar", "ClienteNumeroDocumento", "12345678",
                "ClienteNombre", "Nuevo", "ClienteEmail", email, "ClienteCelular", "999888777", "ClienteContrasena", "123456",
                "Identificador", "", "ClienteAppVersion", "7"), "ClienteId");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick returns false when the view has no click listener, so a button left unwired
        // fails here instead of silently doing nothing.
        assertTrue(a.findViewById(id).performClick());
    }

    private void waitForMessage(String text) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only the latest alert counts, and its message must match exactly; an earlier alert
            // with the same text does not satisfy the wait once a newer one has replaced it.
            return d != null && d.isShowing() && text.equals(String.valueOf(shadowOf(d).getMessage()));
        });
    }

    /**
     * MainActivity and AccederCuentaActivity both carry these field and button ids, so one helper
     * serves both screens.
     */
    private void login(Activity a, String email, String contrasena) {
        type(a, R.id.CmpAccederCuentaEmail, email);
        type(a, R.id.CmpAccederCuentaContrasena, contrasena);
        click(a, R.id.BtnAccederCuentaGuardar);
    }

    @Test
    public void startWithOrWithoutSession() {
        // No session is stored, so the landing screen starts nothing, and its X coordinate shows
        // LAT from the fix made in host.
        MainActivity sinSesion = open(MainActivity.class, null);
        assertEquals(String.valueOf(LAT), sinSesion.ClienteCoordenadaX);
        AlertDialog cargando = ShadowAlertDialog.getLatestAlertDialog();
        // Waits for the loading alert to close before checking that no toast appeared and no
        // screen was started.
        waitFor(() -> !cargando.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(next(sinSesion));
        // A later fix must reach the running screen; the expected text is the shortest decimal
        // form, so -12.10 reads as -12.1.
        fix(-12.10, -77.03);
        waitFor(() -> "-12.1".equals(sinSesion.ClienteCoordenadaX) && "-77.03".equals(sinSesion.ClienteCoordenadaY));

        // With a stored session, the same screen forwards to MainSesionActivity and finishes
        // itself.
        session(email());
        MainActivity conSesion = open(MainActivity.class, null);
        assertEquals(MainSesionActivity.class.getName(), next(conSesion).getComponent().getClassName());
        assertTrue(conSesion.isFinishing());
    }

    @Test
    public void loginOnMainAndOnAccederCuenta() {
        String email = email();
        String id = session(email);
        // Prefs are emptied so login has to fill them; the preset photo shows that login
        // overwrites ClienteFoto with an empty value.
        prefs().edit().clear().putString("ClienteFoto", "otro.png").commit();
        MainActivity main = open(MainActivity.class, null);
        login(main, email, "123456");
        waitForStart(main, MainSesionActivity.class);
        assertEquals(id, prefs().getString("ClienteId", ""));
        // Identificador must equal the ANDROID_ID written in host.
        assertEquals("a1b2c3d4e5f6", prefs().getString("Identificador", ""));
        assertEquals("", prefs().getString("ClienteFoto", null));
        assertTrue(prefs().getBoolean("SesionIniciada", false));

        // Clearing the queue stops the earlier MainSesionActivity intent from satisfying the next
        // waitForStart.
        shadowOf(app).clearNextStartedActivities();
        prefs().edit().clear().commit();
        AccederCuentaActivity acceder = open(AccederCuentaActivity.class, null);
        login(acceder, email, "123456");
        waitForStart(acceder, MainSesionActivity.class);
        // Logging in through AccederCuentaActivity must also store company 1 as the chosen one.
        assertEquals("1", prefs().getString("EmpresaIdEscogido", ""));
    }

    @Test
    public void registerFromTheTermsToTheCodeScreen() {
        TerminosActivity terminos = open(TerminosActivity.class, null);
        WebView web = terminos.findViewById(R.id.webView);
        // The WebViewClient is called directly with another page, which must then load in the same
        // WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8089/otra.html");
        assertEquals("http://127.0.0.1:8089/otra.html", shadowOf(web).getLastLoadedUrl());
        click(terminos, R.id.BtnTerminosAceptar);
        assertEquals(CrearCuentaActivity.class.getName(), next(terminos).getComponent().getClassName());

        String email = email();
        CrearCuentaActivity crear = open(CrearCuentaActivity.class, null);
        type(crear, R.id.CmpCrearCuentaNumeroDocumento, "12345678");
        type(crear, R.id.CmpCrearCuentaNombre, "Ana");
        type(crear, R.id.CmpCrearCuentaCelular, "987654321");
        type(crear, R.id.CmpCrearCuentaEmail, email);
        type(crear, R.id.CmpCrearCuentaContrasena, "clave1");
        click(crear, R.id.BtnCrearCuentaConfirmarcGuardar);
        waitForStart(crear, CrearCuentaConfirmarcActivity.class);
        // The operator path reports the ClienteId registered for this email; the confirm screen
        // must receive that same id as its extra.
        assertEquals(field(operador("CodigoVerificacion", "ClienteEmail", email), "ClienteId"),
                next(crear).getStringExtra("ClienteId"));
    }

    @Test
    public void resendAndVerifyTheCode() {
        String id = registrado(email());
        CrearCuentaConfirmarcActivity a = open(CrearCuentaConfirmarcActivity.class,
                new Intent(app, CrearCuentaConfirmarcActivity.class).putExtra("ClienteId", id));
        click(a, R.id.BtnConfirmarCuentaReenviar);
        // Resending goes through an alert whose positive button has to be pressed before the
        // request is sent.
        aceptar();
        waitForMessage("¡Se ha reenviado el codigo de verificacion correctamente!.");

        // The real code is fetched from the operator path and typed in, so verification succeeds.
        type(a, R.id.CmpCrearCuentaConfirmarcCodigo, field(operador("CodigoVerificacion", "ClienteId", id), "Codigo"));
        click(a, R.id.BtnConfirmarCuentaGuardar);
        waitForStart(a, AccederCuentaActivity.class);
        // Once the code is accepted, the account's Activo turns to 1.
        assertEquals("1", field(operador("CodigoVerificacion", "ClienteId", id), "Activo"));
    }

    @Test
    public void recoverThePassword() {
        MainActivity main = open(MainActivity.class, null);
        // On the landing screen, textView76 opens password recovery.
        click(main, R.id.textView76);
        assertEquals(RecuperarContrasenaActivity.class.getName(), next(main).getComponent().getClassName());

        String email = email();
        session(email);
        RecuperarContrasenaActivity a = open(RecuperarContrasenaActivity.class, null);
        type(a, R.id.CmpClienteEmail, email);
        click(a, R.id.imageButton9);
        waitForMessage("¡Se ha enviado su contraseña a su correo electronico!");
        waitForStart(a, AccederCuentaActivity.class);
    }

    @Test
    public void editProfileAndPasswordThenLogInWithThem() {
        session(email());
        ModificarCuentaActivity cuenta = open(ModificarCuentaActivity.class, null);
        // A fresh email, so the final login proves the edit reached the server.
        String nuevo = email();
        type(cuenta, R.id.CmpModificarCuentaNombre, "Ana Editada");
        type(cuenta, R.id.CmpModificarCuentaEmail, nuevo);
        click(cuenta, R.id.imageButton10);
        waitForStart(cuenta, MainSesionActivity.class);
        assertEquals("Ana Editada", prefs().getString("ClienteNombre", ""));

        shadowOf(app).clearNextStartedActivities();
        ModificarContrasenaActivity clave = open(ModificarContrasenaActivity.class, null);
        type(clave, R.id.CmpClienteContrasena, "nueva99");
        click(clave, R.id.imageButton10);
        waitForStart(clave, MainSesionActivity.class);
        // The new password must not be kept in prefs.
        assertFalse(prefs().contains("ClienteContrasena"));

        shadowOf(app).clearNextStartedActivities();
        // Prefs are cleared so the last login has to load the edited name back from the server.
        prefs().edit().clear().commit();
        AccederCuentaActivity acceder = open(AccederCuentaActivity.class, null);
        login(acceder, nuevo, "nueva99");
        waitForStart(acceder, MainSesionActivity.class);
        assertEquals("Ana Editada", prefs().getString("ClienteNombre", ""));
    }

    @Test
    public void eachSwitchStoresItsPreference() {
        session(email());
        MisPreferenciasActivity a = open(MisPreferenciasActivity.class, null);
        // Parallel arrays: each switch id, its pref key and its default. Each click must flip the
        // stored value away from the default; for example OcultarCelular starts false, so after
        // its click getBoolean with default false must read true. The key is the assertion
        // message, so a failure names the switch.
        int[] ids = {R.id.SwiSonido, R.id.SwiMisPreferenciasVibrar, R.id.SwiVisualizarUnidades, R.id.SwiGuardarFavorito,
                R.id.SwiOcultarCelular};
        String[] claves = {"Sonido", "Vibrar", "VisualizarUnidades", "GuardarFavoritos", "OcultarCelular"};
        boolean[] antes = {true, true, true, true, false};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(claves[i], !antes[i], prefs().getBoolean(claves[i], antes[i]));
        }
    }

    @Test
    public void landingDrawerAndLocationSettings() {
        MainActivity a = open(MainActivity.class, null);
        NavigationView nav = a.findViewById(R.id.nav_view);

        // performIdentifierAction runs a drawer item's handler without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_acerca_de, 0);
        assertEquals(a.getString(R.string.app_version), mensaje());

        nav.getMenu().performIdentifierAction(R.id.nav_compartir, 0);
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent carrying the
        // share text.
        Intent compartir = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals(a.getString(R.string.app_compartir_sub), compartir.getStringExtra(Intent.EXTRA_TEXT));

        click(a, R.id.Ajustes);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(a).getAction());

        // Exit sends a HOME-category intent and finishes the screen.
        nav.getMenu().performIdentifierAction(R.id.nav_salir, 0);
        assertTrue(next(a).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(a.isFinishing());
    }

    @Test
    public void introUpdateDialogOpensTheStore() {
        NuevoIntroActivity a = open(NuevoIntroActivity.class, null);
        // The update dialog is already showing when the screen opens; tvUpdateNow must start an
        // ACTION_VIEW for the store page and dismiss the dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tvUpdateNow).performClick();
        assertEquals(Intent.ACTION_VIEW, next(a).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cysalor.pasajero", next(a).getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void loginChecksEmailPasswordAndActivation() {
        MainActivity main = open(MainActivity.class, null);
        // Checks run in order: empty email, malformed email and empty password are caught on the
        // device, and wrong credentials are reported by the server.
        login(main, "", "123456");
        waitForMessage("No ha ingresado su email");
        login(main, "no-es-email", "123456");
        waitForMessage("No ha ingresado un email valido");
        login(main, "prueba@radiotaxi.pe", "");
        waitForMessage("No ha ingresado su contraseña");
        login(main, "prueba@radiotaxi.pe", "mala");
        waitForMessage("No se ha podido indentificar su cuenta con los datos ingresados.");

        String email = email();
        // The same unverified account gets only the generic internal-error toast on MainActivity,
        // while AccederCuentaActivity shows the activation message.
        registrado(email);
        login(main, email, "123456");
        waitFor(() -> main.getString(R.string.message_error_interno).equals(ShadowToast.getTextOfLatestToast()));
        AccederCuentaActivity acceder = open(AccederCuentaActivity.class, null);
        login(acceder, email, "123456");
        waitForMessage("Su cuenta no ha sido activada, verifique primero para poder ingresar.");
        login(acceder, "desconocido" + email, "123456");
        waitForMessage("No se ha podido indentificar su cuenta con los datos ingresados.");
        // No rejected login may start a screen.
        assertNull(next(acceder));
    }

    @Test
    public void registerAndVerifyRejectBadInput() {
        String email = email();
        registrado(email);
        CrearCuentaActivity crear = open(CrearCuentaActivity.class, null);
        type(crear, R.id.CmpCrearCuentaNombre, "Ana");
        // A five-digit phone fails validation before the server is asked; with nine digits the
        // server rejects the already registered email.
        type(crear, R.id.CmpCrearCuentaCelular, "98765");
        type(crear, R.id.CmpCrearCuentaEmail, email);
        type(crear, R.id.CmpCrearCuentaContrasena, "clave1");
        click(crear, R.id.BtnCrearCuentaConfirmarcGuardar);
        waitForMessage("No ha ingresado un numero de celular valido");
        type(crear, R.id.CmpCrearCuentaCelular, "987654321");
        click(crear, R.id.BtnCrearCuentaConfirmarcGuardar);
        waitForMessage("Usted ya se encuentra registrado en nuestro sistema.");
        assertNull(next(crear));

        String id = registrado(email());
        CrearCuentaConfirmarcActivity a = open(CrearCuentaConfirmarcActivity.class,
                new Intent(app, CrearCuentaConfirmarcActivity.class).putExtra("ClienteId", id));
        click(a, R.id.BtnConfirmarCuentaGuardar);
        waitForMessage("No ha ingresado el codigo de verificacion");
        // A wrong code shows the failure alert and leaves Activo at 0.
        type(a, R.id.CmpCrearCuentaConfirmarcCodigo, "0000x");
        click(a, R.id.BtnConfirmarCuentaGuardar);
        waitForMessage("No se ha podido verificar su cuenta, intente nuevamente");
        assertEquals("0", field(operador("CodigoVerificacion", "ClienteId", id), "Activo"));
    }

    @Test
    public void recoveryRejectsBadOrUnknownEmailAndReturnsToMain() {
        RecuperarContrasenaActivity a = open(RecuperarContrasenaActivity.class, null);
        click(a, R.id.imageButton9);
        waitForMessage("No ha ingresado su email");
        type(a, R.id.CmpClienteEmail, "sin-arroba");
        click(a, R.id.imageButton9);
        waitForMessage("No ha ingresado un email valido");
        type(a, R.id.CmpClienteEmail, email());
        click(a, R.id.imageButton9);
        waitForMessage("No se ha encontrado una cuenta registrada con el email ingresado.");
        assertNull(next(a));

        // Both the back button on screen and the system back lead to MainActivity; the system back
        // also finishes the screen.
        click(a, R.id.imageButton10);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        RecuperarContrasenaActivity b = open(RecuperarContrasenaActivity.class, null);
        b.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(b).getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void positionOutsideAnyRegionIsReported() {
        // The position is moved before the screen opens, so its first region lookup must end in
        // the region toast.
        fix(-13.5, -72.0);
        open(MainActivity.class, null);
        waitFor(() -> "No se ha podido identificar la region en donde se encuentra.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
