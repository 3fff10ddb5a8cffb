package cl.talvorix.arqueo.logica.menuLateral;

/**
 * Side menu of the record form, read from menuFicha.xml.
 */
public class ArbolPreguntasEmprende extends ArbolPreguntas {

    public static final String ARCHIVO_MENU = "/cl/talvorix/arqueo/logica/menuLateral/menuFicha.xml";

    public ArbolPreguntasEmprende() {
        cargar(ARCHIVO_MENU);
    }
}
