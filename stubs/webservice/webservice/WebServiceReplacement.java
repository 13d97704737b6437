// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers. Answers POST /webservice/<File>.php by Accion, serves /img/<name>.png,
// /terminos.html and the operator path /operador (driver and central side). Port: -Dwebservice.port, default 8089.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class WebServiceReplacement {

    /** One endpoint file: answers an Accion with the keys of a JSON object. */
    public interface Archivo {
        Map<String, Object> responder(String accion, Map<String, String> p);
    }

    private static final Map<String, Archivo> ARCHIVOS = new HashMap<>();

    static {
        ARCHIVOS.put("JnCliente.php", new JnCliente());
        ARCHIVOS.put("JnPedido.php", new JnPedido());
        ARCHIVOS.put("JnMapa.php", new JnMapa());
        ARCHIVOS.put("JnEmpresa.php", new JnEmpresa());
        ARCHIVOS.put("JnClienteDestinoFavorito.php", new JnClienteDestinoFavorito());
        ARCHIVOS.put("JnClienteDestinoFrecuente.php", new JnClienteDestinoFrecuente());
        ARCHIVOS.put("JnTipoUnidad.php", new JnTipoUnidad());
        ARCHIVOS.put("JnFormaPago.php", new JnFormaPago());
        ARCHIVOS.put("JnPublicidad.php", new JnPublicidad());
        ARCHIVOS.put("JnConductorUbicacion.php", new JnConductorUbicacion());
        ARCHIVOS.put("JnClienteMonedero.php", new JnClienteMonedero());
        ARCHIVOS.put("JnCatalogo.php", new JnCatalogo());
        ARCHIVOS.put("JnTarifario.php", new JnTarifario());
        ARCHIVOS.put("JnProveedor.php", new JnProveedor());
    }

    private static HttpServer servidor;

    private WebServiceReplacement() {
    }

    public static int puerto() {
        return Integer.getInteger("webservice.port", 8089);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (servidor == null) {
            System.err.println("webservice: port " + puerto() + " is already in use");
            System.exit(1);
        }
        System.out.println("webservice: http://127.0.0.1:" + puerto());
        new CountDownLatch(1).await();
    }

    /** Starts the service once per JVM; returns quietly when the port is already bound. */
    public static synchronized void start() {
        if (servidor != null) return;
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto()), 0);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.createContext("/webservice/", WebServiceReplacement::webservice);
        s.createContext("/operador", WebServiceReplacement::operador);
        s.createContext("/img/", WebServiceReplacement::imagen);
        s.createContext("/terminos.html", WebServiceReplacement::terminos);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "webservice");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread so that its dispatcher thread is a daemon too and a test JVM can end
        Thread arranque = new Thread(s::start);
        arranque.setDaemon(true);
        arranque.start();
        try {
            arranque.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        servidor = s;
    }

    private static void webservice(HttpExchange ex) throws IOException {
        String nombre = ex.getRequestURI().getPath().substring("/webservice/".length());
        Archivo archivo = ARCHIVOS.get(nombre);
        if (archivo == null) {
            enviar(ex, 404, "text/plain; charset=utf-8", ("no such file: " + nombre).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = parametros(ex);
        Map<String, Object> r;
        try {
            synchronized (Datos.d) {
                r = archivo.responder(p.getOrDefault("Accion", ""), p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
        json(ex, r);
    }

    private static void operador(HttpExchange ex) throws IOException {
        Map<String, String> p = parametros(ex);
        Map<String, Object> r;
        synchronized (Datos.d) {
            r = Operador.responder(p.getOrDefault("Accion", ""), p);
        }
        json(ex, r);
    }

    private static void json(HttpExchange ex, Map<String, Object> r) throws IOException {
        enviar(ex, 200, "application/json; charset=utf-8", Json.escribir(r).getBytes(StandardCharsets.UTF_8));
    }

    /** The form-encoded body and the query string. */
    private static Map<String, String> parametros(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        leer(p, ex.getRequestURI().getRawQuery());
        leer(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return p;
    }

    private static void leer(Map<String, String> p, String texto) {
        if (texto == null || texto.isEmpty()) return;
        for (String par : texto.split("&")) {
            if (par.isEmpty()) continue;
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i);
            String v = i < 0 ? "" : par.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void enviar(HttpExchange ex, int estado, String tipo, byte[] cuerpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(cuerpo);
        }
    }

    private static void imagen(HttpExchange ex) throws IOException {
        String nombre = ex.getRequestURI().getPath().substring("/img/".length());
        enviar(ex, 200, "image/png", png(nombre.hashCode()));
    }

    private static void terminos(HttpExchange ex) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>T\u00e9rminos y condiciones</title></head><body>"
                + "<h2>T\u00e9rminos y condiciones</h2>"
                + "<p>El servicio de Radio Taxi 114 pone en contacto a pasajeros con unidades de las empresas afiliadas.</p>"
                + "<p>Tus datos se usan solo para atender tus pedidos. Las tarifas mostradas son referenciales.</p>"
                + "<p>Al crear tu cuenta aceptas estas condiciones.</p></body></html>";
        enviar(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An 8×8 PNG of one colour taken from the name. */
    private static byte[] png(int semilla) throws IOException {
        BufferedImage imagen = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                imagen.setRGB(x, y, semilla);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", out);
        return out.toByteArray();
    }
}
