package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Identificación; título y texto vienen del menú.
 */
public class IntroduccionIdentificacion extends IntroduccionRegistroYFuentes {
}
