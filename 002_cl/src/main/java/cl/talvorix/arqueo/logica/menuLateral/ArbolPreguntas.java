package cl.talvorix.arqueo.logica.menuLateral;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

/**
 * The side menu as a flat list in display order: each section followed by its questions.
 */
public class ArbolPreguntas {

    private Vector<NodoMenu> nodos = new Vector<NodoMenu>();

    /**
     * Reads a menu file from the classpath: a "menu" element with the sections as "nodo" elements
     * and each section's questions inside its "subNodo".
     */
    protected void cargar(String recurso) {
        XStream xstream = new XStream();
        xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
        xstream.alias("menu", Vector.class);
        xstream.alias("nodo", NodoMenuXml.class);

        InputStream is = getClass().getResourceAsStream(recurso);
        if (is == null) {
            throw new RuntimeException("No se encuentra el archivo del menú " + recurso);
        }
        List<NodoMenuXml> secciones;
        try (InputStreamReader lector = new InputStreamReader(is, "UTF-8")) {
            secciones = (List<NodoMenuXml>) xstream.fromXML(lector);
        } catch (IOException e) {
            throw new RuntimeException("No se puede leer el archivo del menú " + recurso, e);
        }

        NodoMenu anterior = null;
        for (NodoMenuXml seccion : secciones) {
            NodoMenu nodoSeccion = new NodoMenu(seccion, true, seccion.getTitulo(), anterior);
            nodos.add(nodoSeccion);
            anterior = nodoSeccion;
            for (NodoMenuXml pregunta : seccion.getSubNodo()) {
                NodoMenu nodoPregunta = new NodoMenu(pregunta, false, seccion.getTitulo(), anterior);
                nodos.add(nodoPregunta);
                anterior = nodoPregunta;
            }
        }
    }

    public Vector<NodoMenu> getNodos() {
        return nodos;
    }
}
