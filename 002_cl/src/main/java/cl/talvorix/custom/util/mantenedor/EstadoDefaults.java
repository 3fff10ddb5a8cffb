/*
 * Holds ESTADO_FLUJO, a fixed set of seventeen workflow states that each pair a constant name with
 * a human-readable description. Nothing in this file persists them.
 */
package cl.talvorix.custom.util.mantenedor;

public class EstadoDefaults {

    /**
     * Reordering the constants changes their ordinal() and values() order, and any code that
     * relies on position would see that change.
     */
    public enum ESTADO_FLUJO {
        SinEvaluadoresAsignados("Sin evaluadores asignados"),
        AprobadoArqueologo("Aprobado arqueologo"),
        RechazadoArqueologo("Rechazado arqueologo"),
        EsperandoArqueologo("Esperando arqueologo"),
        RechazoGeografo("Rechazo geografo"),
        EsperandoGeografo("Esperando geografo"),
        AprobadoGeografo("Aprobado geografo"),
        RegistroAprobado("Registro Aprobado"),
        RegistroRechazado("Registro Rechazado"),
        EnEvaluacion("En evaluacion"),
        IdentificadorAsignado("Identificador asignado"),
        Notificado("Notificado"),
        Publicado("Publicado"),
        EsperandoPrimeraAprobacion("Esperando primera aprobacion"),
        EsperandoSegundaAprobacion("Esperando segunda aprobacion"),
        ComentarioArqueologo("Comentario Arqueologo"),
        ComentarioGeografo("Comentario Geografo");


        /**
         * Set once by the constructor and never reassigned, so each constant's description is
         * fixed when the class loads.
         */
        private String descripcion;

        ESTADO_FLUJO(final String descripcion) { this.descripcion = descripcion; }

        public String getDescripcion() { return descripcion; }

    }

}
