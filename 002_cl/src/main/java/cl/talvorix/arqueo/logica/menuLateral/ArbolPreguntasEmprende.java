package cl.talvorix.arqueo.logica.menuLateral;

/**
 * Menú lateral de la ficha de registro, leído de menuFicha.xml.
 */
public class ArbolPreguntasEmprende extends ArbolPreguntas {

    public static final String ARCHIVO_MENU = "/cl/talvorix/arqueo/logica/menuLateral/menuFicha.xml";

    public ArbolPreguntasEmprende() {
        cargar(ARCHIVO_MENU);
    }
}
