package cl.talvorix.arqueo.logica.menuLateral;

import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of the side-menu tree: a section or a question, with the screen that shows it.
 */
public class NodoMenu extends DefaultMutableTreeNode {

    private NodoMenuXml nodoMenuXml;
    private boolean seccion;
    private String tituloSeccion;
    private NodoMenu nodoAnterior;
    private PantallaPreguntaI pantallaPregunta;

    /**
     * @param nodoMenuXml the node's data
     * @param seccion true if the node is a section
     * @param tituloSeccion title of the section it belongs to (its own, if it is a section)
     * @param nodoAnterior the node before it in the menu, null for the first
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
