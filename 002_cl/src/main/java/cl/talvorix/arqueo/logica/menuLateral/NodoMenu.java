package cl.talvorix.arqueo.logica.menuLateral;

import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Nodo del árbol del menú lateral: una sección o una pregunta, con la pantalla que lo muestra.
 */
public class NodoMenu extends DefaultMutableTreeNode {

    private NodoMenuXml nodoMenuXml;
    private boolean seccion;
    private String tituloSeccion;
    private NodoMenu nodoAnterior;
    private PantallaPreguntaI pantallaPregunta;

    /**
     * @param nodoMenuXml datos del nodo
     * @param seccion true si el nodo es una sección
     * @param tituloSeccion título de la sección a la que pertenece (el propio, si es sección)
     * @param nodoAnterior el nodo que lo precede en el menú, null para el primero
     */
    public NodoMenu(NodoMenuXml nodoMenuXml, boolean seccion, String tituloSeccion, NodoMenu nodoAnterior) {
        super(nodoMenuXml.getTitulo());
        this.nodoMenuXml = nodoMenuXml;
        this.seccion = seccion;
        this.tituloSeccion = tituloSeccion;
        this.nodoAnterior = nodoAnterior;
    }

    public NodoMenuXml getNodoMenuXml() {
        return nodoMenuXml;
    }

    public boolean isSeccion() {
        return seccion;
    }

    public String getTituloSeccion() {
        return tituloSeccion;
    }

    public NodoMenu getNodoAnterior() {
        return nodoAnterior;
    }

    public PantallaPreguntaI getPantallaPregunta() {
        return pantallaPregunta;
    }

    public void setPantallaPregunta(PantallaPreguntaI pantallaPregunta) {
        this.pantallaPregunta = pantallaPregunta;
    }
}
