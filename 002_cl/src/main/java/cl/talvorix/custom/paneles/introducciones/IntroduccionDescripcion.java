package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Descripción section (the menu also uses it for Conservación); the menu supplies
 * its title and text.
 */
public class IntroduccionDescripcion extends IntroduccionRegistroYFuentes {
}
