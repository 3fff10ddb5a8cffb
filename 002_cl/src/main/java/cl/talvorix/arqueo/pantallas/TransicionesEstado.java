/*
 * Declares the five states a record can be in, keeps the current state as an int with a
 * package-level getter, and has static identifiers shared across instances.
 */
package cl.talvorix.arqueo.pantallas;

public class TransicionesEstado {
    
    public enum ESTADO_REGISTRO{
        PENDIENTE,
        ESPERANDO_GEOGRAFO,
        ESPERANDO_ARQUEOLOGO,
        SIN_EVALUACIONES,
        EN_EVALUACION
    }
    
    private int estadoActual;
    
    static long idResgistro;
    static long idArqueologo;    
    static long idGeografo;
    
    int getEstado_Actual() {
        return estadoActual;        
    }
    
    public void AsignarEstado(){
        
    
    }
}
