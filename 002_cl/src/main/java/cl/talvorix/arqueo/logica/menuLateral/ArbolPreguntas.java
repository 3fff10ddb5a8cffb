package cl.talvorix.arqueo.logica.menuLateral;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

/**
 * Las preguntas del menú lateral en una lista plana, en el orden en que se muestran: cada sección
 * seguida de sus preguntas.
 */
public class ArbolPreguntas {

    private Vector<NodoMenu> nodos = new Vector<NodoMenu>();

    /**
     * Lee un archivo de menú del classpath: un elemento "menu" con las secciones como elementos
     * "nodo", y las preguntas de cada una dentro de su "subNodo".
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
