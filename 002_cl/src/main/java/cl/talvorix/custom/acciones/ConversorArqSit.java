/*
 * Reads an .arq XML file into a DOM, then walks each EntidadArqueologica record under the root and
 * writes a zip. For each record it first stores every attachment it finds, decoded from base64 and
 * saved as a Java-serialized byte[], and then the record itself, wrapped in a new Situs root with
 * a copy of the version element. Attachments are removed from the DOM as they are stored, so the
 * record written afterwards no longer carries them. Records are numbered from 0 in document order,
 * and every entry name carries that number.
 */
package cl.talvorix.custom.acciones;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Converts an .arq file into a .sit file (tmp/comprimido.sit) that ImportadorSIT can read.
 * An .arq is one XML: root "Situs" with the version and one or more records, attachments inline as
 * base64 text (how XStream writes a byte[]). In the .sit each record goes to reg_N.xml and each
 * attachment to its own reg_N_campo_K.xml.
 */
public class ConversorArqSit {

    /**
     * Record section, attachment tag, and the file name the .sit stores it under.
     */
    private static final String[][] ADJUNTOS = {
        {"Descripcion", "adjuntoObservacionesFc", "observacionesFC_0"},
        {"Descripcion", "adjuntoObservacionesFc2", "observacionesFC_1"},
        {"Descripcion", "adjuntoObservacionesFc3", "observacionesFC_2"},
        {"EvidenciasCulturales", "adjuntoInmuebles", "adjuntoInmuebles_0"},
        {"EvidenciasCulturales", "adjuntoInmuebles2", "adjuntoInmuebles_1"},
        {"EvidenciasCulturales", "adjuntoInmuebles3", "adjuntoInmuebles_2"},
        {"EvidenciasCulturales", "adjuntoMuebles", "adjuntoMuebles_0"},
        {"EvidenciasCulturales", "adjuntoMuebles2", "adjuntoMuebles_1"},
        {"EvidenciasCulturales", "adjuntoMuebles3", "adjuntoMuebles_2"},
        {"Localizacion", "adjuntoEsquicioReferencia", "esquicio_0"},
        {"Localizacion", "adjuntoEsquicioReferencia2", "esquicio_1"},
        {"Localizacion", "adjuntoEsquicioReferencia3", "esquicio_2"}};

    public ConversorArqSit() {
    }

    /**
     * Parser and configuration errors are rethrown as IOException, so callers handle a single
     * exception type. A missing or unreadable file already throws IOException from parse.
     */
    public void convertir(String path) throws IOException {
        Document arq;
        try {
            DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
            // These three features stop the parser from resolving external entities and from
            // loading an external DTD, so only the file's own content is read.
            fabrica.setFeature("http://xml.org/sax/features/external-general-entities", false);
            fabrica.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            arq = fabrica.newDocumentBuilder().parse(new File(path));
        } catch (ParserConfigurationException | SAXException ex) {
            throw new IOException("El archivo " + path + " no es un archivo .arq válido", ex);
        }
        Element raiz = arq.getDocumentElement();
        // This may be null when the root has no version child; agregarRegistro then writes the
        // record without it.
        Element version = hijo(raiz, "version");

        // The path is relative and resolves against the working directory. mkdirs creates tmp if
        // it is absent, and an existing file is overwritten.
        File destino = new File("tmp/comprimido.sit");
        destino.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(destino));
        // The finally block closes the zip even when a record fails, which also finishes the zip
        // for the entries already written.
        try {
            int numero = 0;
            for (Element registro : hijos(raiz, "EntidadArqueologica")) {
                // A missing section or tag makes hijo return null, and that attachment is skipped.
                // For example, record 2 with adjuntoMuebles2 present yields
                // reg_2_adjuntoMuebles_1.xml.
                for (String[] adjunto : ADJUNTOS) {
                    Element campo = hijo(hijo(registro, adjunto[0]), adjunto[1]);
                    if (campo != null) {
                        agregarAdjunto(zip, "reg_" + numero + "_" + adjunto[2] + ".xml", campo);
                    }
                }
                // k counts every Imagen element, including those without an imagen child, so each
                // entry index matches the image's position in the collection.
                int k = 0;
                for (Element imagen : hijos(hijo(hijo(registro, "EvidenciasCulturales"), "imagenCollection"), "Imagen")) {
                    Element campo = hijo(imagen, "imagen");
                    if (campo != null) {
                        agregarAdjunto(zip, "reg_" + numero + "_imagen_" + k + ".xml", campo);
                    }
                    k++;
                }
                // This must come after the attachment loops, because those loops remove the
                // attachment elements from registro before it is copied.
                agregarRegistro(zip, "reg_" + numero + ".xml", version, registro);
                numero++;
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Stores the attachment as a serialized byte[] and removes it from the record's XML.
     */
    private void agregarAdjunto(ZipOutputStream zip, String nombre, Element campo) throws IOException {
        // The MIME decoder ignores the line breaks found in long base64 text, and trim drops the
        // whitespace around the element's content.
        byte[] bytes = Base64.getMimeDecoder().decode(campo.getTextContent().trim());
        ByteArrayOutputStream serializado = new ByteArrayOutputStream();
        ObjectOutputStream salida = new ObjectOutputStream(serializado);
        salida.writeObject(bytes);
        salida.close();
        zip.putNextEntry(new ZipEntry(nombre));
        zip.write(serializado.toByteArray());
        zip.closeEntry();
        // Removing the element here is what keeps the attachment data out of the record XML
        // written later.
        campo.getParentNode().removeChild(campo);
    }

    private void agregarRegistro(ZipOutputStream zip, String nombre, Element version, Element registro) throws IOException {
        try {
            // A fresh document is built for each record, so every entry has its own Situs root.
            // importNode deep-copies nodes from the source document, because they cannot be
            // appended directly.
            Document reg = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element situs = reg.createElement("Situs");
            reg.appendChild(situs);
            if (version != null) {
                situs.appendChild(reg.importNode(version, true));
            }
            situs.appendChild(reg.importNode(registro, true));

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(reg), new StreamResult(xml));
            zip.putNextEntry(new ZipEntry(nombre));
            zip.write(xml.toByteArray());
            zip.closeEntry();
        } catch (ParserConfigurationException | TransformerException ex) {
            throw new IOException("No se pudo escribir " + nombre, ex);
        }
    }

    /**
     * Returns the first matching direct child, or null when there is none or when padre is null.
     */
    private static Element hijo(Element padre, String nombre) {
        List<Element> lista = hijos(padre, nombre);
        return lista.isEmpty() ? null : lista.get(0);
    }

    /**
     * Collects only direct element children whose node name equals nombre, in document order. A
     * null padre gives an empty list, so callers can chain lookups through sections that are
     * absent.
     */
    private static List<Element> hijos(Element padre, String nombre) {
        List<Element> lista = new ArrayList<Element>();
        if (padre == null) {
            return lista;
        }
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nombre.equals(n.getNodeName())) {
                lista.add((Element) n);
            }
        }
        return lista;
    }
}
