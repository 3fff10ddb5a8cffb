package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Localización; título y texto vienen del menú.
 */
public class IntroduccionLocalizacion extends IntroduccionRegistroYFuentes {
}
