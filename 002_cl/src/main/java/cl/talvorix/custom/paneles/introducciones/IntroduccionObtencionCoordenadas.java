package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Obtención de coordenadas section; the menu supplies its title and text.
 */
public class IntroduccionObtencionCoordenadas extends IntroduccionRegistroYFuentes {
}
