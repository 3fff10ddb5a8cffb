package cl.talvorix.arqueo.logica.pantallaPregunta;

import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

/**
 * Screen of a question (or a section) in the side menu of the form.
 */
public interface PantallaPreguntaI {

    /**
     * Called once, when the menu is built, with the node this screen shows.
     */
    void construir(NodoMenu nodo);

    /**
     * Called each time the screen is shown; binds the controls to the open record.
     */
    void iniciar();

    /**
     * Called when leaving the screen.
     */
    void terminar();

    void activar();

    void desactivar();

    /**
     * @return null if the question is complete, otherwise a message saying what is missing.
     */
    String errorAlLlenar();

    /**
     * @return what is printed for this screen: a Vector of components, a String or a Component.
     */
    Object getComponenteImpresion();
}
