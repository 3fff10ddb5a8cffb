package cl.talvorix.arqueo.modelo.concurso;

/**
 * Start date and time of a contest.
 */
public class InitDateTime {
}
