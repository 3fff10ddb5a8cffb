/*
 * Stand-in for the geoportal's WFS server (GeoServer at sig.geoportal.example, path
 * /geoscmn/cmn/wfs), which no registry serves and which cannot be reached from here.
 * EnviarRegistro POSTs a WFS 1.0.0 Transaction with one Insert to it when a record is published.
 * This small HTTP server accepts that POST, keeps every feature it received (in memory and, one
 * file each, as feature_N.xml in its folder) and answers a WFS 1.0.0 WFS_TransactionResponse:
 * SUCCESS with one FeatureId per inserted feature, or FAILED with a message when the body is not a
 * well-formed Transaction with an Insert. A run points the geoportal's host at it through the
 * machine's hosts file (127.0.0.1 sig.geoportal.example) and starts it on port 80.
 *
 * Use: java geoportal.ServidorWfs PUERTO CARPETA   or   ServidorWfs.start(puerto, carpeta)
 */
package geoportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServidorWfs {

    public static final String RUTA = "/geoscmn/cmn/wfs";
    private static final String WFS = "http://www.opengis.net/wfs";

    private final HttpServer servidor;
    private final File carpeta;
    private final List<String> features = Collections.synchronizedList(new ArrayList<String>());

    private ServidorWfs(int puerto, File carpeta) throws IOException {
        this.carpeta = carpeta;
        carpeta.mkdirs();
        servidor = HttpServer.create(new InetSocketAddress(puerto), 0);
        servidor.createContext(RUTA, this::atender);
    }

    /**
     * Starts a server on the port (0 = any free one) that writes the features it receives into
     * carpeta.
     */
    public static ServidorWfs start(int puerto, File carpeta) throws IOException {
        ServidorWfs s = new ServidorWfs(puerto, carpeta);
        s.servidor.start();
        return s;
    }

    public void stop() {
        servidor.stop(0);
    }

    public int getPuerto() {
        return servidor.getAddress().getPort();
    }

    /**
     * Every feature received so far, as XML text, in arrival order.
     */
    public List<String> getFeatures() {
        synchronized (features) {
            return new ArrayList<String>(features);
        }
    }

    private void atender(HttpExchange intercambio) throws IOException {
        try {
            if (!"POST".equals(intercambio.getRequestMethod())) {
                responder(intercambio, 405, "text/plain", "Only POST is accepted");
                return;
            }
            byte[] cuerpo;
            try (InputStream in = intercambio.getRequestBody()) {
                cuerpo = in.readAllBytes();
            }
            String respuesta;
            try {
                respuesta = exito(guardarInsert(cuerpo));
            } catch (Exception e) {
                respuesta = fallo(e.getMessage());
            }
            responder(intercambio, 200, "text/xml; charset=UTF-8", respuesta);
        } finally {
            intercambio.close();
        }
    }

    /**
     * Keeps each feature of each wfs:Insert and returns their feature ids.
     */
    private List<String> guardarInsert(byte[] cuerpo) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        Document doc = fabrica.newDocumentBuilder().parse(new ByteArrayInputStream(cuerpo));
        Element raiz = doc.getDocumentElement();
        if (!WFS.equals(raiz.getNamespaceURI()) || !"Transaction".equals(raiz.getLocalName())) {
            throw new IllegalArgumentException("The request is not a wfs:Transaction");
        }
        NodeList inserts = raiz.getElementsByTagNameNS(WFS, "Insert");
        if (inserts.getLength() == 0) {
            throw new IllegalArgumentException("The transaction has no wfs:Insert");
        }
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < inserts.getLength(); i++) {
            for (Node n = inserts.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                String xml = aTexto(n);
                int numero;
                synchronized (features) {
                    features.add(xml);
                    numero = features.size();
                }
                Files.write(new File(carpeta, "feature_" + numero + ".xml").toPath(),
                        xml.getBytes(StandardCharsets.UTF_8));
                ids.add(n.getLocalName() + "." + numero);
            }
        }
        return ids;
    }

    private static String aTexto(Node n) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter sw = new StringWriter();
        t.transform(new DOMSource(n), new StreamResult(sw));
        return sw.toString();
    }

    private static String exito(List<String> ids) {
        StringBuilder sb = new StringBuilder(cabecera());
        for (String id : ids) {
            sb.append("  <wfs:InsertResult><ogc:FeatureId fid=\"").append(id).append("\"/></wfs:InsertResult>\n");
        }
        sb.append("  <wfs:TransactionResult><wfs:Status><wfs:SUCCESS/></wfs:Status></wfs:TransactionResult>\n");
        return sb.append("</wfs:WFS_TransactionResponse>\n").toString();
    }

    private static String fallo(String mensaje) {
        String m = String.valueOf(mensaje).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return cabecera()
                + "  <wfs:TransactionResult><wfs:Status><wfs:FAILED/></wfs:Status>"
                + "<wfs:Message>" + m + "</wfs:Message></wfs:TransactionResult>\n"
                + "</wfs:WFS_TransactionResponse>\n";
    }

    private static String cabecera() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<wfs:WFS_TransactionResponse version=\"1.0.0\" xmlns:wfs=\"" + WFS + "\""
                + " xmlns:ogc=\"http://www.opengis.net/ogc\">\n";
    }

    private static void responder(HttpExchange intercambio, int codigo, String tipo, String texto) throws IOException {
        byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", tipo);
        intercambio.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = intercambio.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Use: java geoportal.ServidorWfs PUERTO CARPETA");
            System.exit(2);
        }
        ServidorWfs s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("WFS stand-in on port " + s.getPuerto() + RUTA + ", features in " + args[1]);
    }
}
