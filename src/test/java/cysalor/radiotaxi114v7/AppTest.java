/*
 * Shared base for the Robolectric app tests. Before each test, host starts WebServiceReplacement,
 * grants permissions, sets the ANDROID_ID and a first fix at LAT/LNG; after it, cerrar tears down
 * every screen opened through open. Tests drive screens with open, fix and the waitFor family,
 * which pumps the main looper while the app works on background threads. They seed server data
 * over HTTP with post, operador and session. prefs is the preferences file named by
 * R.string.app_id, where tests store sessions and read what screens saved.
 */
package cysalor.radiotaxi114v7;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webservice.WebServiceReplacement;

/** The host's part for the app's tests: the web-service replacement, permissions, a location fix, media info. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Default device position for every test; tests compare the screens' coordinate text with
     * String.valueOf(LAT).
     */
    public static final double LAT = -12.0464, LNG = -77.0428;

    protected Application app;
    /**
     * Controllers of the screens opened by open, so cerrar can pause, stop and destroy each one in
     * turn.
     */
    private final List<ActivityController<?>> abiertas = new ArrayList<>();

    @Before
    public void host() {
        WebServiceReplacement.start();
        app = RuntimeEnvironment.getApplication();
        // Gives every data source the same media info (duration 100, no preparation delay), so the
        // shadow MediaPlayer can prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.VIBRATE);
        // The login test expects exactly this device id stored as Identificador.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        fix(LAT, LNG);
    }

    @After
    public void cerrar() {
        for (ActivityController<?> c : abiertas) c.pause().stop().destroy();
    }

    /** Sets the device's position on every provider, a second after the last fix (updates are asked every second). */
    protected void fix(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both providers are enabled and fed the same point, so a listener on either one receives
        // it.
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(p, true);
            Location l = new Location(p);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
    }

    protected SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences(app.getString(R.string.app_id), 0);
    }

    /** Runs the main looper until the condition holds (the app answers on background threads). */
    protected void waitFor(BooleanSupplier condition) {
        // Polls for up to 15 s. Each pass idles the main looper so callbacks posted from
        // background threads run, tests the condition, then sleeps 20 ms. A dialog raised after a
        // server reply therefore only counts after a pass that idles once the reply has been
        // posted.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails with "timed out" once the deadline passes and the condition still does not
            // hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The screen the activity started last, or null. */
    protected static Intent next(Activity a) {
        // Peeks without removing, so calling it twice returns the same intent; siguiente or
        // clearNextStartedActivities is needed to move past it.
        return shadowOf(a).peekNextStartedActivity();
    }

    protected void waitForStart(Activity a, Class<? extends Activity> screen) {
        // Matches by the started intent's component class name, so only an explicit start of that
        // screen counts.
        waitFor(() -> next(a) != null && screen.getName().equals(next(a).getComponent().getClassName()));
    }

    /** Opens the screen; it is closed after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is showing when
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        abiertas.add(c);
        return c.get();
    }

    /** Waits for the screen the app starts next and takes it off the queue. */
    protected Intent siguiente(Activity a, Class<? extends Activity> screen) {
        waitForStart(a, screen);
        // Unlike next, this removes the intent, so a later check sees the following start.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the latest alert dialog, "" when none was shown. */
    protected static String mensaje() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : shadowOf(d).getMessage().toString();
    }

    protected static void aceptar() {
        // Presses the latest alert's positive button, then idles so its handler runs; with no
        // alert shown the lookup is null and this throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's map, once the stand-in hands it over. */
    protected GoogleMap mapa(FragmentActivity a) {
        // A one-element array lets the callback lambda hand the map out.
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map1)).getMapAsync(g -> m[0] = g);
        waitFor(() -> m[0] != null);
        return m[0];
    }

    /** A stored session of a client registered and verified through the replacement; returns its ClienteId. */
    protected String session(String email) {
        // Registers the client, reads its code from the operator path, verifies with that code,
        // and then writes the session keys to prefs with SesionIniciada true and EmpresaIdEscogido
        // 1.
        String id = field(post("/webservice/JnCliente.php", "RegistrarClienteConfirmar", "ClienteNumeroDocumento", "12345678",
                "ClienteNombre", "Cliente Prueba", "ClienteEmail", email, "ClienteCelular", "999888777",
                "ClienteContrasena", "123456", "Identificador", "", "ClienteAppVersion", "7"), "ClienteId");
        post("/webservice/JnCliente.php", "VefificarClienteCodigoVerificacion", "ClienteId", id, "ClienteCodigoVerificacion",
                field(operador("CodigoVerificacion", "ClienteId", id), "Codigo"), "Identificador", "", "ClienteAppVersion", "7");
        prefs().edit().putBoolean("SesionIniciada", true).putString("ClienteId", id)
                .putString("ClienteEmail", email).putString("ClienteNombre", "Cliente Prueba")
                .putString("ClienteCelular", "999888777").putString("ClienteNumeroDocumento", "12345678")
                .putString("EmpresaIdEscogido", "1").commit();
        return id;
    }

    protected static String field(String json, String key) {
        try {
            // getString throws when the key is absent; the rethrow uses the whole reply as its
            // message.
            return new org.json.JSONObject(json).getString(key);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(json, e);
        }
    }

    /** Plays the driver's and the central's part through the replacement's operator path. */
    protected static String operador(String accion, String... kv) {
        return post("/operador", accion, kv);
    }

    /** Posts a form to the replacement, as the app does. */
    protected static String post(String path, String accion, String... kv) {
        try {
            // Builds a form body; for example post(path, "X", "a", "b c") sends Accion=X&a=b+c.
            // Values are URL-encoded, keys are used as given, and kv is read as key, value pairs.
            StringBuilder body = new StringBuilder("Accion=").append(URLEncoder.encode(accion, "UTF-8"));
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            StringBuilder r = new StringBuilder();
            // getInputStream throws on an error status, which surfaces as a RuntimeException.
            // Lines are joined with no separator, which keeps a JSON reply parseable by field.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) r.append(l);
            }
            return r.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
