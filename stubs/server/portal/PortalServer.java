// Stand-in for the city's servers, which can't be had here: app.portal.example (PrdAgeAndIo.php
// and the agenda photos), app.example (Android.php) and directorio.example (agenda_codigo.php).
// A loopback HTTP server that computes each answer from the request and the data files beside
// it (agenda.tsv, directorio.tsv, fotos/). See README.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PortalServer {
    /** The data files, from the project folder (where Maven runs). */
    private static final File DATOS = new File("stubs/server/portal");
    private static final List<String> HOSTS =
            Arrays.asList("app.portal.example", "app.example", "directorio.example");
    /** Fields of PrdAgeAndIo.php (SegundoAgendaActi) and of Android.php (Fetch). */
    private static final String[] CAMPOS_PRD = {"Tipo", "FECHA_INICIO", "NOMBRE_ACTIVIDAD",
            "Direccion", "Fecha fin", "ADMISION", "OBSERVACIONES", "NOMBRE_SEDE", "DESC_ACT", "FOTO"};
    private static final String[] CAMPOS_ANDROID = {"NOMBRE_ACTIVIDAD", "DESCRIPCION", "DESC_ACT",
            "HORARIO", "ADMISION", "FECHA_INICIO", "NOMBRE_SEDE", "OBSERVACIONES"};

    private final HttpServer server;

    private PortalServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on a free loopback port and sends the three https hosts to it. The port
     * is kept in a system property, since each Robolectric sandbox loads this class again.
     */
    public static PortalServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/web/Agenda/PrdAgeAndIo.php", ex -> {
            Map<String, String> q = consulta(ex);
            JSONObject todo = new JSONObject();
            poner(todo, "TodMunidlr", agenda(q.get("ida"), q.get("mes"), q.get("busc"), CAMPOS_PRD));
            responder(ex, 200, "application/json", todo.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/web/Agenda/Android.php", ex -> {
            Map<String, String> q = consulta(ex);
            JSONArray lista = agenda(q.get("ida"), q.get("mes"), null, CAMPOS_ANDROID);
            responder(ex, 200, "application/json", lista.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/web/DiRectori0/agenda_codigo.php", ex -> {
            JSONArray dir = new JSONArray();
            for (Map<String, String> fila : leer("directorio.tsv")) {
                dir.put(objeto(fila, "cod", "dep", "tel"));
            }
            JSONObject todo = new JSONObject();
            poner(todo, "dir", dir);
            responder(ex, 200, "application/json", todo.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/fotos/", ex -> {
            File foto = new File(DATOS, ex.getRequestURI().getPath());
            if (foto.isFile()) {
                responder(ex, 200, "image/png", Files.readAllBytes(foto.toPath()));
            } else {
                responder(ex, 404, "text/plain", "no existe".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.setProperty("portal.port", String.valueOf(server.getAddress().getPort()));
        if (System.getProperty("portal.hosts") == null) {
            System.setProperty("portal.hosts", "loopback");
            URL.setURLStreamHandlerFactory(protocolo -> "https".equals(protocolo) ? new Redireccion() : null);
        }
        return new PortalServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends the stand-in's hosts to its loopback port; no other https host is reached here. */
    private static final class Redireccion extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (!HOSTS.contains(u.getHost())) {
                throw new UnknownHostException(u.getHost());
            }
            int puerto = Integer.parseInt(System.getProperty("portal.port"));
            // Requests meant for the https hosts go over plain HTTP to the loopback port instead
            // of TLS to those hosts.
            return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), puerto, u.getFile())
                    .openConnection();
        }
    }

    /** The entries of category ida (99: all) in month mes whose name or description holds busc. */
    private static JSONArray agenda(String ida, String mes, String busc, String[] campos) throws IOException {
        String buscado = busc == null ? "" : busc.toLowerCase(Locale.ROOT);
        JSONArray lista = new JSONArray();
        for (Map<String, String> fila : leer("agenda.tsv")) {
            boolean enCategoria = "99".equals(ida) || fila.get("ida").equals(ida);
            boolean buscada = fila.get("NOMBRE_ACTIVIDAD").toLowerCase(Locale.ROOT).contains(buscado)
                    || fila.get("DESC_ACT").toLowerCase(Locale.ROOT).contains(buscado);
            if (enCategoria && fila.get("mes").equals(mes) && buscada) {
                lista.put(objeto(fila, campos));
            }
        }
        return lista;
    }

    /** The rows of a tab-separated file, each by its header's column names. */
    private static List<Map<String, String>> leer(String archivo) throws IOException {
        List<String> lineas = Files.readAllLines(new File(DATOS, archivo).toPath(), StandardCharsets.UTF_8);
        String[] columnas = lineas.get(0).split("\t");
        List<Map<String, String>> filas = new ArrayList<>();
        for (String linea : lineas.subList(1, lineas.size())) {
            String[] valores = linea.split("\t");
            Map<String, String> fila = new HashMap<>();
            for (int i = 0; i < columnas.length; i++) {
                fila.put(columnas[i], valores[i]);
            }
            filas.add(fila);
        }
        return filas;
    }

    private static JSONObject objeto(Map<String, String> fila, String... campos) {
        JSONObject objeto = new JSONObject();
        for (String campo : campos) {
            poner(objeto, campo, fila.get(campo));
        }
        return objeto;
    }

    private static void poner(JSONObject objeto, String campo, Object valor) {
        try {
            objeto.put(campo, valor);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> consulta(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String cruda = ex.getRequestURI().getRawQuery();
        for (String par : cruda == null ? new String[0] : cruda.split("&")) {
            int igual = par.indexOf('=');
            if (igual > 0) {
                q.put(par.substring(0, igual), URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void responder(HttpExchange ex, int estado, String tipo, byte[] cuerpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(cuerpo);
        }
    }
}
