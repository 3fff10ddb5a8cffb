package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Localización section; the menu supplies its title and text.
 */
public class IntroduccionLocalizacion extends IntroduccionRegistroYFuentes {
}
