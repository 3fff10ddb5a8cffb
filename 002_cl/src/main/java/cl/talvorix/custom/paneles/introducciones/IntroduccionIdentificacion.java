package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Identificación section; the menu supplies its title and text.
 */
public class IntroduccionIdentificacion extends IntroduccionRegistroYFuentes {
}
