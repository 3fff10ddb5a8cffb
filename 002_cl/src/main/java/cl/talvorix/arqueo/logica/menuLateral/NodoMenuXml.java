package cl.talvorix.arqueo.logica.menuLateral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A side-menu node as read from the menu file ("nodo" element). A section holds its questions in
 * subNodo.
 */
public class NodoMenuXml {

    /**
     * Node title; unique in the whole menu because it is the panel's key in Arqueo.
     */
    private String titulo;
    /**
     * Panel class (a JPanel with a public no-argument constructor).
     */
    private String nombreClasePanel;
    private String descripcionPregunta;
    /**
     * Help text; a "\n" written in the file is a line break.
     */
    private String ayudaLlenar;
    /**
     * Size of the help dialog; 0 uses the default size.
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
     * The questions of a section; empty for a question.
     */
    public Collection<NodoMenuXml> getSubNodo() {
        if (subNodo == null) {
            subNodo = new ArrayList<NodoMenuXml>();
        }
        return subNodo;
    }
}
