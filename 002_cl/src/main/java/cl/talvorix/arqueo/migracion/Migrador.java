/*
 * Rewrites an old .arq XML file into the current layout through DOM edits. migrar parses the file
 * with external entities and external DTD loading turned off. It first strips the package from
 * every cl.talvorix.* element name through the recursive renombrarClases. It then works on the
 * root's direct children: the Version element becomes version, with its numbers overwritten by the
 * running Version, and four section elements under EntidadArqueologica are renamed. The edited
 * tree is written to a fixed path and that File is returned; parse and write failures surface as
 * IOException.
 */
package cl.talvorix.arqueo.migracion;

import cl.talvorix.arqueo.modelo.Version;

import java.io.File;
import java.io.IOException;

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
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Converts a version 1.5.0 .arq file to the current format. 1.5.0 wrote classes by full name
 * (cl.talvorix.arqueo.persistencia.Nombre) and record sections by field name (descripcion); now
 * classes use their simple name, the version is "version", and the sections Descripcion,
 * DescripcionAmbiental, Localizacion and EvidenciasCulturales use their class name. The result,
 * stamped with the program's version, is written to tmp/migrado.arq.
 */
public class Migrador {

    /**
     * Class names of the renamed sections; the old field name of each is the same text with its
     * first letter lowercased.
     */
    private static final String[] SECCIONES = {"Descripcion", "DescripcionAmbiental", "Localizacion", "EvidenciasCulturales"};

    private final File archivo;

    public Migrador(File archivo) {
        this.archivo = archivo;
    }

    public File migrar() throws IOException {
        Document documento;
        try {
            DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
            fabrica.setFeature("http://xml.org/sax/features/external-general-entities", false);
            fabrica.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            fabrica.setXIncludeAware(false);
            documento = fabrica.newDocumentBuilder().parse(archivo);
        } catch (ParserConfigurationException | SAXException ex) {
            throw new IOException("El archivo " + archivo + " no se puede migrar", ex);
        }
        Element raiz = documento.getDocumentElement();
        renombrarClases(documento, raiz);

        // This loop needs renombrarClases to have run first, because it matches simple names such
        // as Version, which the old file wrote with their full package.
        for (Node n = raiz.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            if (n.getNodeName().equals("Version")) {
                // n is reassigned to the node that renameNode returns, so getNextSibling continues
                // from the node now in the tree.
                n = documento.renameNode(n, null, "version");
                Version actual = new Version();
                fijar((Element) n, "major", actual.getMajor());
                fijar((Element) n, "minor", actual.getMinor());
                fijar((Element) n, "build", actual.getBuild());
            } else if (n.getNodeName().equals("EntidadArqueologica")) {
                for (Node s = n.getFirstChild(); s != null; s = s.getNextSibling()) {
                    for (String seccion : SECCIONES) {
                        // For example, DescripcionAmbiental gives descripcionAmbiental; a child
                        // with that name is renamed to DescripcionAmbiental, and other children
                        // keep their names.
                        String campo = Character.toLowerCase(seccion.charAt(0)) + seccion.substring(1);
                        if (s.getNodeName().equals(campo)) {
                            s = documento.renameNode(s, null, seccion);
                        }
                    }
                }
            }
        }

        // The output always goes to tmp/migrado.arq, relative to the working directory, and
        // replaces the result of any earlier migration; mkdirs creates tmp when it is missing.
        File migrado = new File("tmp/migrado.arq");
        migrado.getParentFile().mkdirs();
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(documento), new StreamResult(migrado));
        } catch (TransformerException ex) {
            throw new IOException("No se pudo escribir " + migrado, ex);
        }
        return migrado;
    }

    /**
     * Renames cl.talvorix.package.Class elements to Class throughout the document.
     */
    private void renombrarClases(Document documento, Element elemento) {
        Node actual = elemento;
        if (elemento.getNodeName().startsWith("cl.talvorix.")) {
            String nombre = elemento.getNodeName();
            // For example, cl.talvorix.arqueo.persistencia.Nombre becomes Nombre, since only the
            // text after the last dot is kept; children are then walked from the node that
            // renameNode returned.
            actual = documento.renameNode(elemento, null, nombre.substring(nombre.lastIndexOf('.') + 1));
        }
        for (Node n = actual.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                renombrarClases(documento, (Element) n);
            }
        }
    }

    private void fijar(Element version, String etiqueta, int valor) {
        // getElementsByTagName searches all descendants, and only the first match is changed; if
        // the tag is missing, nothing is added.
        NodeList nl = version.getElementsByTagName(etiqueta);
        if (nl.getLength() > 0) {
            nl.item(0).setTextContent(String.valueOf(valor));
        }
    }
}
