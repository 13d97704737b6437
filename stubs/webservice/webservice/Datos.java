// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: its in-memory data and seed. Callers lock on Datos.d.
package webservice;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class Datos {

    public static final Datos d = new Datos();

    /** A record: keys as the app names them. */
    public static final class Fila extends LinkedHashMap<String, String> {
        public String v(String k) {
            String s = get(k);
            return s == null ? "" : s;
        }
    }

    public static final class Sector {
        public final String id, nombre;
        final double lat1, lat2, lng1, lng2;

        Sector(String id, String nombre, double lat1, double lat2, double lng1, double lng2) {
            this.id = id; this.nombre = nombre; this.lat1 = lat1; this.lat2 = lat2; this.lng1 = lng1; this.lng2 = lng2;
        }

        boolean contiene(double x, double y) {
            return x >= lat1 && x <= lat2 && y >= lng1 && y <= lng2;
        }
    }

    public static final class Region {
        public final String id, nombre;
        final Sector caja;
        public final List<Sector> sectores = new ArrayList<>();
        /** Named places of the fare quote: name → {lat, lng}. */
        public final Map<String, double[]> lugares = new LinkedHashMap<>();

        Region(String id, String nombre, double lat1, double lat2, double lng1, double lng2) {
            this.id = id; this.nombre = nombre; caja = new Sector(id, nombre, lat1, lat2, lng1, lng2);
        }
    }

    public final List<Region> regiones = new ArrayList<>();
    public final List<Fila> clientes = new ArrayList<>();
    public final List<Fila> empresas = new ArrayList<>();
    public final List<Fila> unidades = new ArrayList<>();
    public final List<Fila> pedidos = new ArrayList<>();
    public final List<Fila> propuestas = new ArrayList<>();
    public final List<Fila> favoritos = new ArrayList<>();
    public final List<Fila> frecuentes = new ArrayList<>();
    public final List<Fila> tiposUnidad = new ArrayList<>();
    public final List<Fila> formasPago = new ArrayList<>();
    public final List<Fila> publicidades = new ArrayList<>();
    public final List<Fila> premios = new ArrayList<>();
    public final List<Fila> clientePremios = new ArrayList<>();
    public final List<Fila> cupones = new ArrayList<>();
    public final List<Fila> proveedores = new ArrayList<>();

    public static final double MONEDAS_INICIALES = 200;
    public static final double CUPON_PUNTOS = 100;
    public static final String CUPON_MONTO = "5.00";
    public static final double KM_CERCANOS = 3;

    private int ultimoId = 100;
    private final Random azar = new Random();

    private Datos() {
        Region lima = new Region("1", "Lima", -12.30, -11.80, -77.20, -76.80);
        lima.sectores.add(new Sector("1", "Cercado de Lima", -12.075, -12.030, -77.070, -77.010));
        lima.sectores.add(new Sector("2", "San Isidro", -12.110, -12.075, -77.060, -77.010));
        lima.sectores.add(new Sector("3", "Miraflores", -12.135, -12.110, -77.050, -77.010));
        lima.lugares.put("Cercado de Lima", new double[]{-12.0464, -77.0428});
        lima.lugares.put("San Isidro", new double[]{-12.0970, -77.0360});
        lima.lugares.put("Miraflores", new double[]{-12.1211, -77.0297});
        lima.lugares.put("Barranco", new double[]{-12.1490, -77.0210});
        lima.lugares.put("Aeropuerto Jorge Chavez", new double[]{-12.0219, -77.1143});
        regiones.add(lima);
        Region arequipa = new Region("2", "Arequipa", -16.55, -16.30, -71.70, -71.40);
        arequipa.sectores.add(new Sector("4", "Cercado de Arequipa", -16.420, -16.380, -71.560, -71.520));
        arequipa.lugares.put("Cercado de Arequipa", new double[]{-16.3989, -71.5369});
        arequipa.lugares.put("Cayma", new double[]{-16.3650, -71.5470});
        arequipa.lugares.put("Aeropuerto Rodriguez Ballon", new double[]{-16.3411, -71.5831});
        regiones.add(arequipa);

        // EmpresaId, EmpresaNombre, EmpresaDescripcion, services, regions, then the tariff
        empresa("1", "Radio Taxi 114", "Taxi seguro las 24 horas", "Taxi", "1,2", "8.00", "2.00", "2.00", "3.00", "10.00", "1.50");
        empresa("2", "Moto Rapido", "Mototaxi y delivery", "MotoTaxi", "1", "4.00", "1.00", "1.00", "1.00", "5.00", "0.80");
        empresa("3", "Taxi Arequipa", "Taxi en la ciudad blanca", "Taxi", "2", "6.00", "1.80", "2.00", "2.00", "10.00", "1.20");

        // ConductorId, name, document, phone, rating, unit, plate, model, colour, make, class, lat, lng, orientation, type, company
        unidad("1", "Juan Perez", "40111222", "999111222", "4.00", "101", "ABC-123", "Yaris", "Blanco", "Toyota", "Sedan", "-12.0450", "-77.0410", "90", "99", "1");
        unidad("2", "Carlos Ramos", "40222333", "999222333", "5.00", "102", "BCD-234", "Sentra", "Gris", "Nissan", "Station Wagon", "-12.0480", "-77.0440", "180", "100", "1");
        unidad("3", "Luis Soto", "40333444", "999333444", "4.00", "201", "MT-3456", "RE", "Rojo", "Bajaj", "Mototaxi", "-12.0470", "-77.0400", "270", "104", "2");
        unidad("4", "Ana Diaz", "40444555", "999444555", "5.00", "103", "CDE-456", "Corolla", "Negro", "Toyota", "Sedan", "-12.1200", "-77.0300", "0", "109", "1");
        unidad("5", "Pedro Quispe", "40555666", "999555666", "4.00", "301", "V4X-567", "Accent", "Azul", "Hyundai", "Sedan", "-16.3990", "-71.5370", "45", "99", "3");

        tiposUnidad.add(fila("TipoUnidadNombre", "Auto", "TipoUnidadTipo", "NORMAL"));
        tiposUnidad.add(fila("TipoUnidadNombre", "Camioneta", "TipoUnidadTipo", "NORMAL"));
        tiposUnidad.add(fila("TipoUnidadNombre", "Moto", "TipoUnidadTipo", "COMPRA"));
        tiposUnidad.add(fila("TipoUnidadNombre", "Auto", "TipoUnidadTipo", "COMPRA"));

        formasPago.add(fila("FormaPagoNombre", "Efectivo", "FormaPagoId", "1", "FormaPagoTipo", "NORMAL"));
        formasPago.add(fila("FormaPagoNombre", "Tarjeta", "FormaPagoId", "2", "FormaPagoTipo", "NORMAL"));

        publicidades.add(fila("PublicidadId", "1", "PublicidadNombre", "Viaja seguro", "PublicidadDescripcion", "Unidades con GPS las 24 horas", "PublicidadArchivo", img("publicidad1"), "PublicidadUbicacion", "ABAJO"));
        publicidades.add(fila("PublicidadId", "2", "PublicidadNombre", "Tu unidad ya llega", "PublicidadDescripcion", "Gracias por esperar", "PublicidadArchivo", img("publicidad2"), "PublicidadUbicacion", "ESPERA"));
        publicidades.add(fila("PublicidadId", "3", "PublicidadNombre", "Gana monedas", "PublicidadDescripcion", "Canjea tus monedas por premios", "PublicidadArchivo", img("publicidad3"), "PublicidadUbicacion", "ARRIBA"));

        premio("1", "Taza", "Taza con el logo de la empresa", "Taza", "50.00", "10");
        premio("2", "Polo", "Polo de algodon talla M", "Polo", "150.00", "5");
        premio("3", "Mochila", "Mochila para laptop", "Mochila", "500.00", "2");

        // ProveedorId, name, category, address, description, short description, menu, phone, mobile, lat, lng, region
        proveedor("1", "Polleria El Dorado", "Restaurante", "Jr. Ucayali 320", "Pollos a la brasa y parrillas", "Pollos a la brasa",
                "1/4 de pollo S/ 15.00, 1/2 pollo S/ 28.00, pollo entero S/ 52.00", "014271234", "987111222", "-12.0480", "-77.0310", "1");
        proveedor("2", "Chifa Lung Fung", "Restaurante", "Jr. Paruro 840", "Comida china para llevar", "Chifa",
                "Arroz chaufa S/ 18.00, tallarin saltado S/ 20.00", "014282345", "987222333", "-12.0520", "-77.0260", "1");
        proveedor("3", "Botica Salud Total", "Farmacia", "Av. Abancay 510", "Medicinas y cuidado personal las 24 horas", "Botica 24 horas",
                "", "014293456", "987333444", "-12.0500", "-77.0330", "1");
        proveedor("4", "Mercado Central", "Mercado", "Jr. Ayacucho 700", "Frutas, verduras, carnes y abarrotes", "Abarrotes",
                "", "014304567", "987444555", "-12.0540", "-77.0270", "1");
        proveedor("5", "Licoreria La Bodega", "Licoreria", "Av. Tacna 455", "Vinos, piscos y cervezas", "Licores",
                "", "014315678", "987555666", "-12.0470", "-77.0380", "1");
        proveedor("6", "Polleria Misti", "Restaurante", "Calle Mercaderes 210", "Pollos a la brasa arequipenos", "Pollos a la brasa",
                "1/4 de pollo S/ 14.00", "054221234", "987666777", "-16.3980", "-71.5360", "2");

        Fila c = nuevoCliente("12345678", "Cliente Prueba", "987654321", "prueba@radiotaxi.pe", "123456");
        c.put("ClienteId", "1");
        c.put("Activo", "1");
    }

    public static String img(String nombre) {
        return "http://127.0.0.1:" + WebServiceReplacement.puerto() + "/img/" + nombre + ".png";
    }

    public static Fila fila(String... kv) {
        Fila f = new Fila();
        for (int i = 0; i + 1 < kv.length; i += 2) f.put(kv[i], kv[i + 1]);
        return f;
    }

    private void empresa(String id, String nombre, String desc, String servicios, String regionIds, String min, String km, String noche, String festivo, String tope, String topeTarifa) {
        empresas.add(fila("EmpresaId", id, "EmpresaNombre", nombre, "EmpresaDescripcion", desc, "EmpresaFoto", img("empresa" + id),
                "Servicios", servicios, "Regiones", regionIds, "EmpMonedaSimbolo", "S/", "EmpTarifaMinima", min, "EmpTarifaKilometro", km,
                "EmpTarifaAdicionalNoche", noche, "EmpTarifaAdicionalFestivo", festivo, "EmpTarifaKilometroTope", tope,
                "EmpTarifaKilometroTopeTarifa", topeTarifa, "TarifaFija", "0.00"));
    }

    private void unidad(String id, String nombre, String doc, String cel, String cal, String unidad, String placa, String modelo, String color, String marca, String clase, String x, String y, String orientacion, String tipo, String empresaId) {
        unidades.add(fila("ConductorId", id, "ConductorNombre", nombre, "ConductorNumeroDocumento", doc, "ConductorFoto", img("conductor" + id),
                "ConductorCelular", cel, "ConductorCalificacion", cal, "VehiculoUnidad", unidad, "VehiculoPlaca", placa, "VehiculoModelo", modelo,
                "VehiculoColor", color, "VehiculoMarca", marca, "VehiculoClase", clase, "VehiculoCoordenadaX", x, "VehiculoCoordenadaY", y,
                "VehiculoGPSOrientacion", orientacion, "VehiculoTipoUnidadCodigo", tipo, "EmpresaId", empresaId));
    }

    private void proveedor(String id, String nombre, String tipo, String direccion, String desc, String corta, String carta,
                           String telefono, String celular, String x, String y, String regionId) {
        proveedores.add(fila("ProveedorId", id, "ProveedorNombre", nombre, "ProveedorTipo", tipo, "ProveedorDireccion", direccion,
                "ProveedorDescripcion", desc, "ProveedorDescripcionCorta", corta, "ProveedorCarta", carta, "ProveedorTelefono", telefono,
                "ProveedorCelular", celular, "ProveedorFoto", img("proveedor" + id), "ProveedorCoordenadaX", x, "ProveedorCoordenadaY", y,
                "RegionId", regionId));
    }

    private void premio(String id, String nombre, String desc, String corta, String puntos, String stock) {
        premios.add(fila("PremioId", id, "PremioNombre", nombre, "PremioDescripcion", desc, "PremioDescripcionCorta", corta,
                "PremioPuntos", puntos, "PremioStock", stock, "PremioFoto", img("premio" + id)));
    }

    public String nuevoId() {
        return String.valueOf(++ultimoId);
    }

    public Fila nuevoCliente(String doc, String nombre, String celular, String email, String contrasena) {
        Fila c = fila("ClienteId", nuevoId(), "ClienteNumeroDocumento", doc, "ClienteNombre", nombre, "ClienteCelular", celular,
                "ClienteEmail", email, "ClienteContrasena", contrasena, "ClienteFoto", "", "EmpresaId", "1",
                "Codigo", String.format("%04d", 1000 + azar.nextInt(9000)), "Activo", "0", "Bloqueado", "0",
                "Monedas", dinero(MONEDAS_INICIALES), "MonedasTotal", dinero(MONEDAS_INICIALES), "UltimoDescuento", "", "Ahorrado", "0.00");
        clientes.add(c);
        return c;
    }

    public String codigoSeguimiento() {
        return String.format("%06d", azar.nextInt(1000000));
    }

    // ---- look-ups ----

    static Fila buscar(List<Fila> filas, String clave, String valor) {
        if (valor == null || valor.isEmpty()) return null;
        for (Fila f : filas) {
            if (valor.equals(f.get(clave))) return f;
        }
        return null;
    }

    /** Removes the row whose key holds the value; false when there is none. */
    static boolean quitar(List<Fila> filas, String clave, String valor) {
        return filas.remove(buscar(filas, clave, valor));
    }

    public Fila cliente(String id) { return buscar(clientes, "ClienteId", id); }
    public Fila pedido(String id) { return buscar(pedidos, "PedidoId", id); }
    public Fila unidad(String conductorId) { return buscar(unidades, "ConductorId", conductorId); }
    public Fila empresa(String id) { return buscar(empresas, "EmpresaId", id); }

    public Fila clientePorEmail(String email) {
        if (email == null) return null;
        for (Fila c : clientes) {
            if (c.v("ClienteEmail").equalsIgnoreCase(email.trim())) return c;
        }
        return null;
    }

    public Region region(String id) {
        for (Region r : regiones) if (r.id.equals(id)) return r;
        return null;
    }

    public Region region(Double x, Double y) {
        if (x == null || y == null) return null;
        for (Region r : regiones) if (r.caja.contiene(x, y)) return r;
        return null;
    }

    public static Sector sector(Region r, Double x, Double y) {
        if (r == null || x == null || y == null) return null;
        for (Sector s : r.sectores) if (s.contiene(x, y)) return s;
        return null;
    }

    public boolean sirveRegion(Fila empresa, String regionId) {
        return ("," + empresa.v("Regiones") + ",").contains("," + regionId + ",");
    }

    /** The asked company, else the first one of the region. */
    public Fila empresaPara(String empresaId, Region r) {
        Fila e = empresa(empresaId);
        if (e != null || r == null) return e;
        for (Fila f : empresas) if (sirveRegion(f, r.id)) return f;
        return null;
    }

    /** The order with its driver's and vehicle's keys when it has one. */
    public Fila vista(Fila pedido) {
        Fila v = new Fila();
        Fila u = unidad(pedido.v("ConductorId"));
        if (u != null) {
            v.putAll(u);
            v.put("VehiculoConductor", u.v("ConductorNombre"));
        }
        v.putAll(pedido);
        return v;
    }

    // ---- numbers and time ----

    /** Decimal text → number; "", "0.00" and non-numbers → null. */
    public static Double coord(String s) {
        if (s == null || s.isEmpty() || s.equals("0.00")) return null;
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double numero(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String dinero(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    public static double km(double x1, double y1, double x2, double y2) {
        double dLat = Math.toRadians(x2 - x1), dLng = Math.toRadians(y2 - y1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(x1)) * Math.cos(Math.toRadians(x2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String ahora(String patron) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(patron));
    }

    public static boolean contiene(String texto, String filtro) {
        return filtro == null || filtro.isEmpty() || (texto != null && texto.toLowerCase().contains(filtro.toLowerCase()));
    }
}
