package cl.talvorix.arqueo.logica.pantallaPregunta;

import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

/**
 * Pantalla de una pregunta (o de una sección) del menú lateral de la ficha.
 */
public interface PantallaPreguntaI {

    /**
     * Se llama una sola vez, al crear el menú, con el nodo que muestra esta pantalla.
     */
    void construir(NodoMenu nodo);

    /**
     * Se llama cada vez que la pantalla se muestra: liga los controles al registro abierto.
     */
    void iniciar();

    /**
     * Se llama al dejar la pantalla.
     */
    void terminar();

    void activar();

    void desactivar();

    /**
     * @return null si la pregunta está completa, si no el mensaje de lo que falta.
     */
    String errorAlLlenar();

    /**
     * @return lo que se imprime de esta pantalla: un Vector de componentes, un String o un Component.
     */
    Object getComponenteImpresion();
}
