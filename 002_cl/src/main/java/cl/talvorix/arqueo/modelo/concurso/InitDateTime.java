package cl.talvorix.arqueo.modelo.concurso;

/**
 * Fecha y hora de inicio de un concurso.
 */
public class InitDateTime {
}
