package cl.talvorix.arqueo.logica.menuLateral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Datos de un nodo del menú lateral tal como vienen en el archivo del menú (elemento "nodo"). Una
 * sección lleva en subNodo las preguntas que cuelgan de ella.
 */
public class NodoMenuXml {

    /**
     * Título del nodo; es único en todo el menú, porque es la llave del panel en Arqueo.
     */
    private String titulo;
    /**
     * Clase del panel (un JPanel con constructor público sin argumentos).
     */
    private String nombreClasePanel;
    private String descripcionPregunta;
    /**
     * Texto de ayuda; un "\n" escrito en el archivo es un salto de línea.
     */
    private String ayudaLlenar;
    /**
     * Tamaño del diálogo de ayuda; 0 usa el tamaño por omisión.
     */
    private int ancho;
    private int alto;
    private List<NodoMenuXml> subNodo;

    public String getTitulo() {
        return titulo;
    }

    public String getNombreClasePanel() {
        return nombreClasePanel;
    }

    public String getDescripcionPregunta() {
        return descripcionPregunta;
    }

    public String getAyudaLlenar() {
        return ayudaLlenar;
    }

    public int getAncho() {
        return ancho;
    }

    public int getAlto() {
        return alto;
    }

    /**
     * Las preguntas de una sección; vacío en una pregunta.
     */
    public Collection<NodoMenuXml> getSubNodo() {
        if (subNodo == null) {
            subNodo = new ArrayList<NodoMenuXml>();
        }
        return subNodo;
    }
}
