/*
 * Holds only the ESTADO_ENVIO enum naming the steps of the sending flow; instances carry no state.
 */
package cl.talvorix.arqueo.logica;

public class TransicionesEnvio {

    public static enum ESTADO_ENVIO {

        ANIMACION_FIN,
        METODO_ENVIO,
        SELECCION_CONCURSO,
        GUARDAR,
        EXPORTACION_PDF,
        CREDITOS,
        ENVIO_PLAN_DATOS,
        CONDICIONES_POSTULACION
    }

    public TransicionesEnvio() {

    }

}
