package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Obtención de coordenadas; título y texto vienen del menú.
 */
public class IntroduccionObtencionCoordenadas extends IntroduccionRegistroYFuentes {
}
