/*
 * Tracks the user's position in the application form: the current menu node, its title as the
 * current question, and a section derived from that title. cambiarA updates all three. reiniciar
 * only resets the section to CURRICULUM and leaves the node and question as they were.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

public class TransicionesFichaPostulacion {

    private NodoMenu nodoActual;

    public NodoMenu getNodoActual() {
        return nodoActual;
    }

    public void setNodoActual(NodoMenu nodoActual) {
        this.nodoActual = nodoActual;
    }

    public static enum ESTADO_SECCION {

        CURRICULUM,
        IDEA,
        TEST,
        ENVIO

    }

    private ESTADO_SECCION seccionActual = null;

    // el titulo de la pregunta actual
    private String preguntaActual = null;

    public TransicionesFichaPostulacion() {
        seccionActual = ESTADO_SECCION.CURRICULUM;

    }

    /**
     * vuelve a la seccion inicial
     */
    public void reiniciar() {
        seccionActual = ESTADO_SECCION.CURRICULUM;
    }

    /**
     * cambiar a un nodo de menu
     *
     * @param nodoMenu
     */
    public void cambiarA(NodoMenu nodoMenu) {

        // Matching is exact after trimming. Any other title keeps the previous section, so ENVIO
        // is never assigned by this class.
        String tituloSeccion = nodoMenu.getNodoMenuXml().getTitulo().trim();

        if (tituloSeccion.equals("Curriculum")) {
            seccionActual = ESTADO_SECCION.CURRICULUM;
        } else if (tituloSeccion.equals("Idea de Negocio")) {
            seccionActual = ESTADO_SECCION.IDEA;
        } else if (tituloSeccion.equals("Test")) {
            seccionActual = ESTADO_SECCION.TEST;
        }

        // Unlike the section check, the question keeps the untrimmed title.
        preguntaActual = nodoMenu.getNodoMenuXml().getTitulo();
        nodoActual = nodoMenu;

    }

    public String getPreguntaActual() {
        return preguntaActual;
    }

    public ESTADO_SECCION getSeccionActual() {
        return seccionActual;
    }

}
